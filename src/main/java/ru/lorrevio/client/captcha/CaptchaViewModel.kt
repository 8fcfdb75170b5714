/*
 * Runs reCAPTCHA verification through CaptchaController when the view model is created or
 * refreshed, and publishes Loading, Success or Error in state. One-off actions for the screen
 * (logout dialog, captcha success, open support) go out through sideEffects, and each one is held
 * until something collects it. UI events either request the support side effect or log out through
 * LogoutInteractor, whose outcome is only logged.
 */
package ru.lorrevio.client.captcha

import androidx.lifecycle.viewModelScope
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import ru.lorrevio.client.navigation.NavigationStartPoint
import ru.lorrevio.client.v2.controlles.callbacks.Callbacks
import ru.lorrevio.client.v2.controlles.callbacks.error.ProcessErrorInfo
import ru.lorrevio.client.v2.utils.logDebug
import ru.lorrevio.client.v2.utils.logError
import ru.lorrevio.client.v2.utils.logTrace
import ru.lorrevio.client.v3.domain.interactors.LogoutInteractor
import ru.lorrevio.client.v3.domain.utils.Result
import ru.lorrevio.client.v3.mvp.common.model.BaseViewModel

class CaptchaViewModel @Inject constructor(private val captchaController: CaptchaController,
                                           private val logoutInteractor: LogoutInteractor) : BaseViewModel(), ICaptchaViewModel {

    /**
     * Starts as Loading, and openCaptcha resets it to Loading before each attempt, so a refresh
     * after an error shows loading again.
     */
    override val state = MutableStateFlow<ICaptchaViewModel.CaptchaState>(ICaptchaViewModel.CaptchaState.Loading)
    /**
     * Has no replay or buffer, so a value emitted while nobody collects is dropped; this is why
     * sendSideEffect waits for a subscriber.
     */
    override val sideEffects = MutableSharedFlow<ICaptchaViewModel.CaptchaSideEffect>()

    init {
        // Verification starts as soon as the view model is built, without any call from the UI.
        openCaptcha()
    }

    /**
     * The outcome changes neither state nor side effects; all three callbacks only write to the
     * log.
     */
    private fun logout(startPoint: NavigationStartPoint) {
        logoutInteractor.logOutAndUnregisterPush(startPoint, object : Callbacks.LogOutCallback {
            override fun onLogOutFailed(message: String?) {
                logError("Logout account fail! Message $message")
            }

            override fun onLogOutCompleted(message: String?) {
                logError("Logout account success! Message $message")
            }

            override fun onError(processErrorInfo: ProcessErrorInfo?) {
                logError("Logout account fail!")
            }
        })
    }

    override fun onEvent(it: ICaptchaViewModel.CaptchaUiEvent) {
        when (it) {
            ICaptchaViewModel.CaptchaUiEvent.GoToSupportClick -> onOpenSupportClick()
            is ICaptchaViewModel.CaptchaUiEvent.LogoutClick -> logout(it.startPoint)
        }
    }

    fun onBackPressed() {
        viewModelScope.launch {
            sendSideEffect(ICaptchaViewModel.CaptchaSideEffect.ShowLogoutDialog)
        }
    }

    fun onCaptchaSuccess() {
        viewModelScope.launch {
            sendSideEffect(ICaptchaViewModel.CaptchaSideEffect.CaptchaSuccess)
        }
    }

    fun onOpenSupportClick() {
        viewModelScope.launch {
            sendSideEffect(ICaptchaViewModel.CaptchaSideEffect.OpenSupport)
        }
    }

    override fun refresh() = openCaptcha()

    fun openCaptcha() {
        viewModelScope.launch {
            state.value = ICaptchaViewModel.CaptchaState.Loading
            // Any Result that is neither Success nor Failure leaves state at Loading.
            val result = captchaController.verifyWithReCaptcha()
            if (result is Result.Success) {
                val captcha = result.data
                logTrace("Captcha verification success. Result $captcha")
                when (captcha) {
                    RecaptchaResult.Success -> {
                        state.value = ICaptchaViewModel.CaptchaState.Success
                        // Launches its own coroutine, so this one finishes without waiting for a
                        // collector, and the side effect follows the state update.
                        onCaptchaSuccess()
                    }

                    // State stays at Loading, and only a later refresh or openCaptcha call moves
                    // it on.
                    RecaptchaResult.InProgress -> {}
                    // A Success carrying null data is shown as an error.
                    null -> state.value = ICaptchaViewModel.CaptchaState.Error
                }
            }
            if (result is Result.Failure) {
                logDebug("Captcha verification failed $result")
                state.value = ICaptchaViewModel.CaptchaState.Error
            }
        }
    }

    suspend fun sendSideEffect(se: ICaptchaViewModel.CaptchaSideEffect) {
        // Wait until someone collects the side effects, otherwise the event would be lost
        sideEffects.subscriptionCount.first { count -> count > 0 }
        sideEffects.emit(se)
    }
}
