package unnamed

/**
 * A view holder that can show a list item outside the list, pinned above or below it: it binds
 * the item at [position] of the adapter's data, [offset] positions away from it.
 */
interface StickyViewHolder {
    fun bind(offset: Int, position: Int)
}
