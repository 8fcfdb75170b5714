package ru.lorrevio.client.v3.ui.chat

import android.content.Context
import android.graphics.Rect
import android.view.View
import androidx.annotation.DimenRes
import androidx.recyclerview.widget.RecyclerView

/**
 * Custom item decoration for grid view.
 *
 * @param context Context used to resolve [itemOffsetId]
 * @param itemOffsetId Offset dimension id
 * @param columns Item span count
 * @param addEdge Need to draw space outside an element
 */
internal class GridItemDecorator(
    context: Context,
    @DimenRes itemOffsetId: Int,
    private val columns: Int,
    private val addEdge: Boolean,
) : RecyclerView.ItemDecoration() {

    /**
     * Resolved to pixels once here; a later change to the dimension is not picked up by this
     * instance.
     */
    private val itemOffset: Int = context.resources.getDimensionPixelSize(itemOffsetId)

    /**
     * Decorate an RecyclerView item
     */
    override fun getItemOffsets(
        outRect: Rect,
        view: View,
        parent: RecyclerView,
        state: RecyclerView.State,
    ) {
        super.getItemOffsets(outRect, view, parent, state)
        // During removal animations this can be NO_POSITION (-1), which yields a negative column.
        val position = parent.getChildAdapterPosition(view)
        val column = position % columns
        if (addEdge) {
            // The offset is shared between neighbours so that every column keeps the same width.
            // With addEdge on, offset 12 and 3 columns, left/right are 12/4, 8/8 and 4/12, so
            // every gap and both outer edges are 12.
            outRect.left = itemOffset - column * itemOffset / columns
            outRect.right = (column + 1) * itemOffset / columns
            // Only the first row gets a top offset; every other row is spaced by the bottom offset
            // of the row above.
            if (position < columns) {
                outRect.top = itemOffset
            }
            outRect.bottom = itemOffset
        } else {
            // Without edges the outer sides stay 0. With offset 12 and 3 columns, left/right are
            // 0/8, 4/4 and 8/0, so both inner gaps are 12.
            outRect.left = column * itemOffset / columns
            outRect.right = itemOffset - (column + 1) * itemOffset / columns
            // Here spacing goes above every row except the first, so nothing is added at the top
            // or bottom edge.
            if (position >= columns) {
                outRect.top = itemOffset
            }
        }
    }
}
