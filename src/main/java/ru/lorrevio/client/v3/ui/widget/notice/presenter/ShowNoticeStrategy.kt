package ru.lorrevio.client.v3.ui.widget.notice.presenter

import android.app.Activity
import android.view.View
import ru.lorrevio.client.v3.ui.widget.notice.view.INoticeView
import ru.lorrevio.client.v3.ui.widget.notice.view.notification.Notification

/**
 * An implementation decides how notices in an activity are queued, replaced or stacked.
 */
interface ShowNoticeStrategy {

    /**
     * Show notice in an [activity].
     * @param activity is using for obtain views and show notices
     * @param notice is an object to show
     * @param clickListener is a listener for the notice click
     * @param showListener is an optional listener for the notice showing
     */
    fun showNotice(
        activity: Activity,
        notice: Notification,
        clickListener: (view: View) -> Unit,
        showListener: ((view: View) -> Unit)?
    )

    /**
     * Dismiss matching notices
     */
    fun dismissMatching(predicate: (noticeView: INoticeView) -> Boolean)
}
