// Stand-in for the missing part of the edna chat center SDK: the chat's notifications.
package edna.chatcenter.ui.visual.workers

import android.app.NotificationChannel
import android.app.NotificationManager
import android.content.Context
import android.os.Build
import androidx.core.app.NotificationCompat
import edna.chatcenter.core.serviceLocator.core.LocatorContext
import edna.chatcenter.ui.R
import edna.chatcenter.ui.visual.ChatConfig
import edna.chatcenter.ui.visual.uiStyle.getFlows

object NotificationWorker {
    private const val CHANNEL_ID = "edna_chat_center"
    private const val NOTIFICATION_ID = 0xEDA

    /** Creates the chat's notification channel, with the config's importance. */
    fun init(context: Context) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) return
        val config = LocatorContext.locator.resolveInstanceOrNull(ChatConfig::class)?.instance as? ChatConfig
        val channel = NotificationChannel(
            CHANNEL_ID,
            context.getString(R.string.ecc_push_title),
            config?.notificationImportance ?: NotificationManager.IMPORTANCE_DEFAULT,
        )
        context.getSystemService(NotificationManager::class.java)?.createNotificationChannel(channel)
    }

    /** Shows [text] from the operator; a tap opens what the config's intent creator gives. */
    fun showNotification(context: Context, title: String?, text: String, appMarker: String?) {
        val style = context.getFlows().chatFlow.smallPushes
        val config = LocatorContext.locator.resolveInstanceOrNull(ChatConfig::class)?.instance as? ChatConfig
        val notification = NotificationCompat.Builder(context, CHANNEL_ID)
            .setSmallIcon(style.iconResId)
            .setContentTitle(title ?: style.defaultContentTitle)
            .setContentText(text)
            .setAutoCancel(true)
            .setContentIntent(config?.pendingIntentCreator?.create(context, appMarker))
            .build()
        context.getSystemService(NotificationManager::class.java)?.notify(NOTIFICATION_ID, notification)
    }

    fun removeNotification(context: Context) {
        context.getSystemService(NotificationManager::class.java)?.cancel(NOTIFICATION_ID)
    }
}
