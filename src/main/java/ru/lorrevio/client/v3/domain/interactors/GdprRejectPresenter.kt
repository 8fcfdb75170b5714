/*
 * Runs the flow that rejects or revokes GDPR consent and then logs the user out, and reports its
 * progress through the inProgress flow. attach must run before reject. It stores the agreement
 * flag and a weak reference to the start point, keeps inProgress across saved state, and
 * subscribes to the password screen's result. reject either opens the password screen first or
 * calls the controller straight away. A password from that screen goes back into rejectConsent.
 * Success leads to logout, and any failure clears progress and shows a notice on the host
 * activity.
 */
package ru.lorrevio.client.v3.domain.interactors

import android.content.Context
import android.os.Bundle
import com.mamba.lite.R
import kotlinx.coroutines.flow.MutableStateFlow
import java.lang.ref.WeakReference
import ru.lorrevio.client.navigation.Navigator
import ru.lorrevio.client.navigation.NavigationStartPoint
import ru.lorrevio.client.v3.domain.controller.GdprController
import ru.lorrevio.client.v3.ui.widget.notice.NoticeInteractor
import androidx.activity.result.ActivityResultLauncher
import unnamed.BooleanBundleCodec
import ru.lorrevio.client.v2.controlles.callbacks.error.ProcessErrorInfo
import ru.lorrevio.client.v2.controlles.callbacks.Callbacks.LogOutCallback
import unnamed.Logger
import unnamed.RejectConsentCallback
import androidx.savedstate.SavedStateRegistry
import androidx.savedstate.SavedStateRegistryOwner

class GdprRejectPresenter(
        private val context: Context,
        private val navigator: Navigator,
        private val gdprController: GdprController,
        private val noticeInteractor: NoticeInteractor,
        private val logoutInteractor: LogoutInteractor
) {

    /**
     * The same lexeme is sent to both the reject and the revoke controller calls.
     */
    val rejectLexeme: String = context.resources.getString(R.string.gdpr_reject_lexeme_23)
    /**
     * This is true from reject until the password screen is cancelled, the controller or logout
     * fails, or logout completes. It also blocks a second reject while one is running.
     */
    val inProgress = MutableStateFlow(false)

    private var alreadyAgreed = false
    /**
     * Held weakly so the presenter does not keep the screen alive. Once the reference is cleared,
     * logout only resets progress and no notice is shown.
     */
    private var startPoint: WeakReference<NavigationStartPoint?> = WeakReference(null)
    /**
     * This stays null until attach runs. Without it, a password request just resets progress.
     */
    private var passwordScreenResult: ActivityResultLauncher<Unit>? = null

    fun attach(alreadyAgreed: Boolean, startPoint: NavigationStartPoint, ss: SavedStateRegistryOwner) {
        this.alreadyAgreed = alreadyAgreed
        this.startPoint = WeakReference(startPoint)

        // The registry allows only one provider per key, so attach can run only once per
        // SavedStateRegistryOwner.
        ss.savedStateRegistry.registerSavedStateProvider(
                SS_PROVIDER_KEY,
                object : SavedStateRegistry.SavedStateProvider {
                    override fun saveState(): Bundle {
                        return Bundle().apply {
                            BooleanBundleCodec.write(this, inProgress.value)
                        }
                    }
                }
        )

        // This gives null on a first start, which leaves inProgress false. After recreation it
        // brings back the saved flag.
        ss.savedStateRegistry.consumeRestoredStateForKey(SS_PROVIDER_KEY)?.let { restored ->
            inProgress.value = BooleanBundleCodec.read(restored)
        }

        // A result with a value is taken as the password and retried through rejectConsent. A null
        // or empty result means the screen was left without one, so progress is reset.
        this.passwordScreenResult = navigator.subscribeToResult(startPoint) { result ->
            if (result != null && result.hasValue()) {
                rejectConsent(result.value())
            } else {
                hideProgress()
            }
        }
    }

    fun reject() {
        // Repeated taps while a request is pending are ignored.
        if (inProgress.value) {
            return
        }

        inProgress.value = true
        // Consent that was already given needs a password before it can be revoked.
        if (alreadyAgreed) {
            requestPasswordVerification()
        } else {
            rejectConsent(password = null)
        }
    }

    /**
     * The controller can still ask for a password through onPasswordRequired even when
     * alreadyAgreed is false. That sends the flow through the password screen and back here with a
     * value.
     */
    private fun rejectConsent(password: String?) {
        Logger.debug(this, "Trying to reject gdpr consent...")
        val callback = object : RejectConsentCallback {
            override fun onPasswordRequired() {
                requestPasswordVerification()
            }

            override fun onError(processErrorInfo: ProcessErrorInfo?) {
                Logger.debug(this, "Error reject gdpr consent...")
                closeWithNotice()
            }

            override fun onSuccess() {
                Logger.debug(this, "Reject gdpr consent success")
                logout()
            }
        }

        if (alreadyAgreed) {
            gdprController.revokeConsent(rejectLexeme, password, callback)
        } else {
            gdprController.rejectConsent(rejectLexeme, password, callback)
        }
    }

    private fun requestPasswordVerification() {
        Logger.debug(this, "Need password verification. Opening screen...")
        // launch returns Unit, so the elvis branch runs only when attach has not set the launcher.
        passwordScreenResult?.launch(Unit) ?: hideProgress()
    }

    private fun logout() {
        val startPoint = startPoint.get()
        if (startPoint == null) {
            hideProgress()
            return
        }

        // Only onComplete ends the flow quietly. Both error paths reset progress and show the
        // notice.
        logoutInteractor.logout(startPoint, object : LogOutCallback {
            override fun onError(processErrorInfo: ProcessErrorInfo?) {
                Logger.error(this, "On Logout unknown error: $processErrorInfo")
                closeWithNotice()
            }

            override fun onFailure(message: String?) {
                Logger.error(this, "On Logout error: $message")
                closeWithNotice()
            }

            override fun onComplete(message: String) {
                Logger.debug(this, "On Logout complete: $message")
                clearProgress()
            }
        })
    }

    private fun clearProgress() {
        inProgress.value = false
    }

    private fun hideProgress() {
        inProgress.value = false
    }

    /**
     * The notice appears only if the start point is still alive and has a host activity. Progress
     * is reset either way.
     */
    private fun closeWithNotice() {
        inProgress.value = false
        startPoint.get()?.hostActivity()?.let { activity ->
            noticeInteractor.showNotice(activity)
        }
    }

    companion object {
        private const val SS_PROVIDER_KEY = "GdprRejectPresenter.SS_PROVIDER_KEY"
    }
}
