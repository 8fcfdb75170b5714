/*
 * Describes a general toast with a title, an optional description and an optional icon, and draws
 * it with NoticeToastBar. Its interval is handed to the Notification constructor, so it becomes
 * the inherited showInterval. The secondary constructor lets callers pass a drawable resource id,
 * which it wraps in ToastBarIcon.IconRes before delegating to the primary one. The companion
 * factories fix an icon per kind of message and leave interval at DEFAULT_INTERVAL.
 */
package ru.lorrevio.client.v3.ui.widget.notice.view.notification

import androidx.annotation.DrawableRes
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.systemBars
import androidx.compose.foundation.layout.windowInsetsPadding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import ru.lorrevio.client.R
import ru.lorrevio.client.v3.ui.common.compose.ui.component.NoticeToastBar
import ru.lorrevio.client.v3.ui.common.compose.ui.component.ToastBarIcon
import ru.lorrevio.client.v3.ui.common.compose.ui.component.ToastBarText

/**
 * Состояние адаптере для отображения уведомления в любой точке приложения
 *
 * @property title текст заголовка уведомления
 * @property description текст описания уведомления
 * @property icon иконка для отображения слева от заголовка
 * @property interval интервал показа уведомления
 *
 */
data class DefaultNotification(
    val title: String,
    val description: String? = null,
    val icon: ToastBarIcon?,
    val interval: NotificationShowInterval = NotificationShowInterval.DEFAULT_INTERVAL
) : Notification(interval) {

    // duplicate constructor to support Int-based resources
    constructor(
        title: String,
        description: String? = null,
        @DrawableRes iconRes: Int,
        interval: NotificationShowInterval = NotificationShowInterval.DEFAULT_INTERVAL
    ) : this(
        title = title,
        description = description,
        icon = ToastBarIcon.IconRes(iconRes = iconRes),
        interval = interval
    )

    @Composable
    override fun NotificationView(modifier: Modifier) {
        // The plain title string is wrapped in ToastBarText.Text, while description and icon pass
        // through as they are, nulls included; the padding order matches the other notifications,
        // with 16 dp on every side outside the system bar insets.
        NoticeToastBar(
            title = ToastBarText.Text(text = title),
            secondaryText = description,
            icon = icon,
            modifier = modifier
                .padding(horizontal = 16.dp, vertical = 16.dp)
                .windowInsetsPadding(WindowInsets.systemBars)
        )
    }

    /**
     * None of these factories passes interval, so each gets DEFAULT_INTERVAL, and each requires a
     * non-null description even though the property allows null. Naming the argument icon, not
     * iconRes, selects the primary constructor, so icon = null in simpleNotification does not
     * clash with the Int overload.
     */
    companion object {
        /**
         * Title and text only, with no icon.
         */
        fun simpleNotification(
            title: String,
            description: String
        ): DefaultNotification =
            DefaultNotification(
                title = title,
                description = description,
                icon = null,
            )

        /**
         * The four factories from here on differ only in the drawable resource wrapped as the
         * icon.
         */
        fun diamondsNotification(
            title: String,
            description: String
        ): DefaultNotification =
            DefaultNotification(
                title = title,
                description = description,
                icon = ToastBarIcon.IconRes(iconRes = R.drawable.ic_toast_bar_diamonds),
            )

        fun errorNotification(
            title: String,
            description: String
        ): DefaultNotification =
            DefaultNotification(
                title = title,
                description = description,
                icon = ToastBarIcon.IconRes(iconRes = R.drawable.ic_toast_bar_error),
            )

        fun warningNotification(
            title: String,
            description: String
        ): DefaultNotification =
            DefaultNotification(
                title = title,
                description = description,
                icon = ToastBarIcon.IconRes(iconRes = R.drawable.ic_toast_bar_warning),
            )

        fun successNotification(
            title: String,
            description: String
        ): DefaultNotification =
            DefaultNotification(
                title = title,
                description = description,
                icon = ToastBarIcon.IconRes(iconRes = R.drawable.ic_toast_bar_success),
            )
    }

}
