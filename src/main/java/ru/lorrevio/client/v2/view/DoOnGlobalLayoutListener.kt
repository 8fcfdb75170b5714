package ru.lorrevio.client.v2.view

import android.view.View
import android.view.ViewTreeObserver

// Unregisters itself after the first global layout and then passes the view to the callback
class DoOnGlobalLayoutListener(
    private val observer: ViewTreeObserver,
    private val view: View,
    val callback: (View) -> Unit
) : ViewTreeObserver.OnGlobalLayoutListener {

    override fun onGlobalLayout() {
        // A stored observer that is no longer alive cannot be unregistered from, so the view's
        // current observer is used.
        if (observer.isAlive) {
            observer.removeOnGlobalLayoutListener(this)
        } else {
            view.viewTreeObserver.removeOnGlobalLayoutListener(this)
        }
        callback(view)
    }
}
