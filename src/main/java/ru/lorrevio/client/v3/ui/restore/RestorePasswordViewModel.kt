/*
 * Runs a password-restore screen: it classifies the typed login as an email or a phone number,
 * keeps the input and the last submitted login in a StateFlow and a saved-state Bundle, and sends
 * a reset request through Api6. registerSavedState registers the Bundle provider and reapplies any
 * restored input through updateLogin. Each submission goes through requestPasswordReset, which
 * blocks overlapping requests, records the login for retry and dispatches to the email or SMS
 * request. Outcomes leave as events (target, phone code, generic error) or as the loginHasError
 * flag in uiState.
 */
package ru.lorrevio.client.v3.ui.restore

import android.os.Bundle
import androidx.lifecycle.viewModelScope
import androidx.savedstate.SavedStateRegistryOwner
import io.michaelrocks.libphonenumber.android.PhoneNumberUtil
import io.michaelrocks.libphonenumber.android.PhoneNumberUtil.PhoneNumberFormat
import java.util.Locale
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import ru.lorrevio.client.android.CommonFragmentBundle
import ru.lorrevio.client.core_module.ApiResult
import ru.lorrevio.client.v2.formbuilder.model.options.validation.EmailValidator
import ru.lorrevio.client.v2.formbuilder.model.options.validation.PhoneValidator
import ru.lorrevio.client.v2.network.api.retrofit.client.Api6
import ru.lorrevio.client.v2.network.api.retrofit.request.v6.ResetByEmailRequest
import ru.lorrevio.client.v2.network.api.retrofit.request.v6.ResetByPhoneRequest
import ru.lorrevio.client.v3.mvp.common.model.BaseViewModel
import ru.lorrevio.client.v3.mvp.common.model.EventLiveData
import ru.lorrevio.client.v3.mvp.common.model.NoDataEventLiveData

private const val SAVED_STATE_KEY = "RestorePasswordViewModel_SAVED_STATE_KEY"
private const val SMS_CODE_LENGTH_RESTORE = 6
private const val INCORRECT_CODE_TRESHOLD = 30

class RestorePasswordViewModel @Inject constructor(
        private val api6: Api6,
        private val phoneNumberUtil: PhoneNumberUtil) : BaseViewModel() {

    /**
     * Last login handed to a request, kept even when that request fails; retryPasswordReset
     * prefers it over the current input, and it is written to the saved-state Bundle.
     */
    private var savedLogin: String? = null

    /**
     * Starts with an empty input and all three flags false, so the next button is disabled until
     * updateLogin sees a detectable login.
     */
    val uiState = MutableStateFlow(RestorePasswordUiState("", false, false, false))

    val phoneCodeEvent: EventLiveData<PhoneCodeInputParams> = EventLiveData()
    val errorEvent: NoDataEventLiveData = NoDataEventLiveData()
    val restoreTargetEvent: EventLiveData<String> = EventLiveData()

    private val emailValidator = EmailValidator()
    private val phoneValidator = PhoneValidator()

    /**
     * Inputs shorter than 3 characters give null before any validator runs; email is tried before
     * phone, so a string passing both counts as EMAIL.
     */
    private fun detectMethod(value: String): RestorePasswordMethod? {
        return when {
            value.length < 3 -> null
            emailValidator.validate(value) -> RestorePasswordMethod.EMAIL
            phoneValidator.validate(value) -> RestorePasswordMethod.PHONE
            else -> null
        }
    }

    fun registerSavedState(savedStateRegistryOwner: SavedStateRegistryOwner) {
        // The provider lambda runs when state is saved, so it captures savedLogin and the input as
        // they are at that moment.
        savedStateRegistryOwner.savedStateRegistry.registerSavedStateProvider(SAVED_STATE_KEY) {
            Bundle().apply {
                CommonFragmentBundle.setLastResetLogin(this, savedLogin)
                CommonFragmentBundle.setLoginInput(this, uiState.value.loginInput)
            }
        }
        // Returns null on a fresh start; after recreation it returns the Bundle once, and later
        // calls for the key give null.
        savedStateRegistryOwner.savedStateRegistry.consumeRestoredStateForKey(SAVED_STATE_KEY)?.let { savedState ->
            savedLogin = CommonFragmentBundle.getLastResetLogin(savedState)
            // Going through updateLogin recomputes nextBtnEnabled and clears loginHasError instead
            // of only restoring the text.
            updateLogin(CommonFragmentBundle.getLoginInput(savedState).orEmpty())
        }
    }

    /**
     * Retries with forceReset true, falling back to the current input if nothing was submitted
     * yet.
     */
    fun retryPasswordReset() = requestPasswordReset(savedLogin ?: uiState.value.loginInput, true)

    fun updateLogin(value: String) {
        uiState.update {
            val method = detectMethod(value)
            // Every edit clears loginHasError; for example "ab" detects no method, so the button
            // is disabled.
            it.copy(loginInput = value, loginHasError = false, nextBtnEnabled = method != null)
        }
    }

    fun submitCurrentLogin() = requestPasswordReset(uiState.value.loginInput, false)

    fun onPhoneFormatted(formattedPhone: String) {
        restoreTargetEvent.postValueNow(formattedPhone)
    }

    private fun requestPasswordReset(inputLogin: String, forceReset: Boolean) {
        // A second tap while a request is in flight is ignored.
        if (uiState.value.nextClickProcessing) {
            return
        }
        // An undetectable login returns before nextClickProcessing is set, so the guard is not
        // left stuck.
        val method = detectMethod(inputLogin) ?: return

        uiState.update {
            it.copy(nextClickProcessing = true)
        }

        viewModelScope.launch {
            savedLogin = inputLogin
            when (method) {
                RestorePasswordMethod.EMAIL -> requestResetByEmail(inputLogin, forceReset)
                RestorePasswordMethod.PHONE -> requestResetByPhone(inputLogin, forceReset)
            }
            // Clears the guard after the branch's suspend call returns, re-enabling submission.
            uiState.update { it.copy(nextClickProcessing = false) }
        }
    }

    private suspend fun requestResetByEmail(email: String, forceReset: Boolean) {
        val resetByEmailRequest = ResetByEmailRequest(email = email)
        // forceReset chooses the Cross endpoint; a normal submit uses the plain one.
        when (val resetTokenResponse = when (forceReset) {
            true -> api6.passwordResetRequestByEmailCross(resetByEmailRequest)
            false -> api6.passwordResetRequestByEmail(resetByEmailRequest)
        }) {
            is ApiResult.Error -> {
                // 506 marks the login as wrong, 507 shows no error
                when (resetTokenResponse.apiError?.errorCode) {
                    506 -> {
                        uiState.update { it.copy(loginHasError = true) }
                    }
                    507 -> {
                    }
                    else -> {
                        // Any other code, including a missing apiError whose code is then null,
                        // posts the generic error.
                        errorEvent.postEvent()
                    }
                }
            }
            is ApiResult.Success -> {
                // Posts the email exactly as typed.
                restoreTargetEvent.postValueNow(email)
            }
        }
    }

    private suspend fun requestResetByPhone(phoneInput: String, forceReset: Boolean) {
        val phoneNumber = try {
            // The device locale's country is the default region, so a number typed without a
            // country code is read against it; any parse failure becomes null.
            phoneNumberUtil.parse(phoneInput, Locale.getDefault().country)
        } catch (e: Throwable) {
            null
        }
        // If parsing failed, both the display and E.164 forms fall back to the raw input, so the
        // request still goes out with the unnormalized text.
        val (displayPhone, e164Phone) = phoneNumber?.let {
            phoneNumberUtil.format(it, PhoneNumberFormat.INTERNATIONAL) to
                    phoneNumberUtil.format(it, PhoneNumberFormat.E164)
        } ?: (phoneInput to phoneInput)

        // ignoreCrossAuth follows forceReset, so only a forced retry sends true.
        val resetByPhoneRequest = ResetByPhoneRequest(phone = e164Phone, ignoreCrossAuth = forceReset)
        when (val response = api6.passwordResetRequestBySms(resetByPhoneRequest)) {
            is ApiResult.Success -> {
                // Hands the code-entry step a 6-digit code length, INCORRECT_CODE_TRESHOLD as its
                // timer, and both phone forms.
                phoneCodeEvent.postValueNow(
                        PhoneCodeInputParams(
                                codeLength = SMS_CODE_LENGTH_RESTORE,
                                timer = INCORRECT_CODE_TRESHOLD,
                                formattedPhone = displayPhone,
                                e164Phone = e164Phone)
                )
            }
            is ApiResult.Error -> {
                // 1056 marks the login as wrong, 510 shows no error
                when (response.apiError?.errorCode) {
                    1056 -> {
                        uiState.update { it.copy(loginHasError = true) }
                    }
                    510 -> {
                    }
                    else -> {
                        // As with email, a null apiError lands here and posts the generic error.
                        errorEvent.postEvent()
                    }
                }
            }
        }
    }

}
