/*
 * Builds a notice view for a notification inside a root group and reports the finished view
 * through a callback instead of a return value.
 */
package ru.lorrevio.client.v3.ui.widget.notice.view

import android.view.ViewGroup

import ru.lorrevio.client.v3.ui.widget.notice.view.notification.Notification

interface INoticeViewFactory {

    fun createNoticeView(root: ViewGroup, model: Notification, listener: OnNoticeCreateListener)

    interface OnNoticeCreateListener {
        fun onNoticeCreated(noticeView: INoticeView, notice: Notification)
    }
}
