package ru.lorrevio.client.v3.ui.content.adapter

import android.content.Context

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import unnamed.MathUtils

class UploadGroupLayoutManager(
    context: Context,
    orientation: Int,
    reverseLayout: Boolean = false
) : LinearLayoutManager(context, orientation, reverseLayout) {

    // Set after each layout; while false, items share the content size evenly
    private var childrenFit = true

    /**
     * Runs the normal layout first, then recomputes childrenFit for the next checkLayoutParams
     * pass; a null state keeps the previous value.
     */
    override fun onLayoutChildren(recycler: RecyclerView.Recycler?, state: RecyclerView.State?) {
        super.onLayoutChildren(recycler, state)
        state?.let {
            childrenFit = if (w2() == HORIZONTAL) {
                D(it) > contentWidth
            } else {
                G(it) > contentHeight
            }
        }
    }

    /**
     * Always returns true so the given params are kept; sizes are rewritten here as a side effect.
     */
    override fun checkLayoutParams(layoutParams: RecyclerView.LayoutParams): Boolean {
        if (w2() == HORIZONTAL) {
            if (j0() == 1) {
                layoutParams.width = MathUtils.roundToInt(contentWidth.toDouble())
            } else if (!childrenFit) {
                // E.g. contentWidth 1000 with j0() of 3 gives 333.33, rounded to 333.
                val width = contentWidth.toDouble() / j0()
                layoutParams.width = MathUtils.roundToInt(width)
            }
        } else if (w2() == VERTICAL) {
            if (j0() == 1) {
                layoutParams.height = MathUtils.roundToInt(contentHeight.toDouble())
            } else if (!childrenFit) {
                val height = contentHeight.toDouble() / j0()
                layoutParams.height = MathUtils.roundToInt(height)
            }
        }

        return true
    }

    val contentWidth: Int
        get() {
            // Padding is excluded so sizes fill only the inner area.
            return v0() - paddingLeft - paddingRight
        }

    val contentHeight: Int
        get() {
            return h0() - paddingTop - paddingBottom
        }

}
