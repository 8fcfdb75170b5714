/*
 * Adds a fixed gap after each item of a linear RecyclerView and can leave the last item without
 * one. In horizontal lists, the gap goes on the left or right edge depending on whether reverse
 * layout and a right-to-left default locale differ. In vertical lists, the gap always goes on the
 * bottom edge.
 */
package ru.lorrevio.client.v3.mvp.showcase.view.adapter

import android.graphics.Rect
import android.view.View
import androidx.core.text.TextUtilsCompat
import androidx.core.view.ViewCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import java.util.Locale

class SpaceItemDecorator(private val _spacing: Int, private val _orientation: Int) : RecyclerView.ItemDecoration() {

    var skipLast: Boolean = true

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val layoutManager = parent.layoutManager
        val mirror = (layoutManager as? LinearLayoutManager)?.reverseLayout ?: false
        // With no adapter the item count is 0, so the last index is -1 and no child matches it.
        val isLast = parent.getChildLayoutPosition(view) == ((parent.adapter?.itemCount ?: 0) - 1)
        // The direction comes from the default locale, not from the RecyclerView's own layout
        // direction.
        val isRtl = (TextUtilsCompat.getLayoutDirectionFromLocale(Locale.getDefault()) == ViewCompat.LAYOUT_DIRECTION_RTL)

        // skipLast is true by default, so the last item gets a 0 offset unless skipLast is set to
        // false.
        val doTheOffset = !skipLast || !isLast
        val valueToApply = if (doTheOffset) _spacing else 0

        if (_orientation == LinearLayoutManager.HORIZONTAL) {
            // In reversed or right-to-left layouts (but not both) the following item lies to the left,
            // so the gap goes on the left edge.
            if (mirror != isRtl) {
                outRect.left = valueToApply
            } else {
                outRect.right = valueToApply
            }
        } else {
            outRect.bottom = valueToApply
        }
    }
}
