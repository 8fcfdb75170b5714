package unnamed

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

/**
 * Follows the scrolling of a list: the last visible item's position and the item count as of the
 * latest scroll, and the [clock] time of that scroll.
 */
class LoadMoreHelper(private val clock: Clock) : RecyclerView.OnScrollListener() {

    var lastVisible: Int = RecyclerView.NO_POSITION
        private set
    var itemCount: Int = 0
        private set
    var lastScrollTime: Long = 0
        private set

    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        val layoutManager = recyclerView.layoutManager as? LinearLayoutManager ?: return
        lastVisible = layoutManager.findLastVisibleItemPosition()
        itemCount = layoutManager.itemCount
        lastScrollTime = clock.now()
    }
}
