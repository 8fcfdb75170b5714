/*
 * ViewModel for a phone verification screen: it takes phone and password input, starts phone
 * verification through Api6 and reports outcomes as one-shot events. uiState holds the progress
 * and initialising flags, the password input and whether the next button is enabled.
 * onPhoneChanged and onPasswordChanged feed updateNextButtonState, and onNextClick reads the
 * stored number and password to build the request. The code screen's result comes back through
 * onVerifyResult, which can resend the code or switch to an alternate method. refreshState fills
 * in isPasswordRequired and verificationRequired from the server.
 */
package ru.lorrevio.client.v3.ui.verification

import androidx.lifecycle.viewModelScope
import io.michaelrocks.libphonenumber.android.PhoneNumberUtil
import io.michaelrocks.libphonenumber.android.Phonenumber
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import ru.lorrevio.client.core_module.ApiResult
import ru.lorrevio.client.domain.verification.VerificationMethodsMapper
import ru.lorrevio.client.v2.network.api.data.IPhoneVerification
import ru.lorrevio.client.v2.network.api.retrofit.client.Api6
import ru.lorrevio.client.v2.network.api.retrofit.request.v6.PhoneVerificationRequest
import ru.lorrevio.client.v2.utils.logTrace
import ru.lorrevio.client.v3.domain.controller.VerificationController
import ru.lorrevio.client.v3.domain.utils.Result
import ru.lorrevio.client.v3.mvp.common.model.BaseViewModel
import ru.lorrevio.client.v3.mvp.common.model.EventLiveData
import ru.lorrevio.client.v3.mvp.common.model.NoDataEventLiveData
import ru.lorrevio.client.v3.ui.common.compose.ui.component.ds.input.PhoneNum

class VerificationPhoneViewModel @Inject constructor(
    private val verificationController: VerificationController,
    private val api6: Api6,
    private val phoneNumberUtil: PhoneNumberUtil,
    private val verificationMethodsMapper: VerificationMethodsMapper
) : BaseViewModel() {

    // Events
    val errorEvent = NoDataEventLiveData()
    /**
     * Receives the non-null data from each start, resend and alternate-method call. A failed call
     * or null data goes to errorEvent instead.
     */
    val phoneVerificationEvent = EventLiveData<IPhoneVerification>()
    val successEvent = NoDataEventLiveData()

    // State
    var verificationRequired: Boolean = false
        /**
         * Stays false until checkPhoneVerification finishes. After that, a failed call or missing
         * data leaves it true.
         */
        private set
    var phoneNumber: Phonenumber.PhoneNumber? = null
        /**
         * Replaced on every onPhoneChanged and formatted to E.164 only when the next button is
         * clicked.
         */
        private set
    /**
     * Read only by updateNextButtonState, so it gates the button but not onNextClick itself.
     */
    private var phoneValid: Boolean = false

    // Ui state
    val uiState = MutableStateFlow(VerificationPhoneUiState(true, false, "", false, false))

    fun onNextClick() {
        // The flag is set before the request launches, so a second click while a start, resend or
        // alternate call is running returns here.
        if (uiState.value.isStartVerificationInProgress) return
        uiState.update { it.copy(isStartVerificationInProgress = true) }

        // A password goes out only when one is required and typed. A required but empty input is
        // sent as null.
        val password = if (uiState.value.isPasswordRequired) {
            uiState.value.passwordInput.takeIf { it.isNotEmpty() }
        } else {
            null
        }

        val phone = phoneNumber?.let { phoneNumberUtil.format(
            it,
            PhoneNumberUtil.PhoneNumberFormat.E164
        ) }
        // A missing, blank or unformattable number ends the click here, and
        // isStartVerificationInProgress is cleared so a later click can try again.
        if (phone.isNullOrEmpty()) {
            uiState.update { it.copy(isStartVerificationInProgress = false) }
            return
        }

        viewModelScope.launch {
            val result = api6.startPhoneVerification(
                PhoneVerificationRequest(
                    phone = phone,
                    password = password
                )
            )

            // Both a failed call and a successful one with null data end in errorEvent.
            when (result) {
                is ApiResult.Error -> {
                    errorEvent.postEvent()
                }
                is ApiResult.Success -> {
                    val data = result.data
                    if (data == null) {
                        errorEvent.postEvent()
                    } else {
                        phoneVerificationEvent.postValueNow(data)
                    }
                }
            }

            // Runs after every branch, so the flag is cleared whatever the result was.
            uiState.update { it.copy(isStartVerificationInProgress = false) }
        }
    }

    fun onPasswordChanged(password: String) {
        uiState.update { it.copy(passwordInput = password) }
        // Changing the password can flip the button when a password is required.
        updateNextButtonState()
    }

    fun onPhoneChanged(phoneNum: PhoneNum) {
        logTrace("onPhoneChanged: $phoneNum")
        phoneNumber = phoneNum.phoneNumber
        phoneValid = phoneNum.isValid
        updateNextButtonState()
    }

    /**
     * CANCEL returns without changing any state or posting any event.
     */
    fun onVerifyResult(verificationPhoneCodeResult: VerificationResult) {
        when (verificationPhoneCodeResult) {
            VerificationResult.SUCCESS -> {
                viewModelScope.launch {
                    successEvent.postEvent()
                }
            }
            VerificationResult.ALTERNATE_METHOD -> {
                startAlternateVerification()
            }
            VerificationResult.RESEND_CODE -> {
                resendCode()
            }
            VerificationResult.CANCEL -> {
                return
            }
        }
    }

    fun resendCode() {
        // This shares the progress flag with onNextClick, so a pending resend also blocks the next
        // button until it finishes.
        uiState.update { it.copy(isStartVerificationInProgress = true) }

        viewModelScope.launch {
            val result = api6.resendPhoneVerificationCode()
            when (result) {
                is ApiResult.Error -> {
                    errorEvent.postEvent()
                }
                is ApiResult.Success -> {
                    val data = result.data
                    if (data == null) {
                        errorEvent.postEvent()
                    } else {
                        phoneVerificationEvent.postValueNow(data)
                    }
                }
            }

            uiState.update { it.copy(isStartVerificationInProgress = false) }
        }
    }

    fun startAlternateVerification() {
        uiState.update { it.copy(isStartVerificationInProgress = true) }

        viewModelScope.launch {
            val result = api6.getAlternativePhoneVerification()

            when (result) {
                is ApiResult.Error -> {
                    errorEvent.postEvent()
                }
                is ApiResult.Success -> {
                    val data = result.data
                    if (data == null) {
                        errorEvent.postEvent()
                    } else {
                        phoneVerificationEvent.postValueNow(data)
                    }
                }
            }

            uiState.update { it.copy(isStartVerificationInProgress = false) }
        }
    }

    /**
     * Both checks launch their own coroutines, so their results can arrive in either order.
     */
    fun refreshState() {
        checkIfPasswordRequired()
        checkPhoneVerification()
    }

    fun checkIfPasswordRequired() {
        uiState.update { it.copy(isInitializing = true) }

        viewModelScope.launch {
            // Any result other than Success leaves isPasswordRequired as it was. Only a true value
            // turns it on, and false or null turns it off.
            val result = verificationController.checkPasswordRequired("phoneChanging")
            if (result is Result.Success) {
                uiState.update { it.copy(isPasswordRequired = result.data == true) }
            }

            // This clears isInitializing whether the check succeeded or failed.
            uiState.update { it.copy(isInitializing = false) }
        }
    }

    private fun checkPhoneVerification() {
        viewModelScope.launch {
            val result = api6.realAllowedMethods()
            // Missing answers count as required. For example, with no method of type 0, or with
            // type 0 at status 2, the value is false, while an error gives true.
            verificationRequired = when (result) {
                is ApiResult.Error -> {
                    true
                }
                is ApiResult.Success -> {
                    result.data?.let { methods ->
                        val mappedMethods = verificationMethodsMapper.mapVerificationMethods(methods)
                        // Required only when the method of type 0 exists and has status 1
                        val phoneMethod = mappedMethods.firstOrNull { it.type == 0 }

                        phoneMethod != null && phoneMethod.status == 1
                    } ?: true
                }
            }
        }
    }

    fun updateNextButtonState() {
        // The button is enabled only when the phone is valid and the password is either not
        // required or non-empty. For example, if a password is required and the input is empty,
        // the button is disabled even with a valid phone.
        uiState.update {
            it.copy(
                isStartVerificationBtnEnabled = (!uiState.value.isPasswordRequired || uiState.value.passwordInput.isNotEmpty()) && phoneValid
            )
        }
    }

}
