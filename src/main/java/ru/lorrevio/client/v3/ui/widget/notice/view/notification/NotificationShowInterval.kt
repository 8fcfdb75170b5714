package ru.lorrevio.client.v3.ui.widget.notice.view.notification

/**
 * How long a notification stays on screen before it hides by itself (see NoticeView); NO_INTERVAL
 * keeps it until the user acts, as for an incoming call.
 */
enum class NotificationShowInterval {
    DEFAULT_INTERVAL,
    LONG_INTERVAL,
    NO_INTERVAL;

    fun hasInterval(): Boolean = this != NO_INTERVAL
}
