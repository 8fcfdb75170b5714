package ru.lorrevio.client.v2.view

import android.view.View

/**
 * Hides the view and frees its place in the layout (GONE); show() brings it back.
 */
fun View.hide() {
    visibility = View.GONE
}

// The same as view.hide(), for callers that pass the view; its own JVM name keeps it apart from
// the extension.
@JvmName("hideView")
fun hide(view: View) = view.hide()
