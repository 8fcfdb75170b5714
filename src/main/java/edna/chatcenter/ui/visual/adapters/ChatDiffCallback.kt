/*
 * Tells DiffUtil how two snapshots of chat items relate. Identity comes from each item's own
 * isTheSameItem check. Content equality adds two checks beyond equals: avatar visibility for
 * consultant phrases and file contents for chat phrases.
 */
package edna.chatcenter.ui.visual.adapters

import androidx.core.util.ObjectsCompat
import androidx.recyclerview.widget.DiffUtil

import edna.chatcenter.core.extensions.sameFilesContentAs
import edna.chatcenter.core.models.ChatItem
import edna.chatcenter.core.models.ChatPhrase
import edna.chatcenter.core.models.ConsultPhrase

class ChatDiffCallback(private val oldList: List<ChatItem>, private val newList: List<ChatItem>) :
    DiffUtil.Callback() {
    override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
        val oldItem = oldList[oldItemPosition]
        val newItem = newList[newItemPosition]
        return oldItem.isTheSameItem(newItem)
    }

    override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
        val oldItem = oldList[oldItemPosition]
        val newItem = newList[newItemPosition]
        // Avatar visibility is compared only when both items are ConsultPhrase; mixed or other
        // types pass this check.
        val sameAvatarProp =
            if (oldItem is ConsultPhrase && newItem is ConsultPhrase) {
                oldItem.isAvatarVisibleByMessagesOrder == newItem.isAvatarVisibleByMessagesOrder
            } else {
                true
            }
        val sameFiles =
            if (oldItem is ChatPhrase && newItem is ChatPhrase) {
                oldItem.files.sameFilesContentAs(newItem.files)
            } else {
                true
            }
        // All three must hold, so a change in the avatar flag or in the files alone forces a
        // rebind even when equals reports the items equal.
        return ObjectsCompat.equals(oldItem, newItem) && sameAvatarProp && sameFiles
    }

    override fun getOldListSize(): Int = oldList.size

    override fun getNewListSize(): Int = newList.size
}
