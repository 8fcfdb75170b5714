/*
 * Shows reaction items in a RecyclerView. updateItems hands ListUpdater a factory for a new
 * ReactionItems snapshot. ItemsUpdaterCallback gives ListUpdater the current snapshot, a
 * ReactionItemsDiff between the old and new snapshots, and the place to store the new one. Item
 * count, view type and binding all read from currentItems, and each row gets a ReactionViewHolder
 * wired to itemClickListener.
 */
package ru.lorrevio.client.v3.ui.chat.adapter.reaction

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import ru.lorrevio.client.v2.utils.ListUpdater

import ru.lorrevio.client.databinding.ChatReactionItemBinding
import ru.lorrevio.client.v3.ui.chat.action.model.ReactionItem
import unnamed.ReactionViewHolder
import ru.lorrevio.client.core_module.utils.Scopes

class ChatMessageReactionAdapter(
    context: Context,
    scopes: Scopes,
    val itemClickListener: (item: ReactionItem) -> Unit
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    private val inflater = LayoutInflater.from(context)
    private val updater = ListUpdater(scopes, this, ItemsUpdaterCallback())
    /**
     * Starts empty, so getItemCount is 0 until a holder is applied; it is only reassigned in
     * applyHolder.
     */
    private var currentItems = ReactionItems(emptyList())

    fun updateItems(newItems: List<ReactionItem>) {
        // The list is only wrapped here; currentItems stays unchanged until ListUpdater applies
        // the new holder.
        updater.scheduleUpdate {
            ChatMessageReactionAdapter.ReactionItems(newItems)
        }
    }

    override fun getItemCount(): Int {
        return currentItems.size()
    }

    override fun getItemViewType(position: Int): Int {
        return currentItems.getViewType(position)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item: ReactionItem = currentItems.getItem(position)
        // onCreateViewHolder always returns a ReactionViewHolder, so other holder types are simply
        // left unbound.
        if (holder is ReactionViewHolder) {
            holder.bind(item)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binding = ChatReactionItemBinding.inflate(inflater, parent, false)
        return ReactionViewHolder(binding, itemClickListener)
    }

    private class ReactionItems(val items: List<ReactionItem>) {
        fun getItem(position: Int) = items[position]
        /**
         * Every row shares view type 0, which is why onCreateViewHolder ignores viewType.
         */
        fun getViewType(position: Int) = 0
        fun size() = items.size
    }

    private inner class ItemsUpdaterCallback : ListUpdater.Callback<ReactionItems> {
        override fun createDiffCallback(
            oldHolder: ReactionItems,
            newHolder: ReactionItems
        ): ListUpdater.BaseDiffUtilCallback<ReactionItems> {
            return ReactionItemsDiff(oldHolder, newHolder)
        }

        override fun getCurrentHolder(): ReactionItems {
            return currentItems
        }

        override fun applyHolder(newHolder: ReactionItems) {
            currentItems = newHolder
        }
    }
}
