/*
 * Contract for a captcha screen's view model. The UI sends clicks through onEvent, observes state
 * as the current check phase, and collects one-off side effects for success, a logout dialog or
 * opening support.
 */
package ru.lorrevio.client.captcha

import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import ru.lorrevio.client.navigation.NavigationStartPoint

interface ICaptchaViewModel {
    fun onEvent(captchaUiEvent: CaptchaUiEvent)
    fun refresh()
    /**
     * A StateFlow always holds a value, so a new collector gets the current CaptchaState at once.
     */
    val state: StateFlow<CaptchaState>
    val sideEffects: SharedFlow<CaptchaSideEffect>

    sealed class CaptchaState {
        data object Error : CaptchaState()

        data object Success : CaptchaState()

        data object Checking : CaptchaState()

        data object Loading : CaptchaState()
    }

    sealed class CaptchaUiEvent {
        data class LogoutClick(val startPoint: NavigationStartPoint) : CaptchaUiEvent()
        data object GoToSupportClick : CaptchaUiEvent()
    }

    sealed class CaptchaSideEffect {
        data object CaptchaSuccess : CaptchaSideEffect()
        data object ShowLogoutDialog : CaptchaSideEffect()
        data object OpenSupport : CaptchaSideEffect()
    }
}
