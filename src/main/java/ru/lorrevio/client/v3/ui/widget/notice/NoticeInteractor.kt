/*
 * Gives callers one place to show and remove in-app notices. Each public show method builds or
 * receives a Notification and wraps the caller's optional click listener, then every show path
 * reaches the private showNotice, which hands the notice and the wrapped listener to the injected
 * ShowNoticeStrategy. With BaseShowNoticeStrategy, that wrapped listener becomes the notice view's
 * click handler. Resource-id variants turn their ids into strings through the Activity before
 * building a DefaultNotification. Removal works the same way, passing a predicate over notice
 * views to the strategy.
 */
package ru.lorrevio.client.v3.ui.widget.notice

import android.app.Activity
import android.view.View
import androidx.annotation.StringRes
import javax.inject.Inject
import javax.inject.Singleton
import ru.lorrevio.client.R
import ru.lorrevio.client.v2.utils.logTrace
import ru.lorrevio.client.v3.ui.widget.notice.presenter.ShowNoticeStrategy
import ru.lorrevio.client.v3.ui.widget.notice.view.Direction
import ru.lorrevio.client.v3.ui.widget.notice.view.INoticeView
import ru.lorrevio.client.v3.ui.widget.notice.view.Swipeable
import ru.lorrevio.client.v3.ui.widget.notice.view.notification.ChatMessageNotification
import ru.lorrevio.client.v3.ui.widget.notice.view.notification.DefaultNotification
import ru.lorrevio.client.v3.ui.widget.notice.view.notification.IncomingCallNotification
import ru.lorrevio.client.v3.ui.widget.notice.view.notification.Notification

/**
 * Consumer-oriented entry point for showing notices.
 * Delegates display to [ShowNoticeStrategy].
 */
@Singleton
class NoticeInteractor @Inject constructor(
        private val strategy: ShowNoticeStrategy
) {

    /**
     * What removal means, and whether anything happens at all, is decided by the strategy's
     * dismissMatching; BaseShowNoticeStrategy's own version does nothing.
     */
    private fun removeNotifications(predicate: (INoticeView) -> Boolean) {
        strategy.dismissMatching(predicate)
    }

    fun removeCallNotifications() {
        // Matches only views whose bound notification is an IncomingCallNotification, so chat and
        // default notices are left in place.
        removeNotifications { it.isIncomingCallNotice() }
    }

    /**
     * On tap the notice first swipes itself up, then the caller's listener, if one was given,
     * receives the same view.
     */
    fun showChatMessageNotice(activity: Activity, notice: ChatMessageNotification, listener: ((View) -> Unit)?) {
        showNotice(activity, notice, listener = { v ->
            dismissNoticeView(listener, v)
        })
    }

    /**
     * Uses the same title as showNetworkError; only the message text differs.
     */
    fun showNetworkErrorLight(activity: Activity) {
        showNoticeOfTypeRes(
                activity,
                R.string.network_connection_lost_title,
                R.string.network_error_text_light
        )
    }

    fun showNetworkError(activity: Activity) {

        showNoticeOfTypeRes(
                activity,
                R.string.network_connection_lost_title,
                R.string.network_error_text
        )
    }

    fun showErrorNotice(activity: Activity) {
        showNoticeOfTypeRes(
                activity,
                R.string.error_title,
                R.string.error_unknown_try_begin
        )
    }

    fun showComplaintSent(activity: Activity) {
        showNoticeOfTypeRes(
                activity,
                R.string.stream_complaint_sent_title,
                R.string.stream_complaint_sent_message
        )
    }

    fun showMessageFailed(activity: Activity) {
        showNoticeOfTypeRes(
                activity,
                R.string.error_title,
                R.string.stream_message_send_failed
        )
    }

    fun showDiamondsNotice(activity: Activity) {
        showDiamonsNoticeRes(
                activity,
                R.string.notice_diamonds_title,
                R.string.notice_diamonds_message
        )
    }

    /**
     * Both ids are resolved with activity.getString at call time, so the notice carries fixed text
     * rather than resource ids.
     */
    fun showNoticeOfTypeRes(activity: Activity, @StringRes title: Int,
                                    @StringRes message: Int) {
        showNoticeWithListener(activity, DefaultNotification.simpleNotification(activity.getString(title), activity.getString(message)))
    }

    fun showNoticeWithTitleRes(activity: Activity, @StringRes titleRes: Int,
                                 message: String) {
        showNoticeWithListener(activity, DefaultNotification.simpleNotification(activity.getString(titleRes), message))
    }

    fun showNoticeOfType(activity: Activity, title: String,
                                 message: String) {
        showNoticeWithListener(activity, DefaultNotification.simpleNotification(title, message))
    }

    /**
     * The click handler only logs, so tapping a call notice neither dismisses it nor calls anyone
     * back; taking it down is left to removeCallNotifications.
     */
    fun showIncomingCallNotice(activity: Activity, notice: IncomingCallNotification) {
        showNotice(activity, notice, listener = { v ->
            onCallNoticeClick(this, v)
        })
    }

    fun showWarningNoticeRes(activity: Activity, @StringRes title: Int,
                                    @StringRes message: Int) {
        showWarningNotice(activity, activity.getString(title), activity.getString(message))
    }

    fun showWarningNotice(activity: Activity, title: String,
                                 message: String) {
        showNoticeWithListener(activity, DefaultNotification.warningNotification(title, message))

    }

    /**
     * JvmOverloads gives Java callers a two-argument form with a null listener; even with null, a
     * tap still swipes the notice away.
     */
    @JvmOverloads
    fun showNoticeWithListener(activity: Activity, notice: DefaultNotification,
                               listener: ((View) -> Unit)? = null) {
        showNotice(activity, notice, listener = {
            dismissNoticeAndListen(listener, it)
        })
    }

    /**
     * No caller in this class passes showListener, so the strategy always receives null for it
     * from here.
     */
    private fun showNotice(
            activity: Activity,
            notice: Notification,
            listener: (View) -> Unit,
            showListener: ((View) -> Unit)? = null
    ) {
        strategy.showNotice(activity, notice, listener, showListener)
    }

    /**
     * Reached from showDiamondsNotice with the diamonds title and message ids, and ends in a
     * diamondsNotification rather than a simple one.
     */
    fun showDiamonsNoticeRes(activity: Activity, @StringRes title: Int,
                                     @StringRes message: Int) {
        showDiamonsNotice(activity, activity.getString(title), activity.getString(message))
    }

    fun showDiamonsNotice(activity: Activity, title: String,
                                  message: String) {
        showNoticeWithListener(activity, DefaultNotification.diamondsNotification(title, message))
    }

    companion object {
        private fun INoticeView.isIncomingCallNotice(): Boolean {
            val notice = this.notification
            return notice is IncomingCallNotification
        }

        private fun dismissNoticeView(listener: ((View) -> Unit)?, v: View) {
            // A view that is an INoticeView is also expected to be Swipeable. The swipe runs
            // before the listener, so the notice has already started leaving when the caller's
            // code runs. Views that are not INoticeView skip the swipe but still reach the
            // listener.
            if (v is INoticeView) {
                (v as Swipeable).swipe(Direction.UP)
            }
            listener?.invoke(v)
        }

        /**
         * The interactor is passed only for the logTrace call, and the clicked view is ignored.
         */
        private fun onCallNoticeClick(interactor: NoticeInteractor,
                                      @Suppress("UNUSED_PARAMETER") v: View) {
            logTrace(interactor, "Call notice clicked. Do nothing.")
        }

        /**
         * Same steps as dismissNoticeView, swipe up and then forward the view, but this one serves
         * the DefaultNotification paths through showNoticeWithListener.
         */
        private fun dismissNoticeAndListen(listener: ((View) -> Unit)?, v: View) {
            if (v is INoticeView) {
                (v as Swipeable).swipe(Direction.UP)
            }
            listener?.invoke(v)
        }
    }
}
