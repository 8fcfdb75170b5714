/*
 * Finishes a notice view's setup after its first layout, then hands it to the creation callback.
 */
package ru.lorrevio.client.v3.ui.widget.notice.view

import android.view.ViewTreeObserver

import ru.lorrevio.client.v2.view.support.utility.WindowUtility
import ru.lorrevio.client.v3.ui.widget.notice.view.notification.Notification

class NoticeViewLayoutListener(
    private val view: NoticeView,
    private val listener: INoticeViewFactory.OnNoticeCreateListener,
    private val notification: Notification,
) : ViewTreeObserver.OnGlobalLayoutListener {

    override fun onGlobalLayout() {
        // Removed first so this runs only once, even though later layouts happen.
        view.viewTreeObserver.removeOnGlobalLayoutListener(this)
        // Moves the view up by its own height so it starts just above the top edge.
        view.y = -view.height.toFloat()
        view.setPadding(
            view.paddingStart,
            view.paddingTop + WindowUtility.getStatusBarHeight(view.resources),
            view.paddingEnd,
            view.paddingBottom
        )
        listener.onNoticeCreated(view, notification)
    }
}
