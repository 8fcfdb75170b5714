/*
 * Gates scrolling on both axes on scrollEnabled. It reports layoutSpace pixels of extra layout
 * space when positive, so more off-screen items are laid out, and 600 otherwise. Smooth scrolls
 * use a speed tied to screen density rather than the default.
 */
package ru.lorrevio.client.v3.ui.encounters.widget

import android.content.Context
import android.util.DisplayMetrics
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.LinearSmoothScroller

/**
 * A [LinearLayoutManager] that lays out extra space so that views are pre-cached, can turn scrolling off
 * and smooth-scrolls with a fixed speed.
 */
class PreCachingLayoutManager(context: Context, orientation: Int, reverseLayout: Boolean)
    : LinearLayoutManager(context, orientation, reverseLayout) {

    companion object {
        const val DEFAULT_CACHE_ITEMS = 8
    }

    private val precacheDistance = 5f
    var scrollEnabled : Boolean = true
    var layoutSpace = -1

    override fun canScrollHorizontally(): Boolean {
        return scrollEnabled && super.canScrollHorizontally()
    }

    override fun canScrollVertically(): Boolean {
        return scrollEnabled && super.canScrollVertically()
    }

    override fun getExtraLayoutSpace(state: RecyclerView.State): Int {
        // The default layoutSpace of -1, and also 0, falls back to 600 px.
        return if(layoutSpace > 0) layoutSpace else 600
    }

    override fun smoothScrollToPosition(recyclerView: RecyclerView, state: RecyclerView.State?, position: Int) {
        val linearSmoothScroller = object : LinearSmoothScroller(recyclerView.context) {

            override fun calculateSpeedPerPixel(displayMetrics: DisplayMetrics): Float {
                // Milliseconds per pixel equals 5 divided by dpi. At 480 dpi that is about 0.0104
                // ms, so a 1000 px scroll takes roughly 10 ms.
                return precacheDistance / displayMetrics.densityDpi
            }
        }
        linearSmoothScroller.targetPosition = position
        startSmoothScroll(linearSmoothScroller)
    }
}
