/*
 * Hosts one notification's Compose content in a frame layout and drives its lifetime through a
 * presenter. bind must come first: it adds the content, stores the notification and installs the
 * presenter, which then receives this view's touches and reports shown, click, swipe-progress and
 * swiped events back. A shown event, or swipe progress of zero, starts an auto-dismiss timer held
 * in job, and any other progress cancels it. When the timer expires it asks the presenter to swipe
 * the notice up. A reported swipe removes the view from its parent, and detaching tells the
 * notification it was closed.
 */
package ru.lorrevio.client.v3.ui.widget.notice.view

import android.content.Context
import android.os.Handler
import android.util.AttributeSet
import android.view.Gravity
import android.view.ViewGroup
import android.widget.FrameLayout

import androidx.compose.ui.Modifier

import kotlin.math.abs

import kotlinx.coroutines.Job

import ru.lorrevio.client.util.LogHelper
import ru.lorrevio.client.util.delayOnView
import android.os.Looper
import ru.lorrevio.client.v3.ui.common.compose.utils.supportComposeView
import ru.lorrevio.client.v3.ui.widget.notice.presenter.INoticePresenter
import ru.lorrevio.client.v3.ui.widget.notice.view.notification.Notification
import ru.lorrevio.client.v3.ui.widget.notice.view.notification.NotificationShowInterval

class NoticeView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr), INoticeView {

    private val handler = Handler(Looper.getMainLooper())
    /**
     * Setting this makes the presenter the touch listener and gives it a callback bridge to this
     * view. Setting null clears only the touch listener.
     */
    private var presenter: INoticePresenter? = null
        set(value) {
            setOnTouchListener(value)
            value?.setListener(object : INoticePresenter.Listener {
                override fun onShown() {
                    handleShown()
                }

                override fun onClick() {
                    performClick()
                }

                override fun onSwipeProgress(direction: INoticePresenter.PlaneType, progress: Float) {
                    notifyMove(this@NoticeView, direction, progress)
                }

                // Ends in removeNotice, which drops the presenter and detaches the view.
                override fun onSwiped(direction: Direction) {
                    notifySwiped(this@NoticeView, direction)
                }
            })
            field = value
        }
    /**
     * At most one timer is pending, because every place that starts one cancels the previous one
     * first.
     */
    private var job: Job? = null

    override var notification: Notification? = null
        private set

    /**
     * Turns the interval into a dismiss delay, for example LONG_INTERVAL gives 9000 ms.
     */
    private fun intervalToMillis(interval: NotificationShowInterval): Long {
        return when (interval) {
            NotificationShowInterval.DEFAULT_INTERVAL -> 5000L
            NotificationShowInterval.LONG_INTERVAL -> 9000L
            NotificationShowInterval.NO_INTERVAL -> 0L
        }
    }

    fun bind(
        model: Notification,
        presenter: INoticePresenter,
    ) {
        initLayout(model)
        notification = model
        this.presenter = presenter
    }

    /**
     * The content is pinned to the top and wraps its own height. The view itself fills its
     * parent's width.
     */
    private fun initLayout(model: Notification) {
        val view = supportComposeView {
            model.NotificationView(Modifier)
        }
        val params = LayoutParams(
            LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT
        ).apply {
            gravity = Gravity.TOP
        }
        addView(view, params)
        layoutParams = LayoutParams(
            LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT
        )
    }

    /**
     * Runs on every detach, including the removal in removeNotice, so the notification hears it
     * was closed.
     */
    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        notification?.onClosed()
    }

    /**
     * show and swipe only delegate, so they do nothing before bind or after removeNotice has
     * cleared the presenter.
     */
    override fun show(from: Direction) {
        presenter?.show(from)
    }

    override fun swipe(direction: Direction) {
        presenter?.swipe(direction)
    }

    fun onMove(direction: INoticePresenter.PlaneType, progress: Float) {
        LogHelper.logWarning(
            TAG, "On notice move: direction = $direction, progress = $progress"
        )
        // Fades with distance and ignores the sign of progress: 0 gives alpha 1.6, 0.5 or -0.5
        // gives 1.1, and 1 gives 0.6.
        val alpha = 1.6F - abs(progress)
        setAlpha(alpha)

        // Если прогресс перемещения = 0, то запускается таймер на авто удаление уведомления
        if (notification?.showInterval?.hasInterval() == true) {
            // Progress of zero restarts the full countdown; any nonzero progress cancels it, so
            // moving a notice stops the timer.
            if (progress == 0F) {
                val interval =
                    notification?.showInterval ?: NotificationShowInterval.DEFAULT_INTERVAL
                // The earlier job is cancelled before a new timer starts.
                job?.cancel()
                job = delayOnView(intervalToMillis(interval)) { dismissAfterMove(this) }
            } else {
                job?.cancel()
            }
        }
    }

    /**
     * Reached through the presenter's onShown callback, and replaces any pending timer.
     */
    fun handleShown() {
        LogHelper.logWarning(TAG, "On notice showed")

        // Если отображение произошло и у уведомления есть интервал показа, то запускается таймер на авто удаление уведомления
        if (notification?.showInterval?.hasInterval() == true) {
            val interval = notification?.showInterval ?: NotificationShowInterval.DEFAULT_INTERVAL
            job?.cancel()
            job = delayOnView(intervalToMillis(interval)) { dismissAfterShown(this) }
        }
    }

    fun handleSwiped(direction: Direction) {
        LogHelper.logWarning(TAG, "On notice swiped: direction = $direction")
        removeNotice()
    }

    /**
     * Cancels the timer only when the notification has an interval. It then drops the presenter
     * and the click listener and removes the view from its parent, which triggers
     * onDetachedFromWindow.
     */
    private fun removeNotice() {
        notification?.takeIf {
            it.showInterval?.hasInterval() == true
        }?.let {
            job?.cancel()
        }
        presenter = null
        setOnClickListener(null)
        (this.parent as? ViewGroup)?.removeView(this)
        LogHelper.logWarning(TAG, "On notice removed")
    }

    private val dismissRunnable = Runnable {
        notifyDismiss(this)
    }

    companion object {

        private fun notifyMove(
            view: NoticeView, type: INoticePresenter.PlaneType, progress: Float
        ) {
            view.onMove(type, progress)
        }

        private fun notifySwiped(view: NoticeView, direction: Direction) {
            view.handleSwiped(direction)
        }

        private fun notifyDismiss(view: NoticeView) {
            view.swipe(Direction.UP)
        }

        private fun dismissAfterMove(view: NoticeView) {
            view.swipe(Direction.UP)
        }

        private fun dismissAfterShown(view: NoticeView) {
            view.swipe(Direction.UP)
        }

        private val TAG = NoticeView::class.java.simpleName
    }
}
