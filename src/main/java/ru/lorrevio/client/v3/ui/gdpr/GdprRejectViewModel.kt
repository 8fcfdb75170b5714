/*
 * Runs the GDPR reject flow. applyAgreement fills the state with the reject text once.
 * onRejectClick then either sends the rejection straight to GdprController or, when consent was
 * already given, asks the screen to open password verification, and submitPassword finishes the
 * withdrawal. Controller results arrive on a Callbacks.GdprRejectCallback and become one-shot
 * Effects, while rejectInProgress in the StateFlow blocks repeated taps until a reset.
 * applyAgreement must run before any reject, because the controller receives whatever lexeme the
 * state holds at that moment.
 */
package ru.lorrevio.client.v3.ui.gdpr

import android.content.res.Resources
import androidx.compose.runtime.Immutable
import androidx.lifecycle.viewModelScope
import javax.inject.Inject
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.update
import ru.lorrevio.client.R
import ru.lorrevio.client.navigation.NavigationStartPoint
import ru.lorrevio.client.v2.controlles.callbacks.Callbacks
import ru.lorrevio.client.v2.controlles.callbacks.error.ProcessErrorInfo
import ru.lorrevio.client.v2.utils.logDebug
import ru.lorrevio.client.v2.utils.logTrace
import ru.lorrevio.client.v3.domain.controller.GdprController
import ru.lorrevio.client.v3.domain.interactors.LogoutInteractor
import ru.lorrevio.client.v3.mvp.common.model.BaseViewModel

class GdprRejectViewModel @Inject constructor(
    private val resources: Resources,
    private val gdprController: GdprController,
    private val logoutInteractor: LogoutInteractor
) : BaseViewModel() {

    /**
     * One-shot events for the screen, such as navigation or an error message, kept apart from the
     * persistent state.
     */
    sealed class Effect {
        object ShowError : Effect()

        object OpenPasswordVerification : Effect()

        object GdprRejected : Effect()
    }

    @Immutable
    data class GdprRejectState(
        val rejectLexeme: String = "",
        val rejectInProgress: Boolean = false,
    )

    private val stateFlow = MutableStateFlow(GdprRejectState())
    /**
     * There is no replay or buffer, so an effect emitted while nothing collects is dropped.
     */
    private val effectFlow = MutableSharedFlow<Effect>()

    /**
     * Chooses between withdrawConsent and rejectAgreement, and decides whether a password step
     * comes first.
     */
    var alreadyAgreed: Boolean = false
    var agreementApplied: Boolean = false

    fun getStateFlow(): StateFlow<GdprRejectState> = stateFlow

    fun getEffectFlow(): SharedFlow<Effect> = effectFlow

    /**
     * Emission is launched because emit suspends until subscribers receive the value, and the
     * callers here are not suspending.
     */
    private fun emitEffect(effect: Effect) {
        viewModelScope.launch { effectFlow.emit(effect) }
    }

    fun applyAgreement(alreadyAgreed: Boolean) {
        // Only the first call counts, so later calls cannot change alreadyAgreed or reload the
        // text.
        if (agreementApplied) return

        this.alreadyAgreed = alreadyAgreed

        stateFlow.update {
            it.copy(
                rejectLexeme = resources.getString(R.string.gdpr_reject_lexeme_23)
            )
        }

        agreementApplied = true
    }

    fun submitPassword(password: String?) {
        // A null password ends the flow without a request and clears rejectInProgress, so the
        // delete button works again.
        if (password != null) {
            rejectConsent(password)
        } else {
            resetRejectProgress()
        }
    }

    private fun rejectConsent(password: String?) {
        logTrace("Trying to reject gdpr consent...")
        // Only onError clears rejectInProgress. onGdprRejected and onSuccess leave it set while
        // the screen handles their effect.
        val callback = object : Callbacks.GdprRejectCallback {
            override fun onGdprRejected() {
                emitEffect(Effect.OpenPasswordVerification)
            }

            override fun onError(processErrorInfo: ProcessErrorInfo?) {
                logTrace("Error reject gdpr consent...")
                resetAndShowError()
            }

            override fun onSuccess() {
                logTrace("Reject gdpr consent success")
                emitEffect(Effect.GdprRejected)
            }
        }
        // With alreadyAgreed true, this call comes from submitPassword with a password. With
        // false, it comes from onRejectClick with a null password.
        if (alreadyAgreed) {
            gdprController.withdrawConsent(stateFlow.value.rejectLexeme, password, callback)
        } else {
            gdprController.rejectAgreement(stateFlow.value.rejectLexeme, password, callback)
        }
    }

    fun onRejectClick() {
        // The flag is set before either branch, so a second tap during a request or an open
        // password screen returns here.
        if (stateFlow.value.rejectInProgress) return

        stateFlow.update { it.copy(rejectInProgress = true) }

        if (alreadyAgreed) {
            emitEffect(Effect.OpenPasswordVerification)
        } else {
            rejectConsent(password = null)
        }
    }

    private fun resetRejectProgress() {
        stateFlow.update { it.copy(rejectInProgress = false) }
    }

    private fun resetAndShowError() {
        stateFlow.update { it.copy(rejectInProgress = false) }
        emitEffect(Effect.ShowError)
    }

    fun logOut(startPoint: NavigationStartPoint) {
        // Both a completed logout and onError end in onLogoutError, and onLogOutFailed does
        // nothing.
        logoutInteractor.logOutAndUnregisterPush(
            startPoint,
            object : Callbacks.LogOutCallback {
                override fun onLogOutCompleted(message: String?) {
                    onLogoutError()
                }

                override fun onLogOutFailed(message: String) {}

                override fun onError(error: ProcessErrorInfo?) {
                    onLogoutError()
                }
            }
        )
    }

    fun onLogoutError() {
        logDebug("On Logout error after gdpr reject")
        // Clearing the flag lets the user tap delete again after the error is shown.
        stateFlow.update { it.copy(rejectInProgress = false) }
        emitEffect(Effect.ShowError)
    }
}
