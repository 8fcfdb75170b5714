package ru.lorrevio.client.v2.view

import android.view.View
import android.view.ViewTreeObserver

// Unregisters itself before the first draw and then passes the view to the callback
class DoOnPreDrawListener(
    private val observer: ViewTreeObserver,
    private val view: View,
    val callback: (View) -> Unit
) : ViewTreeObserver.OnPreDrawListener {

    override fun onPreDraw(): Boolean {
        // A stale observer cannot unregister the listener, so the view's current observer is used
        // instead.
        if (observer.isAlive) {
            observer.removeOnPreDrawListener(this)
        } else {
            view.viewTreeObserver.removeOnPreDrawListener(this)
        }
        callback.invoke(view)
        // Returning true lets the pending draw go ahead.
        return true
    }
}
