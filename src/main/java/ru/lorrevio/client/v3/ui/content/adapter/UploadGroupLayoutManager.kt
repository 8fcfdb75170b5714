/*
 * Linear layout manager that stretches items across the list's padded area. A single item takes
 * the whole content width or height. Several items split it equally once a layout pass has found
 * their total scroll range no larger than the visible content size. onLayoutChildren records that
 * result in childrenFit after the normal layout, and checkLayoutParams reads it to rewrite the
 * child's width or height in place. So the even split takes effect on the pass after one where the
 * items fit.
 */
package ru.lorrevio.client.v3.ui.content.adapter

import android.content.Context

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import kotlin.math.roundToInt

class UploadGroupLayoutManager(
    context: Context,
    orientation: Int,
    reverseLayout: Boolean = false
) : LinearLayoutManager(context, orientation, reverseLayout) {

    // Set after each layout; while false, items share the content size evenly
    private var childrenFit = true

    override fun onLayoutChildren(recycler: RecyclerView.Recycler?, state: RecyclerView.State?) {
        // The scroll range only reflects the real children after the base class has placed them,
        // so the check has to follow super.
        super.onLayoutChildren(recycler, state)
        state?.let {
            childrenFit = if (orientation == HORIZONTAL) {
                // True when the items' total extent exceeds the padded width, e.g. range 1200
                // against contentWidth 1000; a null state keeps the previous value.
                computeHorizontalScrollRange(it) > contentWidth
            } else {
                computeVerticalScrollRange(it) > contentHeight
            }
        }
    }

    override fun checkLayoutParams(layoutParams: RecyclerView.LayoutParams): Boolean {
        if (orientation == HORIZONTAL) {
            if (itemCount == 1) {
                // A single item gets the full padded width whatever childrenFit says.
                layoutParams.width = (contentWidth.toDouble()).roundToInt()
            } else if (!childrenFit) {
                // E.g. contentWidth 1000 with itemCount of 3 gives 333.33, rounded to 333.
                val width = contentWidth.toDouble() / itemCount
                layoutParams.width = (width).roundToInt()
            }
        } else if (orientation == VERTICAL) {
            if (itemCount == 1) {
                layoutParams.height = (contentHeight.toDouble()).roundToInt()
            } else if (!childrenFit) {
                val height = contentHeight.toDouble() / itemCount
                layoutParams.height = (height).roundToInt()
            }
        }

        // Always accepting the params means RecyclerView keeps the adjusted object rather than
        // generating new params.
        return true
    }

    val contentWidth: Int
        get() {
            // Before the first measure width is 0, so any padding makes this negative.
            return width - paddingLeft - paddingRight
        }

    val contentHeight: Int
        get() {
            return height - paddingTop - paddingBottom
        }

}
