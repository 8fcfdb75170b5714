/*
 * Lays out horizontal pages of one content size from a single pixel scrollOffset, where page i
 * starts at i * itemWidth. onMeasure marks the size stale. onLayoutChildren then refreshes the
 * size and clamps the offset, and both layout and scrolling rebuild only the current page and its
 * neighbours. Pages in stickyIndices stay pinned at the left edge while the next page slides over
 * them. StickySnapHelper reads getStickyPosition and getOffsetForItem.
 */
package ru.lorrevio.client.v3.ui.photoviewer.adapter.manager

import android.content.Context
import android.graphics.PointF
import android.util.DisplayMetrics
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.LinearSmoothScroller
import androidx.recyclerview.widget.RecyclerView
import kotlin.math.max
import kotlin.math.min

class StickyLayoutManager(context: Context?) : LinearLayoutManager(context, HORIZONTAL, false),
    RecyclerView.SmoothScroller.ScrollVectorProvider {

    private var needsSizing = false
    private var itemWidth = 0
    private var itemHeight = 0
    private var scrollEnabled = true
    /**
     * Starts at Int.MIN_VALUE and is clamped to 0 on the first layout; every page position is
     * derived from it.
     */
    private var scrollOffset = Int.MIN_VALUE

    private val stickyIndices = mutableSetOf<Int>()

    private var extraSpace = -1

    override fun onLayoutChildren(recycler: RecyclerView.Recycler, state: RecyclerView.State) {
        // With no items, every view is recycled and layout stops before any division by itemWidth.
        if (state.itemCount == 0) {
            removeAndRecycleAllViews(recycler)
            return
        }
        if (needsSizing) {
            itemWidth = contentWidth()
            itemHeight = contentHeight()
            needsSizing = false
        }
        // Keeps the offset valid after the item count drops: with 3 items of width 1000 it is held
        // within 0..2000.
        scrollOffset = clampScrollOffset(scrollOffset, state.itemCount)
        layoutVisibleItems(recycler, state)
    }

    private fun layoutVisibleItems(recycler: RecyclerView.Recycler, state: RecyclerView.State) {
        detachAndScrapAttachedViews(recycler)
        // Example: itemWidth 1000 and scrollOffset 2500 give current page 2, so pages 1 to 3 are
        // laid out; at either end the range is cut to 0 or itemCount - 1.
        val currentPosition = scrollOffset / itemWidth
        val startPosition = (currentPosition - 1).coerceAtLeast(0)
        val endPosition = (currentPosition + 1).coerceAtMost(state.itemCount - 1)
        for (i in startPosition..endPosition) {
            val child = recycler.getViewForPosition(i)
            addView(child)
            layoutChild(child, getItemLayoutInfo(i))
        }
    }

    override fun onMeasure(
        recycler: RecyclerView.Recycler,
        state: RecyclerView.State,
        widthSpec: Int,
        heightSpec: Int
    ) {
        super.onMeasure(recycler, state, widthSpec, heightSpec)
        needsSizing = true
    }

    override fun canScrollHorizontally(): Boolean {
        return (scrollEnabled && childCount != 0)
    }

    override fun scrollHorizontallyBy(
        dx: Int,
        recycler: RecyclerView.Recycler,
        state: RecyclerView.State
    ): Int {
        // Returns only the distance actually consumed: at offset 1900 with a maximum of 2000, dx
        // 300 moves to 2000 and returns 100, which tells RecyclerView the edge was hit.
        val originalOffset = scrollOffset
        val offsetMax = (state.itemCount - 1) * itemWidth
        val offsetMin = 0
        scrollOffset += dx
        scrollOffset = scrollOffset.coerceAtLeast(offsetMin)
        scrollOffset = scrollOffset.coerceAtMost(offsetMax)
        layoutVisibleItems(recycler, state)
        return scrollOffset - originalOffset
    }

    override fun canScrollVertically(): Boolean = false

    /**
     * Positive when the target lies left of the current offset: offset 1000, width 1000 and target
     * 3 give -2000.
     */
    fun offsetForPosition(targetPos: Int): Int = scrollOffset - itemWidth * targetPos

    fun getOffsetForItem(itemIndex: Int) = getItemLayoutInfo(itemIndex).offset

    fun setExtraSpace(layoutSpace: Int) {
        extraSpace = layoutSpace
    }

    fun setStickyIndices(itemsIndices: Set<Int>) {
        stickyIndices.clear()
        stickyIndices.addAll(itemsIndices)
        requestLayout()
    }

    fun setScrollEnabled(flag: Boolean) {
        scrollEnabled = flag
    }

    /**
     * Index of the page whose left edge is at or left of the viewport, e.g. offset 1300 with width
     * 1000 gives 1; NO_POSITION until sized or when empty.
     */
    fun getStickyPosition(): Int {
        return if (itemWidth == 0 || itemCount == 0) {
            RecyclerView.NO_POSITION
        } else min(scrollOffset / itemWidth, itemCount - 1)
    }

    private fun measureChild(child: View) {
        val lp = child.layoutParams as RecyclerView.LayoutParams
        val widthSpec = View.MeasureSpec.makeMeasureSpec(
            itemWidth - lp.leftMargin - lp.rightMargin,
            View.MeasureSpec.EXACTLY
        )
        val heightSpec = View.MeasureSpec.makeMeasureSpec(
            itemHeight - lp.topMargin - lp.bottomMargin,
            View.MeasureSpec.EXACTLY
        )
        child.measure(widthSpec, heightSpec)
    }

    private fun contentWidth(): Int = width - paddingLeft - paddingRight

    private fun contentHeight(): Int = height - paddingTop - paddingBottom

    fun layoutChild(child: View, childInfo: ItemLayoutInfo) {
        measureChild(child)
        val verticalInset = (contentHeight() - itemHeight) * 0.5
        val top = (paddingTop + verticalInset).toInt()
        val bottom = top + itemHeight
        // The left edge comes from stickyOffset, which equals offset for pages that are not
        // sticky.
        layoutDecoratedWithMargins(
            child, childInfo.stickyOffset, top, childInfo.stickyOffset + itemWidth,
            bottom
        )
    }

    override fun scrollToPosition(position: Int) {
        // Ignores out-of-range positions and the page already shown; before the first sizing it
        // falls back to the content width.
        if (position < 0 || position >= itemCount || position == getStickyPosition()) {
            return
        }
        val itemWidth = itemWidth.takeIf { it != 0 } ?: contentWidth()
        scrollOffset = itemWidth * position
        requestLayout()
    }

    override fun smoothScrollToPosition(
        recyclerView: RecyclerView,
        state: RecyclerView.State,
        position: Int
    ) {
        val linearSmoothScroller = object : LinearSmoothScroller(recyclerView.context) {

            override fun calculateDyToMakeVisible(viewStart: View, snapPreference: Int): Int = 0

            // The scroller negates this value into a scroll of target * itemWidth - scrollOffset
            // pixels.
            override fun calculateDxToMakeVisible(
                view: View,
                snapPreference: Int
            ): Int = offsetForPosition(getPosition(view))

            // Milliseconds per pixel: at 480 dpi this is about 0.0104, so a 1000 px page takes
            // roughly 10 ms.
            override fun calculateSpeedPerPixel(displayMetrics: DisplayMetrics): Float {
                return 5F / displayMetrics.densityDpi
            }
        }
        linearSmoothScroller.targetPosition = position
        startSmoothScroll(linearSmoothScroller)
    }

    /**
     * Direction comes from the first attached child, which is the current page's left neighbour
     * when one exists. Targets before it give -1 and all others give +1; with no children the
     * result is null.
     */
    override fun computeScrollVectorForPosition(targetPosition: Int): PointF? {
        val firstVisibleChildIndex = 0
        val firstVisibleChildView = getChildAt(firstVisibleChildIndex)
        return if (childCount == 0 || firstVisibleChildView == null) {
            null
        } else {
            val firstVisibleChildPosition = getPosition(firstVisibleChildView)
            val direction =
                if (targetPosition < firstVisibleChildPosition) -1 else 1
            PointF(direction * 1F, 0F)
        }
    }

    override fun generateDefaultLayoutParams(): RecyclerView.LayoutParams {
        return RecyclerView.LayoutParams(
            ViewGroup.LayoutParams.WRAP_CONTENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
    }

    private fun clampScrollOffset(scrollOffset: Int, childrenCount: Int): Int {
        val minOffset = 0
        val maxOffset = (childrenCount - 1) * itemWidth
        return scrollOffset.coerceAtLeast(minOffset).coerceAtMost(maxOffset)
    }

    /**
     * Example with itemWidth 1000 and sticky item 1: at scrollOffset 1300 the offset is -300 and
     * stickyOffset is max(-300, 0) = 0, so item 1 stays put while item 2, at 700, slides over it.
     * At 2300, page 2 is current, and stickyOffset 2000 - 2300 = -300 puts item 1 at the same left
     * edge as item 2.
     */
    inner class ItemLayoutInfo(itemIndex: Int, isSticky: Boolean) {
        val offset: Int = itemWidth * itemIndex - scrollOffset
        val stickyOffset: Int

        init {
            stickyOffset =
                if (isSticky) {
                    val stickyCount = getStickyPosition() - itemIndex
                    if (stickyCount >= 1) {
                        itemWidth * (itemIndex + 1) - scrollOffset
                    } else {
                        max(offset, 0)
                    }
                } else {
                    offset
                }
        }
    }

    override fun getExtraLayoutSpace(state: RecyclerView.State): Int = extraSpace.takeIf { it > 0 }
        ?: DEFAULT_EXTRA_LAYOUT_SPACE

    private fun getItemLayoutInfo(itemIndex: Int): ItemLayoutInfo {
        return ItemLayoutInfo(itemIndex, stickyIndices.contains(itemIndex))
    }

    companion object {
        private const val DEFAULT_EXTRA_LAYOUT_SPACE = 600
    }
}
