/*
 * Forwards push events to the Mindbox SDK, but only when Logger.runIfMambaBrand runs its block;
 * each method treats a null result from it as the not-brand case and logs that. Opening intents
 * are matched by a unique push key extra. Incoming messages are reported and then rendered by
 * Mindbox with the channel and launch settings held in the fields, and new tokens are passed on.
 * Subclasses supply only extractUniqueId, which turns a platform-specific message into the key
 * Mindbox tracks.
 */
package ru.lorrevio.client.v3.domain.interactors

import android.app.Activity
import android.content.Intent
import cloud.mindbox.mobile_sdk.Mindbox
import ru.lorrevio.client.MambaApplication
import ru.lorrevio.client.android.notifications.NotificationChannelsController
import ru.lorrevio.client.v3.ui.splash.SplashActivity
import unnamed.Logger
import unnamed.PushInteractor

internal abstract class MindBoxBaseInteractor : PushInteractor {

    companion object {}

    /**
     * The channel id and the channel name resource are read once, when the interactor is
     * constructed.
     */
    private val channelId: String = NotificationChannelsController.getPushChannelId()

    private val activityMap: Map<String, Class<out Activity>> = emptyMap()
    private val notificationIconResId: Int = 2131233929
    private val notificationChannelNameResId: Int = NotificationChannelsController.getPushChannelNameResId()

    private val notificationTag: String = ""
    /**
     * The activity started when the user taps a notification rendered by Mindbox.
     */
    private val launchActivityClass: Class<SplashActivity> = SplashActivity::class.java

    override fun handleOpenIntent(intent: Intent) {
        Logger.runIfMambaBrand(this) {
            Logger.debug(this, "MINDBOX", "Check if this Mindbox Notification redirection...")
            MambaApplication.getContext()?.let { context ->
                val uniqKey = intent.getStringExtra("uniq_push_key")
                uniqKey?.let {
                    Logger.debug(this, "MINDBOX", "it's Mindbox Notification. Notify #onPushClicked")
                    val buttonUniqKey = intent.getStringExtra("uniq_push_button_key")
                    // A button click is reported with the button key only when that key is present
                    // and differs from the push key.
                    if (buttonUniqKey != null && uniqKey != buttonUniqKey) {
                        Logger.debug(
                            this,
                            "MINDBOX",
                            "Redirected with Button. Notify #onPushClicked with buttonUniqKey"
                        )
                        Mindbox.onPushClicked(context, uniqKey, buttonUniqKey)
                    }
                    Mindbox.onPushClicked(context, uniqKey, "")
                } ?: Logger.debug(this, "MINDBOX", "Looks like this isn't Mindbox redirection.")
            } ?: Logger.error(this, IllegalStateException("ApplicationContext Unavailable"))
        } ?: Logger.debug(this, "MINDBOX", "Ignore Intent because it isn't Mamba Brand")
    }

    /**
     * A null id skips onPushReceived, but the message is still passed to handleRemoteMessage
     * below.
     */
    abstract fun extractUniqueId(remoteMessage: Any): String?

    override fun renderPushMessage(remoteMessage: Any): Boolean {
        Logger.debug(this, "MINDBOX", "Process RemoteMessage with Mindbox...")
        val rendered = Logger.runIfMambaBrand(this) {
            extractUniqueId(remoteMessage)?.let {
                Logger.debug(this, "MINDBOX", "Push uniqueId=" + it)
                Logger.debug(this, "MINDBOX", "Notify #onPushReceived")

                // The application context is passed as returned, with no null check in this step.
                Mindbox.onPushReceived(MambaApplication.getContext(), it)
            }

            MambaApplication.getContext()?.let {
                val result = Mindbox.handleRemoteMessage(
                    it,
                    remoteMessage,
                    channelId,
                    it.resources.getString(notificationChannelNameResId),
                    notificationIconResId,
                    launchActivityClass,
                    notificationTag, activityMap
                )
                Logger.debug(this, "MINDBOX", "Succeed to render Message with MindBox: $result")
                // The SDK's result becomes the block's value, and a missing context yields false
                // instead.
                result
            } ?: run {
                Logger.warn(this, "MINDBOX", "Context unavailable")
                false
            }
        }
        // A null here means the block did not run, so the message is reported as not rendered.
        return rendered ?: run {
            Logger.debug(this, "MINDBOX", "Ignore RemoteMessage because it isn't Mamba Brand")
            false
        }
    }

    override fun updateToken(token: String) {
        Logger.runIfMambaBrand(this) {
            Logger.debug(this, "MINDBOX", "Pass new Push Token to Mindbox")
            // The context is passed without a null check, unlike the context lookup in
            // handleOpenIntent.
            Mindbox.updatePushToken(MambaApplication.getContext(), token)
        } ?: run {
            Logger.debug(this, "MINDBOX", "Ignore Push token because it isn't Mamba Brand")
        }
    }
}
