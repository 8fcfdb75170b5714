/*
 * Builds the phone input for the phone restore step. On creation, if isStartedLogged holds, it
 * observes phone prefixes from the view's PhonePrefixController. Each non-null prefix set it
 * receives is flattened into a PhoneInputField code dictionary, which the view is then asked to
 * show. phoneInputField is lateinit and assigned only when prefixes arrive, so reading it earlier
 * throws.
 */
package ru.lorrevio.client.v3.mvp.restore.presenter

import java.util.LinkedList
import ru.lorrevio.client.v2.formbuilder.model.options.FieldOptions
import ru.lorrevio.client.v2.formbuilder.model.v5.field.PhoneInputField
import ru.lorrevio.client.v2.network.api.data.verification.IRealPhonePrefixes
import ru.lorrevio.client.v3.mvp.common.presenter.BaseLifecyclePresenter
import unnamed.PhonePrefixController
import unnamed.RestorePasswordPhoneFragmentContract
import unnamed.RestorePasswordPhoneView

class RestorePasswordPhoneFragmentPresenter(
    view: RestorePasswordPhoneView
) : BaseLifecyclePresenter<RestorePasswordPhoneView>(view), RestorePasswordPhoneFragmentContract {

    companion object {
        private val TAG = RestorePasswordPhoneFragmentPresenter::class.java.simpleName
    }

    /**
     * A getter, so the view is asked for the controller on every access rather than once.
     */
    private val prefixController: PhonePrefixController get() = viewNotDestroyed.getPhonePrefixController()

    lateinit var phoneInputField: PhoneInputField

    override fun onCreate() {
        if (isStartedLogged) {
            loadPhonePrefixes()
        }
        prefixController.realPhonePrefixes
    }

    private fun loadPhonePrefixes() {
        // Observes with the presenter's lifecycle, and every delivered value goes to
        // onPrefixesLoaded.
        prefixController.phonePrefixes.observeValue(lifecycle) { onPrefixesLoaded(it) }
    }

    private fun applyPhoneField(prefixes: IRealPhonePrefixes) {
        // If several countries are marked selected, the last one in iteration order wins; if none
        // is marked, the field gets null.
        var selectedCode: PhoneInputField.CodesDictionary.Code? = null
        val list = LinkedList<PhoneInputField.CodesDictionary.Code>()
        // Flattens prefix groups in order. For example, groups [[A, B], [C]] give codes A, B, C.
        val countriesIterator = prefixes.phonePrefixes.iterator()
        while (countriesIterator.hasNext()) {
            val countriesInPrefix = countriesIterator.next()
            val countriesIterator1 = countriesInPrefix.countries.iterator()
            while (countriesIterator1.hasNext()) {
                val country = countriesIterator1.next()
                val code = PhoneInputField.CodesDictionary.Code()
                code.name = country.name
                // The numeric prefix becomes text, and the country code is uppercased, so "ru"
                // becomes "RU".
                code.prefix = country.prefix.toString()
                code.value = country.countryCode.uppercase()
                list.add(code)
                code.also {
                    if (country.isSelected) {
                        selectedCode = code
                    }
                }
            }
        }
        // A new field replaces the previous one each time prefixes arrive.
        phoneInputField = PhoneInputField().apply {
            setDictionary(PhoneInputField.CodesDictionary(list))
            setSelectedCode(selectedCode)
        }
        val options = FieldOptions.Builder()
            .build()

        viewNotDestroyed.showPhoneField(phoneInputField, options)
    }

    private fun onPrefixesLoaded(prefixes: IRealPhonePrefixes?) {
        // A null value is ignored, so the field shown last stays on screen.
        prefixes?.let {
            applyPhoneField(it)
        }
    }
}
