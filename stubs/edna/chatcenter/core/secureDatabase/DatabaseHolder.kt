// Stand-in for the missing part of the edna chat center SDK: its message database. This one keeps
// the chat items of the session in memory, sorted by time.
package edna.chatcenter.core.secureDatabase

import android.content.Context
import edna.chatcenter.core.models.ChatItem
import edna.chatcenter.core.models.ConsultPhrase
import edna.chatcenter.core.models.FileDescription
import edna.chatcenter.core.models.MessageStatus
import edna.chatcenter.core.models.SpeechMessageUpdate
import edna.chatcenter.core.models.UserPhrase

class DatabaseHolder(@Suppress("unused") private val context: Context) {
    private val items = mutableListOf<ChatItem>()

    /** Items from [offset]; a negative [limit] means all of them. */
    @Synchronized
    fun getChatItems(offset: Int, limit: Int): List<ChatItem> {
        val sorted = items.sortedBy { it.timeStamp }.drop(offset)
        return if (limit < 0) sorted else sorted.take(limit)
    }

    /** Adds the item, or replaces the stored one that stands for the same row. */
    @Synchronized
    fun putChatItem(chatItem: ChatItem) {
        val index = items.indexOfFirst { it.isTheSameItem(chatItem) }
        if (index >= 0) items[index] = chatItem else items.add(chatItem)
    }

    fun putChatItems(chatItems: List<ChatItem>) = chatItems.forEach(::putChatItem)

    @Synchronized
    fun getLastItemTimestamp(): Long? = items.maxOfOrNull { it.timeStamp }

    @Synchronized
    fun getChatItemByCorrelationId(correlationId: String?): ChatItem? =
        correlationId?.let { id -> items.firstOrNull { it is UserPhrase && it.id == id } }

    @Synchronized
    fun getChatItemByBackendMessageId(messageId: String?): ChatItem? =
        messageId?.let { id ->
            items.firstOrNull { (it is UserPhrase && it.backendMessageId == id) || (it is ConsultPhrase && it.id == id) }
        }

    @Synchronized
    fun setOrUpdateMessageId(correlationId: String?, messageId: String?) {
        (getChatItemByCorrelationId(correlationId) as? UserPhrase)?.backendMessageId = messageId
    }

    @Synchronized
    fun setStateOfUserPhraseByCorrelationId(correlationId: String?, status: MessageStatus) {
        (getChatItemByCorrelationId(correlationId) as? UserPhrase)?.sentState = status
    }

    @Synchronized
    fun setStateOfUserPhraseByBackendMessageId(messageId: String?, status: MessageStatus) {
        (getChatItemByBackendMessageId(messageId) as? UserPhrase)?.sentState = status
    }

    /** Marks the operator message with [messageId] read. */
    @Synchronized
    fun setMessageWasRead(messageId: String) {
        items.filterIsInstance<ConsultPhrase>().filter { it.id == messageId }.forEach { it.read = true }
    }

    @Synchronized
    fun getUnreadMessagesCount(): Int = items.count { it is ConsultPhrase && !it.read }

    /** Puts the changed message in place of the one it updates. */
    @Synchronized
    fun saveSpeechMessageUpdate(update: SpeechMessageUpdate) {
        val index = items.indexOfFirst { it is UserPhrase && it.id == update.uuid }
        if (index >= 0) {
            val old = items[index] as UserPhrase
            items[index] = UserPhrase(old.id, update.text, old.quote, old.timeStamp, old.files, old.sentState, old.threadId)
                .also { it.backendMessageId = old.backendMessageId }
        }
    }

    /** Replaces the stored copy of a file with the same uri or download path. */
    @Synchronized
    fun updateFileDescription(fileDescription: FileDescription) {
        items.filterIsInstance<UserPhrase>().forEach { phrase ->
            phrase.files = phrase.files?.map { fd ->
                if (fd != null && (fd.fileUri == fileDescription.fileUri && fd.downloadPath == fileDescription.downloadPath)) fileDescription else fd
            }
        }
    }

    @Synchronized
    fun cleanDatabase() {
        items.clear()
    }
}
