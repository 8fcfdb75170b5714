package unnamed

import androidx.recyclerview.widget.DiffUtil

/**
 * Diff of two feed tab states: an item is the same tab, and its content is the same when the
 * selection did not change.
 */
class FeedTabsDiffCallback(
    private val oldHolder: FeedTabsHolder,
    private val newHolder: FeedTabsHolder
) : DiffUtil.Callback() {

    private val oldItems = oldHolder.items()
    private val newItems = newHolder.items()

    override fun getOldListSize(): Int = oldItems.size

    override fun getNewListSize(): Int = newItems.size

    override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean =
        oldItems[oldItemPosition].first == newItems[newItemPosition].first

    // The tab's edge background depends on its place, so a tab that became first or last is redrawn.
    override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
        val tab = oldItems[oldItemPosition].first
        return oldItems[oldItemPosition] == newItems[newItemPosition] &&
            oldHolder.isFirst(tab) == newHolder.isFirst(tab) &&
            oldHolder.isLast(tab) == newHolder.isLast(tab)
    }
}
