package ru.lorrevio.client.v3.ui.widget.notice.presenter

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import ru.lorrevio.client.v3.ui.widget.notice.view.INoticeView
import ru.lorrevio.client.v3.ui.widget.notice.view.INoticeViewFactory
import ru.lorrevio.client.v3.ui.widget.notice.view.notification.Notification

/**
 * Template base class for [ShowNoticeStrategy] implementations.
 * Contains all common logic: root group lookup, view creation/binding, listener wiring.
 *
 * Subclasses must override [bindNotice] to bind the created notice view.
 *
 * @param viewFactory factory for creating notice views
 */
abstract class BaseShowNoticeStrategy(
        protected val viewFactory: INoticeViewFactory
) : ShowNoticeStrategy {

    /**
     * Shows the notice in the activity's window root. Subclasses change how the view is bound, not
     * where it goes.
     */
    override fun showNotice(
            activity: Activity,
            notice: Notification,
            clickListener: (View) -> Unit,
            showListener: ((View) -> Unit)?
    ) {
        showNoticeInActivity(activity, notice, clickListener, showListener)
    }

    /**
     * Notices shown through this base class can't be removed by predicate, so the interactor's
     * remove calls do nothing here.
     */
    override fun dismissMatching(predicate: (INoticeView) -> Boolean) {
        // No-op. Subclasses can override if dismissal is needed.
    }

    /**
     * Returns the root view group of the activity window, falling back to the content view.
     */
    protected fun getRootGroup(activity: Activity): ViewGroup? {
        // The decor view's root is normally a ViewGroup. The content view lookup only covers the
        // case where it isn't, and can return null.
        val root: View = activity.window.decorView.rootView
        return if (root is ViewGroup) root else activity.findViewById(android.R.id.content)
    }

    /**
     * Shows a notice in the decor root of the activity window.
     */
    protected fun showNoticeInActivity(
            activity: Activity,
            notice: Notification,
            clickListener: (View) -> Unit,
            showListener: ((View) -> Unit)?
    ) {
        // If no root group is found, the notice is dropped without error and neither listener is
        // called.
        getRootGroup(activity)?.let { root ->
            showNoticeInGroup(root, notice, clickListener, showListener)
        }
    }

    /**
     * Shows a notice in the provided root group.
     */
    private fun showNoticeInGroup(
            root: ViewGroup,
            notice: Notification,
            listener: (View) -> Unit,
            showListener: ((View) -> Unit)?
    ) {
        // The view may be delivered through the callback rather than returned, so all wiring
        // happens inside onNoticeCreated.
        viewFactory.createNoticeView(root, notice, object : INoticeViewFactory.OnNoticeCreateListener {
            override fun onNoticeCreated(noticeView: INoticeView, n: Notification) {
                (noticeView as View).setOnClickListener { listener.invoke(it) }
                // Binding comes after the click listener is set and before showListener, so
                // observers get a fully bound view. Keep this order.
                bindNotice(noticeView, n)
                showListener?.invoke(noticeView)
            }
        })
    }

    /**
     * Binds the newly created notice view.
     */
    protected abstract fun bindNotice(noticeView: INoticeView, notice: Notification)
}
