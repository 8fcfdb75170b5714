/*
 * Keeps at most one notice visible by calling setGone on the previous one whenever a new one is
 * bound. dismissMatching swipes that current notice away before deferring to the base strategy.
 */
package ru.lorrevio.client.v3.ui.widget.notice.presenter

import android.view.View
import java.lang.ref.WeakReference
import javax.inject.Inject
import ru.lorrevio.client.v2.view.setGone
import ru.lorrevio.client.v3.ui.widget.notice.view.Direction
import ru.lorrevio.client.v3.ui.widget.notice.view.INoticeView
import ru.lorrevio.client.v3.ui.widget.notice.view.INoticeViewFactory
import ru.lorrevio.client.v3.ui.widget.notice.view.notification.Notification

/**
 * This strategy display only one Notice at the time. If there is another notice shown, it will be removed.
 *
 * @see [bindNotice]
 */
class ShowOnlyOneNoticeStrategy @Inject constructor(
    viewFactory: INoticeViewFactory
) : ShowNoticeQueueStrategy(viewFactory) {

    /**
     * Held weakly, so a discarded notice view isn't kept alive only for this check.
     */
    private var currentView: WeakReference<INoticeView>? = null

    /**
     * The current notice is checked first; if it matches, it slides out upward and the base
     * strategy is not consulted.
     */
    override fun dismissMatching(predicate: (noticeView: INoticeView) -> Boolean) {
        currentView?.get()?.let {
            if (predicate(it)) {
                it.swipe(Direction.UP)
                return
            }
        }
        super.dismissMatching(predicate)
    }

    override fun bindNotice(noticeView: INoticeView, notice: Notification) {
        (currentView?.get() as? View)?.setGone()
        noticeView.show(Direction.UP)
        currentView = WeakReference(noticeView)
    }
}
