/*
 * Builds a NoticeView bound to a new NoticePresenter, adds it to the root, and calls back only
 * after the view's first layout.
 */
package ru.lorrevio.client.v3.ui.widget.notice.view

import android.view.ViewGroup

import javax.inject.Inject
import javax.inject.Singleton

import ru.lorrevio.client.v3.ui.widget.notice.presenter.NoticePresenter
import ru.lorrevio.client.v3.ui.widget.notice.view.notification.Notification

@Singleton
class NoticeViewFactory @Inject constructor() : INoticeViewFactory {

    override fun createNoticeView(
        root: ViewGroup,
        model: Notification,
        listener: INoticeViewFactory.OnNoticeCreateListener,
    ) {
        val view = NoticeView(root.context).apply {
            bind(
                model,
                NoticePresenter(this)
            )
            // The callback needs a measured height, so it waits for the layout that follows the
            // addView below.
            viewTreeObserver.addOnGlobalLayoutListener(
                NoticeViewLayoutListener(
                    this,
                    listener,
                    model
                )
            )
        }
        root.addView(view)
    }
}
