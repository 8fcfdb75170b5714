// Stand-in for the missing part of the edna chat center SDK: handles the chat's pushes and push
// tokens. A push is published on pushBundleStateFlow; ChatCenterUI takes it from there (once per
// message id) and hands it back to handlePushMessage(context, bundle), which shows it.
package edna.chatcenter.ui.visual

import android.content.Context
import android.os.Bundle
import edna.chatcenter.core.controllers.UnreadMessagesController
import edna.chatcenter.core.logger.LoggerEdna
import edna.chatcenter.core.preferences.Preferences
import edna.chatcenter.ui.visual.workers.NotificationWorker
import kotlinx.coroutines.flow.MutableStateFlow

class ChatCenterPushMessageHelper {
    /** Stores the Firebase token the chat registers the device with. */
    fun setInternalFcmToken(token: String) {
        Preferences.saveFCMToken(token)
        fcmTokenStateFlow.value = token
    }

    fun setInternalHcmToken(token: String) {
        Preferences.saveHCMToken(token)
        hcmTokenStateFlow.value = token
    }

    fun handlePushMessage(data: Map<String, String>) {
        handlePushMessage(Bundle().apply { data.forEach { (key, value) -> putString(key, value) } })
    }

    /** Publishes the push to be shown. */
    fun handlePushMessage(bundle: Bundle) {
        pushBundleStateFlow.value = bundle
    }

    /** Shows the push and recounts the unread messages. */
    fun handlePushMessage(context: Context, bundle: Bundle) {
        val text = bundle.getString("alert") ?: bundle.getString("message") ?: bundle.getString("text")
        if (text.isNullOrBlank()) {
            LoggerEdna.info("Push without text; nothing to show")
        } else {
            NotificationWorker.showNotification(context, bundle.getString("title"), text, bundle.getString("appMarker"))
        }
        UnreadMessagesController.refreshUnreadMessagesCount()
    }

    companion object {
        val fcmTokenStateFlow = MutableStateFlow<String?>(null)
        val hcmTokenStateFlow = MutableStateFlow<String?>(null)
        val pushBundleStateFlow = MutableStateFlow<Bundle?>(null)
    }
}
