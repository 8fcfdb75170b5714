/*
 * Collects a phone number for password restore and submits it to
 * RestorePasswordViewModel.sendPhoneCode. The input widget is set up only when onPhoneFieldReady
 * delivers a PhoneInputField. That call keeps the field for later submission and makes the submit
 * button follow the widget's validity. Changes to screenState switch between a progress animation
 * and the content group. The fragment also hands out a VerificationViewModel through
 * getVerificationViewModel, obtained separately from the restore view model.
 */
package ru.lorrevio.client.v3.ui.restore

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import ru.lorrevio.client.v2.formbuilder.model.options.FieldOptions
import ru.lorrevio.client.v2.formbuilder.model.v5.field.PhoneInputField
import ru.lorrevio.client.v2.formbuilder.view.component.UniversalFormBuilderUiFactory
import ru.lorrevio.client.v2.formbuilder.view.component.widget.FormBuilderFieldWidget
import ru.lorrevio.client.v2.formbuilder.view.component.widget.phone.PhoneInputWidget
import ru.lorrevio.client.v2.view.hide
import ru.lorrevio.client.v2.view.show
import ru.lorrevio.client.v3.mvp.restore.model.RestorePasswordViewModel
import ru.lorrevio.client.v3.mvp.restore.model.RestorePasswordViewModel.ScreenState
import ru.lorrevio.client.v3.ui.common.MvpSimpleFragment
import ru.lorrevio.client.databinding.FragmentV3RestorePhoneBinding
import unnamed.RestorePasswordPhoneFragmentContract
import unnamed.RestorePasswordPhoneView
import ru.lorrevio.client.v3.ui.verification.VerificationViewModel

class RestorePasswordPhoneFragment : MvpSimpleFragment<RestorePasswordPhoneFragmentContract>(), RestorePasswordPhoneView {

    companion object {
        @JvmStatic
        private val TAG = RestorePasswordPhoneFragment::class.java.simpleName

        @JvmStatic
        fun newInstance() : RestorePasswordPhoneFragment = RestorePasswordPhoneFragment()
    }

    private var binding: FragmentV3RestorePhoneBinding? = null
    /**
     * Null until onPhoneFieldReady runs; onSubmitClicked reads phoneValue from it.
     */
    private var phoneField: PhoneInputField? = null

    /**
     * Overrides a viewModel declared by a supertype; the instance is created lazily on first read,
     * in observeViewModel.
     */
    override val viewModel: RestorePasswordViewModel by lazy {
        extractViewModel(RestorePasswordViewModel::class.java, false)
    }
    private val sharedVerificationViewModel by lazy {
        // Created on the first call to getVerificationViewModel, with its own extractViewModel
        // flag.
        extractViewModel(VerificationViewModel::class.java, true)
    }


    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return FragmentV3RestorePhoneBinding.inflate(inflater, container, false).let {
            binding = it
            it.root
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        observeViewModel()
        // The listener can exist before the phone field does, so a click at that point goes
        // through the fallback in onSubmitClicked.
        binding?.submitButton?.setOnClickListener { view -> this@RestorePasswordPhoneFragment.onSubmitClicked(view) }
    }

    private fun observeViewModel() {
        viewModel.screenState.observe(viewLifecycleOwner, this::onScreenStateChanged)
    }

    private fun onScreenStateChanged(screenState: ScreenState?) {
        applyScreenState(screenState)
    }

    // Обработка нажатия на кнопку отправки номера
    private fun onSubmitClicked(view: View) {
        // When phoneField or its value is null, the ?: fallback is sent instead of a number.
        viewModel.sendPhoneCode(phoneField?.phoneValue ?: "")
    }

    /**
     * Применить стейт экрана
     */
    private fun applyScreenState(state: ScreenState?) {
        if (state == null) return
        when(state) {
            // Example: LOADING hides contentGroup and starts the animation. A following IDLE goes
            // through showContent, and FORMAT_ERROR or any other state also ends with the content
            // visible.
            ScreenState.LOADING -> showProgress()
            // Every state after LOADING stops the spinner and shows the content again.
            ScreenState.IDLE -> showContent()
            ScreenState.FORMAT_ERROR -> hideProgressForError()
            else -> hideProgress()
        }
    }

    private fun showProgress() {
        binding?.apply {
            contentGroup.hide()
            pageProgress.progressAnim.show()
        }
    }

    private fun showContent() {
        binding?.apply {
            pageProgress.progressAnim.hide()
            contentGroup.show()
        }
    }

    private fun hideProgress() {
        binding?.apply {
            pageProgress?.progressAnim?.hide()
            contentGroup.show()
        }
    }

    private fun hideProgressForError() {
        binding?.apply {
            pageProgress?.progressAnim?.hide()
            contentGroup.show()
        }
    }

    override fun onPhoneFieldReady(phoneInputField: PhoneInputField, options: FieldOptions?) {
        // The factory is built from the current activity and handed to the widget's init together
        // with the field and options.
        val builder = UniversalFormBuilderUiFactory(activity)
        // Stored before the binding check, so submission can use the field even when binding is
        // already null.
        phoneField = phoneInputField

        binding?.apply {
            phoneFieldWidget?.apply {
                init(builder, phoneInputField, options)
                setOnValueChangedListener(object : FormBuilderFieldWidget.OnInputValueUpdatedListener<PhoneInputWidget> {
                    // Plain edits need no reaction; only validity transitions matter here.
                    override fun onValueChanged(widget: PhoneInputWidget) {}

                    override fun onValueValidStateChanged(widget: PhoneInputWidget, isValid: Boolean) {
                        // binding is read again when the callback fires, so a change after
                        // onDestroyView enables nothing. Going invalid to valid turns the button
                        // on, and valid to invalid turns it off.
                        binding?.submitButton?.isEnabled = isValid
                    }
                })
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Cleared so the destroyed view hierarchy is not kept; any later binding?.apply call
        // becomes a no-op.
        binding = null
    }

    /**
     * Returns the lazily created VerificationViewModel; the first call triggers extractViewModel.
     */
    override fun getVerificationViewModel(): VerificationViewModel = sharedVerificationViewModel
}
