/*
 * Adds a gap of padding pixels after every RecyclerView item except the last: on the right in
 * left-to-right layouts and on the left in right-to-left ones.
 */
package ru.lorrevio.client.v3.ui.widgets

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

class HorizontalPaddingItemDecoration(val padding: Int = 0) : RecyclerView.ItemDecoration() {

    /**
     * The direction is read from the first item view that is measured and then cached for the life
     * of this decoration.
     */
    private var rtl: Boolean? = null

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        super.getItemOffsets(outRect, view, parent, state)
        if (rtl == null)
            rtl = isLayoutRtl(view)
        val layoutIsRtl = rtl

        val pos = parent.getChildAdapterPosition(view)
        val adapter = parent.adapter
        // With no adapter lastPosition is -1, and a view with no adapter position also reports -1
        // (NO_POSITION), so such a view gets no padding.
        val lastPosition = if (adapter != null) (adapter.itemCount - 1) else -1
        if (layoutIsRtl == false) {
            if (pos != lastPosition) {
                outRect.right += padding
            }
        } else {
            if (pos != lastPosition) {
                outRect.left += padding
            }
        }
    }

    fun isLayoutRtl(view: View): Boolean {
        val resources = view.context.resources
        return resources.configuration.layoutDirection == View.LAYOUT_DIRECTION_RTL
    }
}
