/*
 * A showable, swipeable notice view that exposes the notification it displays.
 */
package ru.lorrevio.client.v3.ui.widget.notice.view

import ru.lorrevio.client.v3.ui.widget.notice.view.notification.Notification

interface INoticeView : Swipeable, Showable {
    val notification: Notification?
}
