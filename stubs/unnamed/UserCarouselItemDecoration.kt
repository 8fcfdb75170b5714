// Stand-in for VK's carousel item decoration (the sign-in kit's account carousel; no registry serves it): even
// spacing between the carousel's users.
package unnamed

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

class UserCarouselItemDecoration(private val carousel: RecyclerView) : RecyclerView.ItemDecoration() {

    private val spacing = (8 * carousel.resources.displayMetrics.density).toInt()

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        outRect.left = spacing
        outRect.right = spacing
    }
}
