package unnamed

import androidx.recyclerview.widget.DiffUtil

/**
 * Diffs two subscription sections: the title rows match each other, subscription rows match by id
 * and are unchanged while name, description and state are the same.
 */
class SubscriptionGroupsDiffCallback(
    private val oldHolder: SubscriptionGroupsHolder,
    private val newHolder: SubscriptionGroupsHolder,
) : DiffUtil.Callback() {

    override fun getOldListSize(): Int = oldHolder.itemCount()

    override fun getNewListSize(): Int = newHolder.itemCount()

    override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
        val oldType = oldHolder.viewType(oldItemPosition)
        if (oldType != newHolder.viewType(newItemPosition)) return false
        return oldType == 0 || oldHolder.item(oldItemPosition).id == newHolder.item(newItemPosition).id
    }

    override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
        if (oldHolder.viewType(oldItemPosition) == 0) return oldHolder.title() == newHolder.title()
        val oldItem = oldHolder.item(oldItemPosition)
        val newItem = newHolder.item(newItemPosition)
        return oldItem.name == newItem.name &&
            oldItem.description == newItem.description &&
            oldItem.isSubscribed == newItem.isSubscribed
    }
}
