/*
 * Sizes every item along the orientation to the available length divided by count, so a fractional
 * count leaves the last visible item cut off. All three LayoutParams factories pass through
 * applyItemSize, and the cross-axis size is left as inflated.
 */
package ru.lorrevio.client.v3.mvp.showcase.view.adapter

import android.content.Context
import android.util.AttributeSet
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import kotlin.math.roundToInt

class ItemsCountLayoutManager @JvmOverloads constructor(
    context: Context?,
    orientation: Int,
    reverseLayout: Boolean = false,
    private val count: Double = 2.5
) : LinearLayoutManager(context, orientation, reverseLayout) {
    override fun generateDefaultLayoutParams(): RecyclerView.LayoutParams {
        return applyItemSize(super.generateDefaultLayoutParams())
    }

    override fun generateLayoutParams(c: Context?, attrs: AttributeSet?): RecyclerView.LayoutParams {
        return applyItemSize(super.generateLayoutParams(c, attrs))
    }

    override fun generateLayoutParams(lp: ViewGroup.LayoutParams?): RecyclerView.LayoutParams {
        return applyItemSize(super.generateLayoutParams(lp))
    }

    private fun applyItemSize(layoutParams: RecyclerView.LayoutParams) = when (orientation) {
        VERTICAL -> layoutParams.apply {
            height = (computeAvailableHeight() / count).roundToInt()
        }

        // Example: horizontal, width 1000 px with no padding and the default count of 2.5 gives
        // items 400 px wide, so two and a half fit in view.
        HORIZONTAL -> layoutParams.apply {
            width = (computeAvailableWidth() / count).roundToInt()
        }
        else -> layoutParams

    }

    private fun computeAvailableWidth(): Int {
        return width - paddingLeft - paddingRight
    }

    private fun computeAvailableHeight(): Int {
        return height - paddingTop - paddingBottom
    }

}
