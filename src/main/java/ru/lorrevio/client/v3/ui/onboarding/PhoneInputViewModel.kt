/*
 * Drives a phone-number entry screen. On creation it loads the available countries with their
 * dialing prefixes and picks a starting country, and from then on it keeps three flows in step.
 * Each keystroke goes through onPhoneInputChanged, which either keeps the current country or finds
 * one from a leading "+prefix" through parseInput. updatePhoneNum then re-parses the full number
 * with libphonenumber and publishes a PhoneNum with a validity flag. selectCountry takes the same
 * path when a country is picked from the list, and filterCountries narrows that list by name or
 * prefix digits. Until loading ends, countries stays null, so parsing finds no country and the
 * list is empty.
 */
package ru.lorrevio.client.v3.ui.onboarding

import androidx.compose.runtime.Immutable
import io.michaelrocks.libphonenumber.android.PhoneNumberUtil
import java.util.Locale
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update
import ru.lorrevio.client.model.api.v6.Country
import ru.lorrevio.client.v2.controlles.callbacks.Callbacks
import ru.lorrevio.client.v2.controlles.callbacks.error.ProcessErrorInfo
import ru.lorrevio.client.v2.network.api.data.verification.IRealPhonePrefixes
import ru.lorrevio.client.v3.domain.controller.VerificationController
import ru.lorrevio.client.v3.mvp.common.model.BaseViewModel
import ru.lorrevio.client.v3.ui.common.compose.ui.component.ds.input.CountryListUiState
import ru.lorrevio.client.v3.ui.common.compose.ui.component.ds.input.PhoneNum

internal class PhoneInputViewModel @Inject constructor(
    verificationController: VerificationController,
    val phoneNumberUtil: PhoneNumberUtil
) : BaseViewModel() {

    /**
     * Starts true and turns false when the prefix request finishes, whether it succeeds or fails.
     */
    val loading = MutableStateFlow(true)
    /**
     * Both lists stay null until the prefixes arrive, and until then parseInput returns a state
     * with no country.
     */
    private var priorityCountries: List<Country>? = null
    private var countries: List<Country>? = null

    /**
     * Holds the chosen country and the text typed after its prefix; every change to it made here
     * is followed by updatePhoneNum.
     */
    val phoneInputState = MutableStateFlow(PhoneInputState(null, ""))

    val countryListState = MutableStateFlow(CountryListUiState("", emptyList()))
    /**
     * Null until the first updatePhoneNum call, which selectCountry makes during loading if any
     * country exists.
     */
    val phoneNum = MutableStateFlow<PhoneNum?>(null)

    init {
        verificationController.fetchRealPhonePrefixes(object : Callbacks.ObjectCallback<IRealPhonePrefixes> {
            override fun onObjectLoaded(prefixes: IRealPhonePrefixes?) {
                var selectedCountry: Country? = null
                val parsedCountries = mutableListOf<Country>()
                // A country flagged as selected becomes the start country; if several are flagged,
                // the last one seen is kept.
                prefixes?.phonePrefixes?.forEach {
                    it.countries.forEach { country ->
                        parsedCountries.add(country)
                        if (country.isSelected) {
                            selectedCountry = country
                        }
                    }
                }
                // Stored before selectCountry below, because parseInput inside it reads this list.
                countries = parsedCountries


                // Countries checked first when matching a typed prefix: the device's country, then "ru"
                val priorityList = mutableListOf<Country>()
                // Locale codes are compared case-insensitively, so a device country "KZ" matches a
                // countryCode "kz".
                parsedCountries.firstOrNull { it.countryCode.lowercase() == Locale.getDefault().country.lowercase() }?.let { priorityList.add(it) }
                parsedCountries.firstOrNull { it.countryCode == "ru" }?.let { priorityList.add(it) }
                priorityCountries = priorityList

                // With no flagged country the first one in the response is used; an empty response
                // leaves the state without a country.
                val startCountry = selectedCountry ?: parsedCountries.firstOrNull()
                if (startCountry != null) {
                    selectCountry(startCountry)
                }
                loading.value = false
                // Reapplies any search typed while loading, now that countries is filled.
                filterCountries(countryListState.value.searchString)
            }

            override fun onError(processErrorInfo: ProcessErrorInfo?) {
                loading.value = false
            }
        })

    }

    @Immutable
    data class PhoneInputState(
        val country: Country?,
        val numberAfterPrefix: String
    ) {
        /**
         * Computed once in init; copy() builds a new instance, so these always match country and
         * numberAfterPrefix.
         */
        val fullNumber: String
        val regionCode: String
        val prefixText: String

        init {
            // With no country the device's region is used, so formatting and parsing still get a
            // region.
            this.regionCode =
                country?.countryCode?.uppercase() ?: Locale.getDefault().country
            this.prefixText = if(country == null) "" else "+${country.prefix}"
            this.fullNumber = "$prefixText$numberAfterPrefix"
        }

        // Example mobile number of the region, with every digit after the prefix shown as '0'
        fun getPlaceholder(phoneNumberUtil: PhoneNumberUtil): String {
            // Returns empty text when the library has no example number for the region.
            val example = phoneNumberUtil.getExampleNumberForType(regionCode, PhoneNumberUtil.PhoneNumberType.MOBILE) ?: return ""
            val formatPhoneStr = phoneNumberUtil.format(example, PhoneNumberUtil.PhoneNumberFormat.INTERNATIONAL)
            // Characters inside the prefix length and all non-digits are kept, so with prefixText
            // "+7" a formatted "+7 912 345-67-89" becomes "+7 000 000-00-00".
            return formatPhoneStr.mapIndexed { index, c -> if (index < prefixText.length || !c.isDigit()) c else '0' }.joinToString("")
        }
    }

    private fun parseInput(phoneInput: String): PhoneInputState {
        val countriesValue = countries ?: return PhoneInputState(null, phoneInput)

        // When several countries share a typed prefix, a priority country is chosen first;
        // otherwise the first match in list order wins.
        val countryHint = priorityCountries?.firstOrNull { phoneInput.startsWith("+${it.prefix}") }
        val country = countryHint ?: countriesValue.firstOrNull {
            phoneInput.startsWith("+${it.prefix}")
        }

        return if (country != null) {
            // E.g. input "+79161234567" with prefix 7 gives numberAfterPrefix "9161234567".
            val numberWithoutPrefix = phoneInput.replace("+${country.prefix}", "")
            PhoneInputState(
                country,
                numberWithoutPrefix
            )
        } else {
            // With no known prefix, the raw text, "+" included, is kept as the number part.
            PhoneInputState(null, phoneInput)
        }
    }

    private fun updatePhoneNum() {
        val phoneInput = phoneInputState.value.fullNumber
        // parse throws on text it cannot read, such as empty input, and that case becomes an
        // invalid PhoneNum with no parsed number.
        val phoneNumber = runCatching {
            phoneNumberUtil.parse(
                phoneInput,
                phoneInputState.value.country?.countryCode?.uppercase() ?: Locale.getDefault().country
            )
        }.getOrNull()

        val phoneNum = if (phoneNumber == null) {
            PhoneNum(
                inputValue = phoneInputState.value.fullNumber,
                phoneNumber = null,
                isValid = false
            )
        } else {
            PhoneNum(
                inputValue = phoneInputState.value.fullNumber,
                phoneNumber = phoneNumber,
                isValid = phoneNumberUtil.isValidNumber(phoneNumber)
            )
        }

        this.phoneNum.value = phoneNum
    }

    fun selectCountry(newCountry: Country) {
        val state = phoneInputState.value
        // With no country yet, the current text is re-read first, because it may already contain a
        // prefix, for example one typed before loading ended.
        if (state.country == null) {
            val state = parseInput(state.fullNumber)

            if (state.country != null) {
                // A detected prefix is dropped in favour of the picked country, and only the text
                // after it is kept.
                phoneInputState.value = state.copy(country = newCountry)
            } else {
                phoneInputState.update {
                    it.copy(
                        country = newCountry,
                        numberAfterPrefix = state.numberAfterPrefix.replace("+", "")
                    )
                }

            }
        } else {
            // An existing country is just swapped, and the text after the prefix stays as typed.
            phoneInputState.update { it.copy(country = newCountry) }
        }
        updatePhoneNum()
    }


    fun filterCountries(searchString: String) {
        val digits = searchString.filter { it.isDigit() }
        val searchLowerCase = searchString.lowercase()
        // An empty search shows every country; before loading, countries is null and the list is
        // empty.
        val filteredCountries = if (searchString.isEmpty()) {
            countries
        } else {
            countries?.filter {
                val isMatchBySearch = it.name.lowercase().contains(searchLowerCase)
                // Only the digits of the search are compared with the prefix, so "+7" matches
                // every prefix that starts with 7.
                val isMatchByPrefix = digits.isNotEmpty() && it.prefix.toString().lowercase().startsWith(digits)
                return@filter isMatchByPrefix || isMatchBySearch
            }
        }
        countryListState.update { it.copy(searchString, filteredCountries ?: emptyList()) }
    }

    fun onPhoneInputChanged(phoneInput: String) {
        val state = phoneInputState.value
        val prefix = if(state.country != null) {
            "+${state.country.prefix}"
        } else {
            null
        }

        // While the text still starts with the current country's "+prefix", the country is kept,
        // so "+7916" under prefix 7 gives numberAfterPrefix "916".
        if (prefix != null && phoneInput.startsWith(prefix)) {
            val numberAfterPrefix = phoneInput.replace(prefix, "")
            phoneInputState.update { it.copy(numberAfterPrefix = numberAfterPrefix) }
        } else {
            // Otherwise the country is detected again from scratch, which may switch it or clear
            // it.
            phoneInputState.value = parseInput(phoneInput)
        }
        updatePhoneNum()
    }

}
