/*
 * Holds one received chat message with its sender's details and draws it as a toast via
 * ChatMessageToastBar. It calls Notification() with no argument, so showInterval is the base
 * default, DEFAULT_INTERVAL, and onClosed stays the base no-op.
 */
package ru.lorrevio.client.v3.ui.widget.notice.view.notification

import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.systemBars
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.windowInsetsPadding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import ru.lorrevio.client.v3.ui.common.compose.ui.component.ChatMessageToastBar

/**
 * Состояние адаптере для отображения уведомления о получении сообщения
 *
 * @param name имя отправителя сообщения
 * @param message сообщение
 * @param photoUrl url аватара отправителя
 *
 */
data class ChatMessageNotification(
    val name: String,
    val online: Boolean,
    val photoVerified: Boolean,
    val locationLastAccess: String,
    val message: String,
    val photoUrl: String?,
    val isIncognito: Boolean,
    val age: Int?,
) : Notification() {

    @Composable
    override fun NotificationView(modifier: Modifier) {
        // Order matters: the caller's modifier wraps 16 dp on every side, which wraps the system
        // bar insets, so the bar sits 16 dp inside the area clear of the status and navigation
        // bars.
        ChatMessageToastBar(
            userName = name,
            age = age,
            isOnline = online,
            isVerified = photoVerified,
            locationLastAccess = locationLastAccess,
            userMessage = message,
            avatarUrl = photoUrl,
            isIncognito = isIncognito,
            modifier = modifier
                .padding(horizontal = 16.dp, vertical = 16.dp)
                .windowInsetsPadding(WindowInsets.systemBars)
        )

    }
}
