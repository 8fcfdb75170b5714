package ru.lorrevio.client.v3.ui.widget.notice.view.notification

import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.windowInsetsPadding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import ru.lorrevio.client.v3.ui.common.compose.ui.component.IncomingCallToastBar

/**
 * Состояние адаптере для отображения уведомления о входящем звонке
 *
 * @param name имя звонящий
 * @param imageUrl url аватара звонящего
 * @param onNoticeClosed callback, вызываемый, когда уведомление будет закрыто
 * @param onAcceptCall callback, вызываемый, когда пользователь примет звонок
 * @param onDeclineCall callback, вызываемый, когда пользователь отклонит звонок
 *
 */
class IncomingCallNotification(
    val name: String,
    val imageUrl: String?,
    var onNoticeClosed: (() -> Unit)?,
    var onAcceptCall: (() -> Unit)?,
    var onDeclineCall: (() -> Unit)?,
) : Notification(NotificationShowInterval.NO_INTERVAL) {

    /**
     * Uses NO_INTERVAL, unlike the other notices, which take the default.
     */
    @Composable
    override fun NotificationView(modifier: Modifier) {
        // Each button runs its callback once and then clears every callback, so a repeated click
        // or a later close does nothing.
        IncomingCallToastBar(
            userName = name,
            avatarUrl = imageUrl,
            onAcceptCallClick = {
                onAcceptCall?.invoke()
                clearCallbacks()
            },
            onDeclineCallClick = {
                onDeclineCall?.invoke()
                clearCallbacks()
            },
            modifier = modifier
                .padding(horizontal = 16.dp, vertical = 16.dp)
                .windowInsetsPadding(WindowInsets.systemBars)
        )
    }

    /**
     * Only onNoticeClosed runs here. After an accept or decline it is already null, so closing the
     * notice does not report a second outcome.
     */
    override fun onClosed() {
        onNoticeClosed?.invoke()
    }

    /**
     * Sets all three callbacks to null, which also drops the references the lambdas hold.
     */
    fun clearCallbacks() {
        onNoticeClosed = null
        onAcceptCall = null
        onDeclineCall = null
    }

}
