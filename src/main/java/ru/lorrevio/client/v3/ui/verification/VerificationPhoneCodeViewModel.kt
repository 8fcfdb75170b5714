/*
 * Runs the phone-code entry screen: it keeps one immutable UI state in a StateFlow, filters typed
 * input down to digits, counts down the seconds before the resend or change-method action, and
 * sends the code to the server. initIfNeed must run before the other methods, because it sets the
 * lateinit action that onActionClicked reads. saveState and initIfNeed pass the countdown start
 * time through a Bundle, so the countdown continues when the screen is recreated. Outcomes go out
 * as events: results carries success, resend or alternate-method choices, and noDataEvent signals
 * errors that map to UNKNOWN_ERROR.
 */
package ru.lorrevio.client.v3.ui.verification

import android.os.Bundle
import androidx.lifecycle.viewModelScope
import javax.inject.Inject
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import ru.lorrevio.client.android.CommonFragmentBundle
import ru.lorrevio.client.core_module.ApiResult
import ru.lorrevio.client.v2.network.api.data.IPhoneVerification
import ru.lorrevio.client.v2.network.api.retrofit.client.Api6
import ru.lorrevio.client.v2.network.api.retrofit.request.v6.CodeVerificationRequest
import ru.lorrevio.client.v3.domain.controller.VerificationController
import ru.lorrevio.client.v3.mvp.common.model.BaseViewModel
import ru.lorrevio.client.v3.mvp.common.model.EventLiveData
import ru.lorrevio.client.v3.mvp.common.model.NoDataEventLiveData
import ru.lorrevio.client.v3.ui.onboarding.code.PhoneCodeInputUiState

class VerificationPhoneCodeViewModel @Inject constructor(
    private val api6: Api6,
    private val verificationController: VerificationController
) : BaseViewModel() {

    /**
     * Stays null until initIfNeed runs, so it also serves as the flag that initialisation has
     * happened.
     */
    private var codeMethod: IPhoneVerification.CodeMethod? = null
    /**
     * Reading this before initIfNeed throws UninitializedPropertyAccessException.
     */
    private lateinit var action: IPhoneVerification.Action
    private var timer: Int = 0

    /**
     * The countdown start in epoch milliseconds, which the ticker subtracts from the current time.
     */
    private var startTime: Long = 0

    val results = EventLiveData<VerificationResult>()
    val noDataEvent = NoDataEventLiveData()

    val uiState = MutableStateFlow(
        PhoneCodeInputUiState(
            code = "",
            requiredCodeLength = 4,
            hasError = false,
            nextBtnLoading = false,
            nextBtnAvailable = false,
            secsRemaining = 0,
            phoneNumber = "",
            method = IPhoneVerification.CodeMethod.SMS,
            action = IPhoneVerification.Action.RESEND_CODE
        )
    )

    fun initIfNeed(
        savedInstanceState: Bundle?,
        method: IPhoneVerification.CodeMethod,
        action: IPhoneVerification.Action,
        timer: Int,
        phoneNumber: String
    ) {
        // A repeated call returns here, so the ticker coroutine below is launched only once per
        // ViewModel.
        if (this.codeMethod != null) {
            return
        }
        this.codeMethod = method
        this.timer = timer
        this.action = action
        // With no saved Bundle the countdown starts now; after recreation the saved start time is
        // used, so the countdown does not reset.
        this.startTime = savedInstanceState?.let {
            CommonFragmentBundle.getInitialTime(it)
        } ?: System.currentTimeMillis()
        uiState.update {
            it.copy(
                phoneNumber = phoneNumber,
                method = method,
                action = action
            )
        }
        // Refreshes the remaining seconds once per second
        viewModelScope.launch {
            // The loop only ends when viewModelScope is cancelled as the ViewModel is cleared.
            while (true) {
                val now = System.currentTimeMillis()
                // Integer division truncates elapsed time. With timer=60, 59500 ms elapsed gives
                // 60-59=1 second, and 61500 ms gives -1, which the branch below clamps to 0.
                val leftSecs = timer - (now - startTime) / 1000L
                if (leftSecs < 0) {
                    uiState.update {
                        it.copy(secsRemaining = 0)
                    }
                } else {
                    this@VerificationPhoneCodeViewModel.uiState.update {
                        it.copy(secsRemaining = leftSecs.toInt())
                    }
                }
                delay(1000)
            }
        }
    }

    fun onActionClicked() {
        viewModelScope.launch {
            val action = action
            when (action) {
                IPhoneVerification.Action.RESEND_CODE -> results.postValueNow(VerificationResult.RESEND_CODE)
                IPhoneVerification.Action.CHANGE_METHOD -> results.postValueNow(VerificationResult.ALTERNATE_METHOD)
                // UNKNOWN is handled the same way as CHANGE_METHOD.
                IPhoneVerification.Action.UNKNOWN -> results.postValueNow(VerificationResult.ALTERNATE_METHOD)
            }
        }
    }

    fun onCodeChanged(newCode: String) {
        // Example with requiredCodeLength 4: "12a-3 45" becomes "12345", which take trims to
        // "1234", so nextBtnAvailable turns true.
        val codeString = buildString {
            newCode.forEach {
                if (it.isDigit()) {
                    append(it)
                }
            }
        }
        val numericValue = codeString.take((uiState.value.requiredCodeLength))
        // The error flag is cleared only when the code actually changes, so the same text arriving
        // again leaves the error shown.
        if (uiState.value.code != numericValue) {
            uiState.update {
                it.copy(hasError = false)
            }
        }
        uiState.update {
            it.copy(
                code = numericValue,
                nextBtnAvailable = (numericValue.length >= (uiState.value.requiredCodeLength))
            )
        }
    }

    fun onNextClick() {
        val code = uiState.value.code
        if (code.length < (uiState.value.requiredCodeLength)) {
            return
        }
        // Blocks a second submission while a request is still running.
        if (uiState.value.nextBtnLoading) {
            return
        }
        uiState.update {
            it.copy(nextBtnLoading = true)
        }
        viewModelScope.launch {
            val response = api6.checkPhoneVerificationCode(
                request = CodeVerificationRequest(code)
            )
            when (response) {
                is ApiResult.Error -> {
                    val error = verificationController.toPhoneVerificationError(response.apiError)
                    // Only UNKNOWN_ERROR goes to the generic noDataEvent; every other mapped error
                    // marks the entered code as wrong.
                    if (error.type == PhoneVerificationFlow.ErrorType.UNKNOWN_ERROR) {
                        noDataEvent.postEvent()
                    } else {
                        uiState.update {
                            it.copy(hasError = true)
                        }
                    }
                }
                is ApiResult.Success -> {
                    results.postValueNow(VerificationResult.SUCCESS)
                }
            }
            // Runs after both branches, so loading ends on success as well as on error.
            uiState.update {
                it.copy(nextBtnLoading = false)
            }
        }
    }

    fun saveState(outState: Bundle) {
        // initIfNeed reads this value back through getInitialTime.
        CommonFragmentBundle.setInitialTime(outState, startTime)
    }
}
