/*
 * Decides which chat messages may be selected, working from a LiveData message list. A message is
 * selectable only when its type is in a fixed set; the type is looked up by id in the list's
 * current value, and selectedIds returns every such id. canSelectMore and getSelectedMessages both
 * read checkedIds() from the base bridge. The first compares its size with maxSelection, and the
 * second maps those ids back to messages. The init block adds the message list as a source of
 * selectable() with an empty observer.
 */
package ru.lorrevio.client.v3.ui.chat.adapter

import androidx.lifecycle.LiveData
import ru.lorrevio.client.core_module.entities.chat.Message
import ru.lorrevio.client.core_module.entities.chat.MessageType
import unnamed.BaseSelectionBridge
import androidx.lifecycle.Observer

class MessagesSelectionBridge(private val messages: LiveData<List<Message>>) : BaseSelectionBridge() {

    /**
     * Equality and hash use both fields, so the same messageId with photoIds 5 and 7, or 5 and
     * null, gives two distinct values.
     */
    class SelectMessageInfo(val messageId: Int, val photoId: Long?) {
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is SelectMessageInfo) return false
            if (messageId != other.messageId) return false
            if (photoId != other.photoId) return false

            return true
        }

        override fun hashCode(): Int {
            var result = messageId
            result = 31 * result + (photoId?.hashCode() ?: 0)
            return result
        }

        override fun toString(): String {
            return "SelectMessageInfo(messageId=$messageId, photoId=$photoId)"
        }


    }

    var selection: SelectMessageInfo? = null

    /**
     * With the default 0, canSelectMore() is false, since a size is never below 0.
     */
    var maxSelection: Int = 0

    private val selectableTypes = setOf(
        MessageType.TEXT,
        MessageType.STICKER,
        MessageType.SHARED_CONTACT,
        MessageType.MUTUAL_LIKE,
        MessageType.PHOTO_COMMENT,
        MessageType.APPLICATION_MESSAGE,
        MessageType.ASK_TO_FILL_INTERESTS,
        MessageType.RATE_SUPPORT,
        MessageType.GIFT,
        MessageType.VIP_PRESENT,
        MessageType.VIP_PROLONG,
        MessageType.WINK,
        MessageType.ATTACHED_PHOTO,
        MessageType.INCOGNITO_REQUEST,
        MessageType.INCOGNITO_RESPONSE,
    )

    override fun reset() {
        super.reset()
        selection = null
    }

    override val selectedIds: List<Long>
        get() {
            val ids = messages.value?.map { it.id } ?: emptyList()
            return ids.filter { isSelectable(it) }
        }

    /**
     * An id absent from the list, or a null list, gives false; with duplicate ids the first match
     * decides.
     */
    override fun isSelectable(id: Long): Boolean = messages.value
        ?.find { it.id == id }
        ?.let { selectableTypes.contains(it.type) }
        ?: false

    fun canSelectMore(): Boolean = checkedIds().size < maxSelection

    fun getSelectedMessages(): List<Message> {
        val ids = checkedIds()
        return messages.value?.filter { ids.contains(it.id) } ?: emptyList()
    }

    init {
        // Registers the message list as a source of the selection state
        selectable().addSource(messages, Observer<List<Message>> { })
    }
}
