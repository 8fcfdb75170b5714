/*
 * Shows notices through the base strategy, but holds back those whose activity is finishing and
 * replays them when a new current activity is posted. The activity LiveData is observed with the
 * process lifecycle owner, and each non-null value triggers a flush of the pending queue. Every
 * notice is bound by sliding it in from the top.
 */
package ru.lorrevio.client.v3.ui.widget.notice.presenter

import android.app.Activity
import android.view.View
import androidx.lifecycle.ProcessLifecycleOwner
import java.util.concurrent.ConcurrentLinkedQueue
import ru.lorrevio.client.MambaApplication
import ru.lorrevio.client.v3.ui.widget.notice.view.Direction
import ru.lorrevio.client.v3.ui.widget.notice.view.INoticeView
import ru.lorrevio.client.v3.ui.widget.notice.view.INoticeViewFactory
import ru.lorrevio.client.v3.ui.widget.notice.view.notification.Notification

/**
 * Strategy that saves notices call and shows in first possible activity moment
 *
 * @param viewFactory see [INoticeViewFactory]
 */
open class ShowNoticeQueueStrategy(
    viewFactory: INoticeViewFactory
) : BaseShowNoticeStrategy(viewFactory) {
    /**
     * Thread-safe queue of held notices, each paired with its callbacks.
     */
    private val pendingQueue = ConcurrentLinkedQueue<Pair<Notification, Listeners>>()

    init {
        MambaApplication.getCurrentActivityLiveData().observe(ProcessLifecycleOwner.get()) {
            if (it != null) {
                flushPending(it)
            }
        }
    }

    override fun showNotice(
        activity: Activity,
        notice: Notification,
        clickListener: (view: View) -> Unit,
        showListener: ((view: View) -> Unit)?
    ) {
        // Notices for a finishing activity are kept, callbacks included, until the next activity
        // is posted.
        if (activity.isFinishing) {
            pendingQueue.add(notice to Listeners(clickListener, showListener))
            return
        }
        super.showNotice(activity, notice, clickListener, showListener)
    }

    override fun bindNotice(noticeView: INoticeView, notice: Notification) {
        noticeView.show(Direction.UP)
    }

    private fun flushPending(newActivity: Activity) {
        // Runs only for the size at entry, so a notice that showNotice queues again because the
        // new activity is also finishing waits for the next activity instead of looping forever; a
        // null poll is skipped.
        for (i in 0 until pendingQueue.size) {
            val p = pendingQueue.poll() ?: continue
            val notification = p.first
            val listeners = p.second

            showNotice(
                newActivity,
                notification,
                listeners.clickListener,
                listeners.showListener
            )
        }
    }


    private data class Listeners(
        val clickListener: (view: View) -> Unit,
        val showListener: ((view: View) -> Unit)?
    )
}
