/*
 * Declares the chat operations that combine message history, contacts and reactions for one
 * conversation, keyed mostly by recipient or anketa id. Observation uses Flow streams for the
 * contact and for regular and temp messages, and commands are suspend calls. Most commands return
 * Result, wrapping MessageSendInfo for sends or EmptyData otherwise. The Async sends, clearChat,
 * clearMessagesOf, clear, sendCredsMessage, applyReactionEvent and deleteMessages return nothing,
 * so callers get no Result from them.
 */
package ru.lorrevio.client.core_module.chat

import kotlinx.coroutines.flow.Flow
import ru.lorrevio.client.core_module.contacts.ContactCreds
import ru.lorrevio.client.core_module.contacts.ContactForChat
import ru.lorrevio.client.core_module.entities.chat.Message
import ru.lorrevio.client.core_module.entities.chat.PhotoRestrictionStatus
import ru.lorrevio.client.core_module.entities.chat.Reaction
import ru.lorrevio.client.core_module.entities.chat.ReplyMessageInfo
import ru.lorrevio.client.core_module.entities.sharing.SharedContact
import ru.lorrevio.client.core_module.paging.ListPagingData
import ru.lorrevio.client.model.api.IAttachedPhoto
import ru.lorrevio.client.model.api.IReactionEvent
import ru.lorrevio.client.v3.domain.utils.EmptyData
import ru.lorrevio.client.v3.domain.utils.Result
import ru.lorrevio.client.v3.mvp.chat.model.MessageSendInfo

interface ChatRepository {

    suspend fun loadFirstPage(anketaId: Long): Result<ListPagingData>

    /**
     * The caller passes clearCache for each page, and loadFirstPage takes no such flag.
     */
    suspend fun loadMessagesPage(anketaId: Long, clearCache: Boolean): Result<ListPagingData>

    suspend fun updateContacts(contacts: List<ContactForChat>, forceUpdate: Boolean): Result<EmptyData>

    fun observeContact(anketaId: Long): Flow<ContactForChat?>

    fun getMessages(anketaId: Long): Flow<List<Message>>

    fun getTempMessages(anketaId: Long): Flow<List<Message>>

    /**
     * message is a CharSequence here, but ChatNetworkSource.sendTextMessage takes a String.
     */
    suspend fun sendTextMessage(recipientId: Long, message: CharSequence, replyMessageInfo: ReplyMessageInfo?): Result<MessageSendInfo>

    suspend fun sendStickerMessage(recipientId: Long, stickerId: Int, replyMessageInfo: ReplyMessageInfo?): Result<MessageSendInfo>

    suspend fun sendPhotosMessage(
        recipientId: Long,
        albumId: Long,
        photos: List<IAttachedPhoto>,
        replyMessageInfo: ReplyMessageInfo?
    ): Result<MessageSendInfo>

    /**
     * Takes an explicit SharedContact.Action. sendSharedContactAsync below takes only the contact
     * and the reply info.
     */
    suspend fun sendSharedContact(
        recipientId: Long,
        contact: SharedContact,
        action: SharedContact.Action,
        replyMessageInfo: ReplyMessageInfo?
    ): Result<MessageSendInfo>

    /**
     * Takes a whole Message instead of raw parts. resendMessage also takes one, but pairs it with
     * a recipient id and returns EmptyData instead of MessageSendInfo.
     */
    suspend fun sendMessage(message: Message): Result<MessageSendInfo>

    suspend fun resendMessage(recipientId: Long, message: Message): Result<EmptyData>

    suspend fun editMessage(recipientId: Long, messageId: Long, newText: String): Result<EmptyData>

    suspend fun approveAccess(recipientId: Long, approveAccess: Boolean): Result<EmptyData>

    /**
     * Takes both recipientId and contactId, but the network call of the same name takes only the
     * status and contactId.
     */
    suspend fun setPhotoRestrictionStatus(status: PhotoRestrictionStatus, recipientId: Long, contactId: Long): Result<EmptyData>

    suspend fun blockContact(contactId: Long, recipientId: Long): Result<EmptyData>

    suspend fun reportMessage(messageId: Long, recipientId: Long, contactId: Long): Result<EmptyData>

    suspend fun sendCredsMessage(contactCreds: ContactCreds, message: String?)

    suspend fun clearChat(recipientId: Long)

    suspend fun deleteHistory(recipientId: Long): Result<EmptyData>

    suspend fun addMessageReaction(messageUuid: String, reaction: Reaction): Result<EmptyData>

    /**
     * useCache defaults to true, so a bare call passes true and callers must pass false
     * explicitly.
     */
    suspend fun getReactions(useCache: Boolean = true): Result<List<Reaction>>

    suspend fun markReactionsRead(messagesUuids: List<String>, recipientId: Long): Result<EmptyData>

    suspend fun applyReactionEvent(recipientId: Long, event: IReactionEvent)

    suspend fun clearMessagesOf(recipientId: Long)

    suspend fun clear()

    suspend fun removeMessages(recipientId: Long, messages: List<Message>): Result<EmptyData>

    suspend fun removeMessage(recipientId: Long, message: Message): Result<EmptyData>

    /**
     * The Async sends return Unit instead of Result<MessageSendInfo>, so no send outcome reaches
     * the caller through the return value.
     */
    suspend fun sendTextMessageAsync(recipientId: Long, message: CharSequence, replyMessageInfo: ReplyMessageInfo?)

    suspend fun sendStickerMessageAsync(recipientId: Long, stickerId: Int, replyMessageInfo: ReplyMessageInfo?)

    suspend fun sendPhotosMessageAsync(recipientId: Long, albumId: Long, photos: List<IAttachedPhoto>, replyMessageInfo: ReplyMessageInfo?)

    suspend fun sendSharedContactAsync(recipientId: Long, contact: SharedContact, replyMessageInfo: ReplyMessageInfo?)

    suspend fun editMessageText(recipientId: Long, message: Message, newText: CharSequence): Result<EmptyData>

    suspend fun deleteMessages(recipientId: Long, messagesIds: List<Long>)

    /**
     * An empty marker interface nested in the repository that declares no members.
     */
    interface MessagePayload

}
