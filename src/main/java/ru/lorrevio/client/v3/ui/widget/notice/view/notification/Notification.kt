package ru.lorrevio.client.v3.ui.widget.notice.view.notification

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

/**
 * Базовый класс для отображения уведомления в любой точке приложения
 *
 * @property showInterval интервал показа уведомления.
 *
 */
abstract class Notification(val showInterval: NotificationShowInterval = NotificationShowInterval.DEFAULT_INTERVAL) {

    /**
     * Жизненный цикл уведомления
     *
     * [onClosed] вызывается при закрытии уведомления
     * [NotificationView] отображаемое к юзеру уведомление с учётом [modifier]
     *
     */
    open fun onClosed() {}

    /**
     * Subclasses draw the notice here; the caller's modifier comes first, so any padding a
     * subclass appends is applied inside the caller's own modifiers.
     */
    @Composable
    abstract fun NotificationView(modifier: Modifier)

}
