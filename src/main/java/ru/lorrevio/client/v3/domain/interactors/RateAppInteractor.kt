/*
 * Decides when and how to ask the user to rate the app, and stores the outcome in app settings.
 * Triggers fetched from rateAppHandler by string key all share one listener. When it fires, it
 * either starts an in-app review or launches a rate popup, whose result returns through
 * onActivityResult. Most paths end in rateApp or postponeRateApp, which rewrite the stored rate
 * state using the current version code. subscribe must run before the popup path is used, and the
 * start point is held only weakly, so a collected start point turns actions into logged errors.
 */
package ru.lorrevio.client.v3.domain.interactors

import android.content.Context

import com.mamba.lite.R

import java.lang.ref.WeakReference

import ru.lorrevio.client.core_module.entities.chat.Message
import ru.lorrevio.client.navigation.Navigator
import ru.lorrevio.client.v2.view.negativeButton
import ru.lorrevio.client.v2.view.positiveButton
import ru.lorrevio.client.v2.view.showAlert
import ru.lorrevio.client.v3.ui.popup.PopupType

import ru.lorrevio.client.v2.domain.gateway.IAppSettingsGateway
import unnamed.AppVersionUtils
import unnamed.ChatLastMessageTrigger
import unnamed.ChatTrigger
import unnamed.Logger
import ru.lorrevio.client.navigation.NavigationStartPoint
import unnamed.PopupLauncher
import unnamed.ProfileTrigger
import unnamed.ProprietarySoft
import unnamed.RateAppHandler

class RateAppInteractor(
    context: Context,
    private val appSettingsGateway: IAppSettingsGateway,
    private val navigator: Navigator,
    private val rateAppHandler: RateAppHandler,
    private val proprietarySoft: ProprietarySoft
) {

    /**
     * Read once at construction and passed to delay and rate, so stored state is tied to this
     * version code.
     */
    private val appVersion: Int = AppVersionUtils.getVersionCode(context)
    /**
     * Set only by subscribe; launching before that throws UninitializedPropertyAccessException.
     */
    private lateinit var popupLauncher: PopupLauncher<PopupType>
    /**
     * Starts empty, so get() returns null until subscribe is called.
     */
    private var startPointRef: WeakReference<NavigationStartPoint> = WeakReference(null)

    // Opens the in-app review when it is available, otherwise shows the rate popup
    private val triggerListener: () -> Unit = {
        if (proprietarySoft.isInAppReviewAvailable()) {
            startPointRef.get()?.also { startPoint ->
                Logger.debug(this, "Try to open in app review")
                // True from the review callback records the app as rated, and false postpones the
                // request.
                proprietarySoft.openInAppReview(navigator, startPoint) { inAppReviewSuccess ->
                    if (inAppReviewSuccess) {
                        rateApp()
                    } else {
                        postponeRateApp()
                    }
                }
            } ?: run {
                // No rate state is written on this path.
                Logger.error(this, "Can not open in app review. Navigation start point is not available")
            }
        } else {
            popupLauncher.launch(PopupType.RATE_APP)
        }
    }

    /**
     * Null and false both take the else branch and postpone; only true shows the confirmation
     * dialog.
     */
    private fun onActivityResult(rateApp: Boolean?) {
        if (rateApp == true) {
            startPointRef.get()?.getHostActivity()?.apply {
                showAlert {
                    setTitle(getString(R.string.ask_for_rate_app_desc))
                    positiveButton(getString(R.string.rate_app_dialog_success)) {
                        Logger.debug(this, "Open rate app")
                        // The reference is read again on tap because the start point may have been
                        // collected while the dialog was open; if it is gone, the store is not
                        // opened and no state is saved.
                        startPointRef.get()?.let { container ->
                            navigator.openAppStoreReview(container)
                            rateApp()
                        }
                    }
                    negativeButton(getString(R.string.rate_app_dialog_cancel)) {
                        Logger.debug(this, "Not now")
                        postponeRateApp()
                    }
                }
            } ?: run {
                Logger.error(this, "Can not rate app, start point is null")
            }
        } else {
            Logger.debug(this, "Not now")
            postponeRateApp()
        }
    }

    private fun postponeRateApp() {
        Logger.debug(this, "onDelay")
        // Reads the state, derives a new one and writes it back, with no locking between the two
        // calls.
        appSettingsGateway.setRateAppState(
            appSettingsGateway.getRateAppState().delay(appVersion)
        )
    }

    private fun rateApp() {
        Logger.debug(this, "onRate")
        appSettingsGateway.setRateAppState(
            appSettingsGateway.getRateAppState().rate(appVersion)
        )
    }

    /**
     * Replaces any earlier start point and launcher, so popup results go to the newest start
     * point.
     */
    fun subscribe(startPoint: NavigationStartPoint) {
        startPointRef = WeakReference(startPoint)
        popupLauncher = navigator.createPopupLauncher(startPoint) { rateApp ->
            onActivityResult(rateApp)
        }
    }

    /**
     * If getTrigger returns null, nothing is attached and no error is logged.
     */
    fun addMutualListener() {
        rateAppHandler.getTrigger("MUTUAL_TRIGGER")?.addListener(triggerListener)
    }

    fun addGiftListener() {
        rateAppHandler.getTrigger("GIFT_TRIGGER")?.addListener(triggerListener)
    }

    /**
     * If the trigger is not a ProfileTrigger, the as? cast gives null and the call is skipped.
     */
    fun addProfileListener() {
        (rateAppHandler.getTrigger("PROFILE_TRIGGER") as? ProfileTrigger)?.addProfileOpenListener(triggerListener)
    }

    /**
     * Passes the same triggerListener instance that the add methods registered.
     */
    fun removeProfileListener() {
        (rateAppHandler.getTrigger("PROFILE_TRIGGER") as? ProfileTrigger)?.removeProfileOpenListener(triggerListener)
    }

    fun addRateListener() {
        rateAppHandler.getTrigger("RATE_TRIGGER")?.addListener(triggerListener)
    }

    /**
     * Each of the three triggers is skipped independently if it is missing or has another type.
     */
    fun addTriggerListeners() {
        (
            rateAppHandler
                .getTrigger("CHAT_LAST_MESSAGE_TRIGGER") as? ChatLastMessageTrigger
            )?.attachLastMessageListener(triggerListener)
        (
            rateAppHandler
                .getTrigger("PROFILE_TRIGGER") as? ProfileTrigger
            )?.attachProfileListener(triggerListener)
        (
            rateAppHandler
                .getTrigger("CHAT_TRIGGER") as? ChatTrigger
            )?.attachChatListener(triggerListener)
    }

    /**
     * Passes the listener to the chat trigger together with the loaded messages.
     */
    fun onChatMessagesLoaded(messages: List<Message>) {
        (
            rateAppHandler
                .getTrigger("CHAT_TRIGGER") as? ChatTrigger
            )?.onMessagesLoaded(triggerListener, messages)
    }

    /**
     * Passes only the new messages, with the listener, to the last-message trigger.
     */
    fun onNewChatMessages(newMessages: List<Message>) {
        (
            rateAppHandler
                .getTrigger("CHAT_LAST_MESSAGE_TRIGGER") as? ChatLastMessageTrigger
            )?.onNewMessages(
            triggerListener,
            newMessages
        )
    }

    fun removeChatListener() {
        (rateAppHandler.getTrigger("CHAT_TRIGGER") as? ChatTrigger)?.removeChatListener(triggerListener)
    }
}
