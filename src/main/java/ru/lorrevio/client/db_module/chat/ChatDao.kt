/*
 * Local chat storage in Room over two tables, messages and message_reactions, with most queries
 * scoped to one conversation by relatedRecipientId. Reads come back either as one-shot suspend
 * results or as Flows that Room re-emits after those tables change. Open @Transaction methods
 * chain several abstract queries so that multi-step changes commit together or roll back together.
 * These changes are replacing a conversation, replacing a message's reactions, renumbering a
 * message, editing text and wiping everything.
 */
package ru.lorrevio.client.db_module.chat

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.Query
import androidx.room.Transaction
import androidx.room.TypeConverters
import kotlinx.coroutines.flow.Flow

@Dao
@TypeConverters
abstract class ChatDao {

    @Transaction
    open suspend fun clearAndSave(relatedRecipientId: Long, messages: List<MessageImpl>,
                                  reactions: List<MessageReactionImpl>) {
        // The delete and both inserts share one transaction, so an insert that throws also undoes
        // the delete. Only message rows are deleted here; the reactions table is only added to.
        clearConversation(relatedRecipientId)
        save(messages)
        saveReactions(reactions)
    }

    @Transaction
    @Query("select * from messages where relatedRecipientId=:relatedRecipientId " +
            "order by createdAt DESC limit 50")
    /**
     * Returns only the 50 newest rows by createdAt, newest first. A caller that wants
     * chronological order must reverse the list.
     */
    abstract fun getMessages(relatedRecipientId: Long): Flow<List<MessageWithReactions>>

    /**
     * Matches the id column, not messageId. It returns null when that conversation has no such
     * row.
     */
    @Transaction
    @Query("select * from messages where relatedRecipientId=:relatedRecipientId and id=:messageId")
    abstract suspend fun getMessage(relatedRecipientId: Long, messageId: Long): MessageWithReactions?

    @Transaction
    @Query("select * from messages where relatedRecipientId=:relatedRecipientId and status=:status " +
            "order by createdAt DESC limit 50")
    abstract fun getMessages(relatedRecipientId: Long, status: String):
            Flow<List<MessageWithReactions>>

    /**
     * SQLite exists yields 0 or 1, which Room maps to false or true.
     */
    @Query("select exists(select id from messages where relatedRecipientId=:relatedRecipientId " +
            "and type=:type)")
    abstract suspend fun hasMessageType(relatedRecipientId: Long, type: String): Boolean

    @Query("select count(id) from messages " +
            "where relatedRecipientId=:relatedRecipientId")
    abstract suspend fun count(relatedRecipientId: Long): Int

    /**
     * temp=0 leaves out rows flagged as temporary.
     */
    @Query("select count(id) from messages " +
            "where relatedRecipientId=:relatedRecipientId and temp=0")
    abstract suspend fun countNonTemp(relatedRecipientId: Long): Int

    /**
     * incoming=0 selects messages sent from this side.
     */
    @Query("select count(id) from messages where relatedRecipientId=:relatedRecipientId " +
            "and incoming=0 and temp=0")
    abstract suspend fun countNonTempOutcoming(relatedRecipientId: Long): Int

    @Query("select count(id) from messages where relatedRecipientId=:relatedRecipientId " +
            "and incoming=1 and temp=0")
    abstract suspend fun countIncoming(relatedRecipientId: Long): Int

    @Transaction
    @Query("select * from messages where uuid=:uuid")
    abstract suspend fun getMessage(uuid: String): MessageWithReactions?

    @Query("select * from message_reactions where messageUuid = :uuid order by createdAt DESC")
    abstract suspend fun getMessageReactions(uuid: String): List<MessageReactionImpl>

    @Insert
    abstract suspend fun save(messages: List<MessageImpl>)

    @Insert
    abstract suspend fun saveReactions(reactions: List<MessageReactionImpl>)

    @Query("update messages set status=:status " +
            "where relatedRecipientId=:relatedRecipientId")
    /**
     * Writes the status to every message of the conversation, whatever its direction or current
     * status.
     */
    abstract suspend fun setMessagesRead(relatedRecipientId: Long, status: String)

    /**
     * Room expands the list into one placeholder per uuid, so an empty list matches no reaction.
     */
    @Query("update message_reactions set readTime=:time " +
            "where messageUuid in (:messagesUuids) and recipientId= :recipientId")
    abstract suspend fun setMessageReactionsRead(messagesUuids: List<String>, recipientId: Long, time: Long)

    @Query(
        "select createdAt from messages where " +
                "relatedRecipientId = :relatedRecipientId " +
                "order by createdAt DESC limit 1"
    )
    /**
     * Returns null when the conversation has no messages.
     */
    abstract suspend fun lastTimeCreated(relatedRecipientId: Long): Long?

    @Transaction
    open suspend fun replaceMessageReactions(
        messageUuid: String,
        reactions: List<MessageReactionImpl>
    ) {
        // Deleting before inserting leaves the message holding exactly the given reactions. An
        // empty list simply removes all of them.
        clearMessageReactions(messageUuid)
        saveReactions(reactions)
    }

    @Query("delete from message_reactions where messageUuid=:messageUuid")
    abstract suspend fun clearMessageReactions(messageUuid: String)


    /**
     * This update is not limited to one conversation, so every row with oldMessageId is
     * renumbered.
     */
    @Query("update messages set messageId=:newMessageId " +
            "where messageId=:oldMessageId")
    abstract suspend fun replaceMessageId(oldMessageId: Long, newMessageId: Long)

    @Transaction
    open suspend fun replaceMessageIdSafe(
        recipientId: Long, oldMessageId: Long, newMessageId: Long
    ) {
        // This looks up the id column of this conversation.
        val existNewMessage = getMessage(recipientId, newMessageId)
        if (existNewMessage == null) {
            // Example: old -5 and new 120, with no row 120 stored, so rows holding -5 become 120.
            replaceMessageId(oldMessageId, newMessageId)
        } else {
            // Row 120 already exists, so the old row is dropped rather than leaving two copies. If
            // the old row is gone too, nothing changes.
            val deletedMessage = getMessage(recipientId, oldMessageId)?.messageEntity
            if (deletedMessage == null) {
                return
            }
            remove(listOf(deletedMessage))
        }
    }

    @Delete
    abstract suspend fun remove(messages: List<MessageImpl>)

    /**
     * Only text messages change. Because their type is replaced, a second call skips rows it
     * already blanked.
     */
    @Query("update messages set text='', type=:removedType, status='removed' " +
            "where relatedRecipientId=:relatedRecipientId and messageId in (:messageIds) and type='text'")
    abstract suspend fun markAsDeleted(relatedRecipientId: Long, messageIds: List<Long>, removedType: String)

    @Query("delete from messages " +
            "where relatedRecipientId=:relatedRecipientId")
    abstract suspend fun clearConversation(relatedRecipientId: Long)

    @Query("delete from messages")
    abstract suspend fun clearMessages()

    @Query("delete from message_reactions")
    abstract suspend fun clearAllReactions()

    @Transaction
    open suspend fun clear() {
        // Both tables are emptied in one transaction.
        clearMessages()
        clearAllReactions()
    }

    /**
     * Refreshes the quoted-text copy held by messages that reply to the edited one.
     */
    @Query("update messages set replyMessageText = :newMessageText " +
            "where relatedRecipientId=:relatedRecipientId and replyMessageId = :messageId")
    abstract suspend fun updateRepliedMessageText(newMessageText: String,
                                                  relatedRecipientId: Long,
                                                  messageId: Long)
    @Query("update messages set text = :newMessageText " +
            "where relatedRecipientId=:relatedRecipientId and id = :messageId")
    abstract suspend fun updateMessageText(
        newMessageText: String,
        relatedRecipientId: Long,
        messageId: Long
    )

    @Transaction
    open suspend fun editMessage(relatedRecipientId: Long,
                                 messageId: Long,
                                 newMessageText: String) {
        // The edited row and the quotes of it are updated together, so readers never see them
        // differ.
        updateMessageText(newMessageText, relatedRecipientId, messageId)
        updateRepliedMessageText(newMessageText, relatedRecipientId, messageId)
    }
}
