/*
 * Diffs two ItemsProvider snapshots for the shared-contact adapter, matching rows by view type and
 * comparing isEmpty, url and value.
 */
package ru.lorrevio.client.v3.ui.chat.adapter.shared

import androidx.recyclerview.widget.DiffUtil
import ru.lorrevio.client.core_module.entities.sharing.SharedContact

@Deprecated("")
class SharedContactsDiffCallback(
    private val oldItemsProvider: ChatSharedContactsAdapter.ItemsProvider,
    private val newItemsProvider: ChatSharedContactsAdapter.ItemsProvider
) : DiffUtil.Callback() {

    /**
     * Identity is the view type alone, so an old VK row at 0 and a new VK row at 3 count as the
     * same item.
     */
    override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
        return oldItemsProvider.getItemViewType(oldItemPosition) ==
            newItemsProvider.getItemViewType(newItemPosition)
    }

    override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
        if (oldItemsProvider.getItemViewType(oldItemPosition) !=
            newItemsProvider.getItemViewType(newItemPosition)) {
            return false
        }

        val oldItem = oldItemsProvider.getItem(oldItemPosition)
        val newItem = newItemsProvider.getItem(newItemPosition)

        // A difference in any of these three fields reports changed contents, so the row is
        // rebound.
        return (oldItem.isEmpty == newItem.isEmpty) &&
            (oldItem.url == newItem.url) &&
            (oldItem.value == newItem.value)
    }

    override fun getOldListSize(): Int = oldItemsProvider.count

    override fun getNewListSize(): Int = newItemsProvider.count
}
