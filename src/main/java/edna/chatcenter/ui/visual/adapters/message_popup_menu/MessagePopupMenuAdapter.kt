/*
 * Shows popup menu items in a RecyclerView and diffs each submitted list against the current one
 * off the main thread. Binding and counting read only the differ's current list.
 */
package edna.chatcenter.ui.visual.adapters.message_popup_menu

import android.view.ViewGroup
import androidx.recyclerview.widget.AsyncListDiffer
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import edna.chatcenter.ui.visual.holders.MessagePopupMenuItemViewHolder
import edna.chatcenter.ui.visual.views.popup_menu.PopupMenuItem

internal class MessagePopupMenuAdapter(
    private val onMenuItemClickListener: (PopupMenuItem) -> Unit
): RecyclerView.Adapter<MessagePopupMenuItemViewHolder>() {

    private val differ = AsyncListDiffer<PopupMenuItem>(
        this,
        object : DiffUtil.ItemCallback<PopupMenuItem>() {
            // Items match by reference, so a fresh but equal instance counts as a removal plus an
            // insertion.
            override fun areItemsTheSame(
                old: PopupMenuItem,
                new: PopupMenuItem
            ): Boolean = old === new

            override fun areContentsTheSame(
                old: PopupMenuItem,
                new: PopupMenuItem
            ): Boolean = old.labelResourceId == new.labelResourceId
        }
    )

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): MessagePopupMenuItemViewHolder {
        return MessagePopupMenuItemViewHolder(parent)
    }

    override fun onBindViewHolder(holder: MessagePopupMenuItemViewHolder, position: Int) {
        val item = differ.currentList[position]
        holder.onBind(item, onMenuItemClickListener)
    }

    override fun getItemCount(): Int = differ.currentList.size

    fun submit(menuItems: List<PopupMenuItem>) {
        // The copy gives the differ its own snapshot, so later edits by the caller don't alter it,
        // and resubmitting the same mutable list is still diffed.
        differ.submitList(menuItems.toList())
    }
}
