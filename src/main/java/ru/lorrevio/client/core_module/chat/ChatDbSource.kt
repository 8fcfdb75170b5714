/*
 * Declares local message storage for chats, and nearly every call is keyed by the recipient id of
 * the conversation. Reads come in two forms: getMessages and getTempMessages return Flow streams
 * for observing a chat, and counts and single lookups are suspend calls that give one answer. The
 * saveTemp and createTemp methods build a message from raw input and return the resulting Message.
 * The uuid-keyed calls reach a message without a recipient id, beside the numeric-id calls.
 */
package ru.lorrevio.client.core_module.chat

import kotlinx.coroutines.flow.Flow
import ru.lorrevio.client.core_module.entities.chat.Message
import ru.lorrevio.client.core_module.entities.chat.MessageReaction
import ru.lorrevio.client.core_module.entities.chat.MessageType
import ru.lorrevio.client.core_module.entities.chat.ReplyMessageInfo
import ru.lorrevio.client.core_module.entities.sharing.SharedContact
import ru.lorrevio.client.model.api.IAttachedPhoto

interface ChatDbSource {

    suspend fun save(messages: List<Message>, relatedRecipientId: Long)

    fun getMessages(relatedRecipientId: Long): Flow<List<Message>>

    fun getTempMessages(relatedRecipientId: Long): Flow<List<Message>>

    suspend fun setMessagesRead(relatedRecipientId: Long)

    suspend fun markAsRemoved(relatedRecipientId: Long, messageIds: List<Long>)

    suspend fun delete(relatedRecipientId: Long, messages: List<Message>)

    suspend fun edit(relatedRecipientId: Long, messageId: Long, newMessageText: String)

    suspend fun clearAndSave(relatedRecipientId: Long, messages: List<Message>)

    suspend fun count(relatedRecipientId: Long): Int

    suspend fun countNonTempOutcoming(relatedRecipientId: Long): Int

    suspend fun countIncoming(relatedRecipientId: Long): Int

    /**
     * Looks up a message by its numeric id within one chat. The overload below looks it up by uuid
     * alone, with no recipient id. Both return a nullable Message.
     */
    suspend fun getMessage(relatedRecipientId: Long, messageId: Long): Message?

    suspend fun generateLastMessageTimeCreated(relatedRecipientId: Long): Long

    suspend fun deleteMessages(relatedRecipientId: Long)

    suspend fun clear()

    /**
     * status defaults to Message.Status.CREATED and messageUuid to null, so a caller that passes
     * neither gets a CREATED status and no given uuid. replyMessageInfo has no default and must
     * always be passed, even as null.
     */
    suspend fun saveTempMessage(
        senderId: Long,
        recipientId: Long,
        message: CharSequence,
        status: Message.Status = Message.Status.CREATED,
        replyMessageInfo: ReplyMessageInfo?,
        messageUuid: String? = null
    ): Message

    suspend fun saveTempStickerMessage(senderId: Long, recipientId: Long, stickerId: Int, replyMessageInfo: ReplyMessageInfo?): Message

    suspend fun saveTempPhotosMessage(
        senderId: Long,
        recipientId: Long,
        albumId: Long,
        photos: List<IAttachedPhoto>,
        replyMessageInfo: ReplyMessageInfo?
    ): Message

    suspend fun createTempSupportRateMessage(senderId: Long, recipientId: Long, message: String): Message

    suspend fun saveTempSharedContactMessage(senderId: Long, recipientId: Long, sharedContact: SharedContact, replyMessageInfo: ReplyMessageInfo?): Message

    /**
     * Есть ли 1 сообщение определенного типа для указанного recipientId
     */
    suspend fun hasMessageType(recipientId: Long, type: MessageType): Boolean

    /**
     * Takes the old and the new numeric id of one message in the given recipient's chat.
     */
    suspend fun updateMessageId(recipientId: Long, oldMessageId: Long, newMessageId: Long)

    suspend fun getMessage(messageUuid: String): Message?

    suspend fun setMessagesReactionsRead(messagesUuids: List<String>, relatedRecipientId: Long, time: Long)

    suspend fun replaceMessageReactions(messageUuid: String, reactions: List<MessageReaction>)

    suspend fun getMessageReactions(messageUuid: String): List<MessageReaction>

    suspend fun clearMessageReactions(messageUuid: String)

}
