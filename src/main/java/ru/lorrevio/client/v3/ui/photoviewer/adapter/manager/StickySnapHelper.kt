/*
 * Snaps pages using StickyLayoutManager's own page math. With any other layout manager,
 * findSnapView defers to PagerSnapHelper, while the other two methods return a zero distance and
 * NO_POSITION.
 */
package ru.lorrevio.client.v3.ui.photoviewer.adapter.manager

import android.view.View
import androidx.recyclerview.widget.PagerSnapHelper
import androidx.recyclerview.widget.RecyclerView

class StickySnapHelper : PagerSnapHelper() {

    override fun findSnapView(layoutManager: RecyclerView.LayoutManager): View? {
        if (layoutManager is StickyLayoutManager) {
            val stickyPosition = layoutManager.getStickyPosition()
            if (stickyPosition != RecyclerView.NO_POSITION) {
                return layoutManager.findViewByPosition(stickyPosition)
            }
        }
        return super.findSnapView(layoutManager)
    }

    override fun calculateDistanceToFinalSnap(
        layoutManager: RecyclerView.LayoutManager,
        targetView: View
    ): IntArray {
        // Only the x distance is set, to the item's unpinned offset, so snapping scrolls that
        // item's left edge to the viewport start.
        val out = IntArray(2)
        if (layoutManager is StickyLayoutManager) {
            val targetPosition = layoutManager.getPosition(targetView)
            out[0] = layoutManager.getOffsetForItem(targetPosition)
        }
        return out
    }

    override fun findTargetSnapPosition(
        layoutManager: RecyclerView.LayoutManager,
        velocityX: Int,
        velocityY: Int
    ): Int {
        // A positive x velocity moves on to the next page and anything else snaps back: at offset
        // 1300 and width 1000 that is page 2 or page 1.
        if (layoutManager is StickyLayoutManager) {
            val stickyPosition = layoutManager.getStickyPosition()
            return if (velocityX > 0) stickyPosition + 1 else stickyPosition
        }
        return RecyclerView.NO_POSITION
    }
}
