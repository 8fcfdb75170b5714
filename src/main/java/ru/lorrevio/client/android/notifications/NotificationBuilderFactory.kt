/*
 * Creates a new NotificationCompat.Builder on each call, bound to the injected Context and the
 * given channel id.
 */
package ru.lorrevio.client.android.notifications

import android.content.Context
import androidx.core.app.NotificationCompat
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class NotificationBuilderFactory @Inject constructor(
    private val context: Context
) {

    fun createBuilder(channelId: String): NotificationCompat.Builder {
        return NotificationCompat.Builder(context, channelId)
    }
}
