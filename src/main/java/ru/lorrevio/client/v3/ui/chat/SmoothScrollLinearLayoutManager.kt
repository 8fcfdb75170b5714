/*
 * A linear layout manager that refuses to scroll until scrollingEnabled is set, lays out extra
 * space beyond the visible area, and smooth-scrolls at a fixed speed per pixel. Both canScroll
 * checks depend on the flag, so scrolling in either direction is refused while it is false, which
 * is the default.
 */
package ru.lorrevio.client.v3.ui.chat

import android.content.Context
import android.util.DisplayMetrics
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.LinearSmoothScroller
import androidx.recyclerview.widget.RecyclerView

class SmoothScrollLinearLayoutManager
protected constructor() : LinearLayoutManager(null) {

    // LinearLayoutManager does not keep the context, so this is the same as the no-argument one.
    constructor(context: Context?) : this()

    var scrollingEnabled = false

    var extraLayoutSpace: Int = 0

    override fun canScrollHorizontally(): Boolean {
        return scrollingEnabled && super.canScrollHorizontally()
    }

    override fun canScrollVertically(): Boolean {
        return scrollingEnabled && super.canScrollVertically()
    }

    override fun getExtraLayoutSpace(state: RecyclerView.State): Int {
        // Zero or negative values fall back to 600 pixels; for example, 0 gives 600 and 800 gives
        // 800.
        if (extraLayoutSpace <= 0) return 600
        return extraLayoutSpace
    }

    override fun smoothScrollToPosition(recyclerView: RecyclerView, state: RecyclerView.State?, position: Int) {
        val context = recyclerView.context
        val smoothScroller = object : LinearSmoothScroller(context) {
            // Returns milliseconds per pixel as 50 / densityDpi; at 480 dpi that is about 0.104
            // ms, so 1000 px takes about 104 ms.
            override fun calculateSpeedPerPixel(displayMetrics: DisplayMetrics): Float {
                return 50f / displayMetrics.densityDpi
            }
        }
        smoothScroller.targetPosition = position
        startSmoothScroll(smoothScroller)
    }
}
