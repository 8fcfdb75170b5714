/*
 * Runs the SMS-code step of password restore. initIfNeed must run first: it stores the phone used
 * by the request and starts a countdown whose start time is kept through the saved-state registry.
 * The screen then feeds typed input to onCodeChanged and submits with onNextClicked, whose result
 * arrives through uiState, errorEvent or successEvent.
 */
package ru.lorrevio.client.v3.ui.restore

import android.os.Bundle
import androidx.lifecycle.viewModelScope
import androidx.savedstate.SavedStateRegistryOwner
import javax.inject.Inject
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import ru.lorrevio.client.core_module.ApiResult
import ru.lorrevio.client.v2.network.api.data.IPhoneVerification
import ru.lorrevio.client.v2.network.api.retrofit.client.Api6
import ru.lorrevio.client.v2.network.api.retrofit.request.v6.VerifySmsCodeRequest
import ru.lorrevio.client.v3.mvp.common.model.BaseViewModel
import ru.lorrevio.client.v3.mvp.common.model.NoDataEventLiveData
import ru.lorrevio.client.v3.ui.onboarding.code.PhoneCodeInputUiState

class RestorePasswordPhoneCodeViewModel @Inject constructor(
    private val api: Api6,
) : BaseViewModel() {

    /**
     * These starting values hold only until initIfNeed sets the required code length and the
     * displayed phone number.
     */
    val uiState = MutableStateFlow(
        PhoneCodeInputUiState(
            "",
            6,
            false,
            false,
            false,
            0,
            "",
            IPhoneVerification.CodeMethod.SMS,
            IPhoneVerification.Action.RESEND_CODE,
        )
    )
    val errorEvent = NoDataEventLiveData()
    val successEvent = NoDataEventLiveData()

    private var initialTime: Long = 0
    private lateinit var phoneE164: String

    fun initIfNeed(
        savedStateRegistryOwner: SavedStateRegistryOwner,
        codeLength: Int,
        timer: Int,
        phoneE164: String,
        formattedPhone: String,
    ) {
        // A nonzero start time means setup already ran, so a repeat call neither registers the
        // same key again, which would throw, nor starts a second timer loop.
        if (initialTime > 0){
            return
        }

        this.phoneE164 = phoneE164
        uiState.update { it.copy(requiredCodeLength = codeLength, phoneNumber = formattedPhone) }

        savedStateRegistryOwner.savedStateRegistry.registerSavedStateProvider(this::class.java.name) {
            saveState()
        }
        val restoredState = savedStateRegistryOwner.savedStateRegistry.consumeRestoredStateForKey(this::class.java.name)
        // The countdown keeps a saved start time if one was restored, and otherwise starts now.
        initialTime = restoredState?.getLong(SS_INITIAL_TIME, System.currentTimeMillis()) ?: System.currentTimeMillis()

        viewModelScope.launch {
            while (true){
                val now = System.currentTimeMillis()
                // Only whole seconds count: with timer 60 and 15400 ms elapsed, 60 - 15 gives 45.
                // After the deadline the value stays at 0 while the loop keeps ticking until
                // viewModelScope is cancelled.
                var secs = timer - (now - initialTime) / 1000
                if (secs < 0){
                    secs = 0
                }
                uiState.update { it.copy(secsRemaining = secs.toInt()) }

                delay(1000)
            }
        }
    }

    fun onStart() {
    }

    /**
     * The registry calls this whenever the owner saves its state.
     */
    private fun saveState(): Bundle {
        return Bundle().apply {
            putLong(SS_INITIAL_TIME, initialTime)
            putString(SS_CODE, uiState.value.code)
        }
    }

    fun onCodeChanged(newCode: String) {
        uiState.update {
            // With a required length of 6, the button turns on at the sixth character. Any edit
            // also clears an earlier error highlight.
            val btnEnabled = uiState.value.requiredCodeLength <= newCode.length
            it.copy(code = newCode, nextBtnAvailable = btnEnabled, hasError = false)
        }
    }

    fun onNextClicked() {
        val state = uiState.value
        // The loading flag blocks a second request while one is running. The request sends the
        // code captured here, not later edits.
        if (!state.nextBtnLoading && state.code.length >= state.requiredCodeLength){
            uiState.update { it.copy(nextBtnLoading = true) }

            viewModelScope.launch {
                val result = api.passwordResetVerifySmsCode(VerifySmsCodeRequest(code = state.code, phone = phoneE164))
                if (result is ApiResult.Error) {
                    val errorCode = result.apiError?.errorCode
                    // коды 508 и 509 показываем как ошибку в поле ввода
                    if (errorCode == 509 || errorCode == 508){
                        uiState.update { it.copy(hasError = true) }
                    } else {
                        errorEvent.postEvent()
                    }
                } else if (result is ApiResult.Success){
                    successEvent.postEvent()
                }
                // This runs after every outcome, including results that are neither Error nor
                // Success, so the button works again.
                uiState.update { it.copy(nextBtnLoading = false) }
            }
        }
    }
}

private const val SS_INITIAL_TIME = "SS_INITIAL_TIME"
private const val SS_CODE = "SS_CODE"
