/*
 * Lays out a fixed, non-scrolling list in which every item gets an equal share of the
 * RecyclerView's length along its orientation, so all items fit on screen at once. Every
 * LayoutParams factory override funnels into fillItemSize. That method divides the available
 * length by the adapter's item count, where the available length is the size minus the manager's
 * own padding minus the gaps between items. The padding constructor argument is the gap allowed
 * between each pair of neighbouring items, counted only along the orientation.
 */
package ru.lorrevio.client.v3.mvp.showcase.view.adapter

import android.content.Context
import android.util.AttributeSet
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import kotlin.math.roundToInt

class FillItemsLayoutManager(
    context: Context?,
    orientation: Int,
    reverseLayout: Boolean,
    private val padding: Int
) : LinearLayoutManager(context, orientation, reverseLayout) {

    /**
     * Scrolling is disabled in both directions because the sizing already fits every item.
     */
    override fun canScrollHorizontally(): Boolean = false
    override fun canScrollVertically(): Boolean = false

    override fun generateDefaultLayoutParams(): RecyclerView.LayoutParams {
        // Each way of creating params is routed through fillItemSize, so every child gets the
        // equal sizing.
        return generateLayoutParams(super.generateDefaultLayoutParams())
    }

    override fun generateLayoutParams(c: Context?, attrs: AttributeSet?): RecyclerView.LayoutParams {
        return generateLayoutParams(super.generateLayoutParams(c, attrs))
    }

    override fun generateLayoutParams(lp: ViewGroup.LayoutParams?): RecyclerView.LayoutParams {
        return generateLayoutParams(super.generateLayoutParams(lp))
    }

    private fun generateLayoutParams(layoutParams: RecyclerView.LayoutParams): RecyclerView.LayoutParams {
        return fillItemSize(layoutParams)
    }

    fun fillItemSize(layoutParams: RecyclerView.LayoutParams): RecyclerView.LayoutParams {
        when (orientation) {
            VERTICAL -> {
                layoutParams.height = (computeAvailableHeight() / itemCount.toDouble()).roundToInt()
            }
            HORIZONTAL -> {
                // Example: horizontal, width 1000 px, no padding, padding argument 20 and 4 items
                // gives spacing 60 and available width 940, so each item is 235 px wide.
                layoutParams.width = (computeAvailableWidth() / itemCount.toDouble()).roundToInt()
            }
        }
        return layoutParams
    }

    /**
     * Uses the layout manager's current height, so the result reflects the size at the moment the
     * params are generated.
     */
    fun computeAvailableHeight(): Int {
        return height - paddingTop - paddingBottom - computeVerticalSpacing()
    }

    /**
     * Учитываем расстояние между айтемами, чтобы все айтемы поместились в поле зрения.
     */
    fun computeVerticalSpacing(): Int {
        return when (orientation) {
            VERTICAL -> {
                padding * (itemCount - 1)
            }
            HORIZONTAL -> {
                0
            }
            else -> 0
        }
    }

    fun computeAvailableWidth(): Int {
        return width - paddingLeft - paddingRight - computeHorizontalSpacing()
    }

    /**
     * Учитываем расстояние между айтемами, чтобы все айтемы поместились в поле зрения.
     */
    fun computeHorizontalSpacing(): Int {
        return when (orientation) {
            VERTICAL -> {
                0
            }
            HORIZONTAL -> {
                padding * (itemCount - 1)
            }
            else -> 0
        }
    }

}
