package unnamed

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

/**
 * Puts [space] pixels between the items of a list laid out in [orientation]
 * ([RecyclerView.VERTICAL] or [RecyclerView.HORIZONTAL]); with [includeEdges] the same space is
 * also put before the first item and after the last.
 */
class SpaceDecoration(
    private val space: Int,
    private val orientation: Int = LinearLayoutManager.VERTICAL,
) : RecyclerView.ItemDecoration() {

    var includeEdges: Boolean = true

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val position = parent.getChildAdapterPosition(view)
        if (position == RecyclerView.NO_POSITION) return
        val count = state.itemCount
        val before = if (position == 0) (if (includeEdges) space else 0) else space / 2
        val after = if (position == count - 1) (if (includeEdges) space else 0) else space - space / 2
        if (orientation == LinearLayoutManager.VERTICAL) {
            outRect.top = before
            outRect.bottom = after
        } else {
            outRect.left = before
            outRect.right = after
        }
    }
}
