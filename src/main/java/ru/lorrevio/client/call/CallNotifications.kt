package ru.lorrevio.client.call

import android.app.NotificationManager
import android.content.Context
import android.os.Build
import androidx.core.app.NotificationManagerCompat
import ru.lorrevio.client.android.notifications.NotificationChannelsController

/**
 * Whether the user lets the app ring for incoming calls: notifications are on for the app and,
 * where channels exist, the incoming call channel is not switched off.
 */
fun areCallNotificationsEnabled(context: Context, channelsController: NotificationChannelsController): Boolean {
    val manager = NotificationManagerCompat.from(context)
    if (!manager.areNotificationsEnabled()) {
        return false
    }
    if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
        return true
    }
    val channel = manager.getNotificationChannel(channelsController.getIncomingCallChannelId())
    return channel == null || channel.importance != NotificationManager.IMPORTANCE_NONE
}
