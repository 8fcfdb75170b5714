/*
 * Drives the personal-data settings screen. On creation it asks GdprController for the consent
 * status, then publishes loading flags, a formatted consent date and a reject description through
 * a StateFlow. Rejecting consent calls withdrawConsent or rejectAgreement, depending on whether
 * consent was already given. Success continues into logout through LogoutInteractor, while errors
 * and onGdprRejected emit OpenPasswordVerification on a separate one-shot effects flow. The
 * navigation start point is held weakly and set only by the three-argument rejectGdpr, so logout
 * does nothing until that overload has run.
 */
package ru.lorrevio.client.v3.ui.settings.personal_data

import android.content.res.Resources
import androidx.compose.runtime.Immutable
import androidx.lifecycle.viewModelScope
import java.lang.ref.WeakReference
import java.text.DateFormat
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import ru.lorrevio.client.R
import ru.lorrevio.client.navigation.NavigationStartPoint
import ru.lorrevio.client.v2.controlles.callbacks.Callbacks
import ru.lorrevio.client.v2.controlles.callbacks.error.ProcessErrorInfo
import ru.lorrevio.client.v2.utils.logDebug
import ru.lorrevio.client.v2.utils.logTrace
import ru.lorrevio.client.v3.domain.controller.GdprController
import ru.lorrevio.client.v3.domain.interactors.LogoutInteractor
import ru.lorrevio.client.v3.mvp.common.model.BaseViewModel
import ru.lorrevio.client.v3.ui.settings.model.AboutUrls

/**
 * ViewModel для окна настроек "Персональные данные"
 */
class PersonalDataSettingsViewModel @Inject constructor(
    private val gdprController: GdprController,
    private val logoutInteractor: LogoutInteractor,
    private val resources: Resources
) : BaseViewModel() {

    /**
     * Состояние экрана, модель для UI
     */
    @Immutable
    data class State(
        val isLoading: Boolean = true,
        val btnLoading: Boolean = false,
        val agreementDate: String = "",
        val rejectLexeme: String = ""
    )

    /**
     * One-off UI events. They go through a SharedFlow with no replay, so an event emitted while
     * nothing collects is dropped rather than replayed later.
     */
    sealed class Effect {
        data object OpenPasswordVerification : Effect()
        data object ShowCommonError : Effect()
    }

    /**
     * Starts with isLoading = true, so the screen shows loading until one of the status callbacks
     * clears it.
     */
    private val _state = MutableStateFlow(State())
    val state = _state.asStateFlow()

    private val _effects = MutableSharedFlow<Effect>()
    val effects = _effects.asSharedFlow()


    //******************************************************************************************************************
    // Actions
    //******************************************************************************************************************

    private var startPoint = WeakReference<NavigationStartPoint?>(null)

    /**
     * The consent status is requested as soon as the ViewModel is created, with no call needed
     * from the screen.
     */
    init {
        fetchGdprStatus()
    }

    /**
     * Сбрасывает загрузку кнопки и просит подтвердить действие паролем
     */
    private fun onRejectError() {
        // The button spinner is reset synchronously before the effect is launched, so the button
        // comes back even if the effect is never collected.
        _state.update { it.copy(btnLoading = false) }
        viewModelScope.launch {
            _effects.emit(Effect.OpenPasswordVerification)
        }
    }

    /**
     * Запрашиваем статус согласия/отказа
     * Если было согласие, покажем дату.
     */
    fun fetchGdprStatus() {
        gdprController.getStatus(object : Callbacks.GdprStatusCallback {
            override fun onGdprStatusLoaded(consentDate: Date?) {
                // All three status outcomes clear isLoading, but only a non-null date fills
                // agreementDate and rejectLexeme. On empty or error, both keep their defaults.
                _state.update { it.copy(isLoading = false) }
                if (consentDate != null) {
                    // The output is a two-digit day, the full month name and a four-digit year in
                    // the device locale, followed by " в " and 24-hour time. Formatters are
                    // created per call rather than shared between calls.
                    val dateFormatOut: DateFormat =
                        SimpleDateFormat("dd MMMM yyyy", Locale.getDefault())
                    val timeFormatOut = SimpleDateFormat("HH:mm", Locale.getDefault())
                    val time = timeFormatOut.format(consentDate)

                    // rejectLexeme is built from a string resource with AboutUrls.getDomain(30) as
                    // its argument. It is later sent as the first argument of withdrawConsent or
                    // rejectAgreement.
                    _state.update {
                        it.copy(
                            agreementDate = "${dateFormatOut.format(consentDate)} в $time",
                            rejectLexeme = resources.getString(
                                R.string.setting_gdpr_reject_desc,
                                AboutUrls.getDomain(30)
                            )
                        )
                    }
                }
            }

            override fun onGdprStatusEmpty() {
                _state.update { it.copy(isLoading = false) }
            }

            override fun onError(processErrorInfo: ProcessErrorInfo?) {
                _state.update { it.copy(isLoading = false) }
            }
        })
    }

    /**
     * Пользователь отказался от согласия
     * @param alreadyAgreed Флаг, говорящий, что пользователь уже ранее выразил согласие, но сейчас мы отказываемся
     * @param password Пароль для подтверждения отзыва согласия
     */
    fun rejectGdpr(alreadyAgreed: Boolean, password: String? = null, startPoint: NavigationStartPoint) {
        // Stored weakly so the ViewModel does not keep the start point alive. The later logout
        // reads it back through get().
        this.startPoint = WeakReference(startPoint)
        rejectGdpr(alreadyAgreed, password)
    }

    /**
     * Выйти из аккаунта
     */
    fun logout() {
        // Returns without doing anything when no start point was stored or it has been collected.
        val startPointMustBe = startPoint.get() ?: return
        logoutInteractor.logOutAndUnregisterPush(startPointMustBe, object : Callbacks.LogOutCallback {
            // A logout failure is handled like a reject error: the button spinner is reset and
            // password verification is requested.
            override fun onLogOutFailed(message: String?) {
                logDebug(this, "On Logout error: $message")
                onRejectError()
            }

            override fun onLogOutCompleted(message: String?) {
                logTrace(this, "On Logout complete: $message")
                // On success only the spinner is cleared; no effect is emitted.
                _state.update { it.copy(btnLoading = false) }
            }

            override fun onError(processErrorInfo: ProcessErrorInfo?) {
                logDebug(this, "On Logout unknown error: $processErrorInfo")
                onRejectError()
            }
        })
    }

    /**
     * Отправить отказ на бэк
     * @param alreadyAgreed Флаг, говорящий, что пользователь уже ранее выразил согласие, но сейчас мы отказываемся
     * @param password Пароль для подтверждения отзыва согласия
     */
    fun rejectGdpr(alreadyAgreed: Boolean, password: String?) {
        // The button spinner stays on until one of the callbacks below clears it, or logout
        // finishes.
        _state.update { it.copy(btnLoading = true) }
        logTrace(this, "Trying to reject gdpr consent...")
        val rejectCallback = object : Callbacks.GdprRejectCallback {
            // onGdprRejected does not log out. Like the error paths, it resets the button and asks
            // for password verification.
            override fun onGdprRejected() {
                _state.update { it.copy(btnLoading = false) }
                viewModelScope.launch {
                    _effects.emit(Effect.OpenPasswordVerification)
                }
            }

            override fun onError(processErrorInfo: ProcessErrorInfo?) {
                logTrace(this, "Error reject gdpr consent...")
                onRejectError()
            }

            // A successful reject chains straight into logout, which depends on the start point
            // stored by the three-argument overload.
            override fun onSuccess() {
                logTrace(this, "Reject gdpr consent success")
                logout()
            }
        }
        // alreadyAgreed picks the controller call. Both calls receive the rejectLexeme as it
        // stands in state at this moment.
        if (alreadyAgreed) {
            gdprController.withdrawConsent(_state.value.rejectLexeme, password, rejectCallback)
        } else {
            gdprController.rejectAgreement(_state.value.rejectLexeme, password, rejectCallback)
        }
    }

}
