/*
 * Declares the remote calls for chat: sending each kind of message, paging history, editing,
 * deleting and clearing messages, access and photo restriction settings, and reporting. Every call
 * except getAttachAlbums is a suspend function that returns Result, with EmptyData when no payload
 * comes back. getAttachAlbums instead delivers its holder through a Callbacks.ObjectCallback.
 */
package ru.lorrevio.client.core_module.chat

import ru.lorrevio.client.core_module.entities.chat.PhotoRestrictionStatus
import ru.lorrevio.client.core_module.entities.chat.ReplyMessageInfo
import ru.lorrevio.client.core_module.entities.sharing.SharedContact
import ru.lorrevio.client.v2.controlles.callbacks.Callbacks
import ru.lorrevio.client.v2.network.api.data.IMessageSentResult
import ru.lorrevio.client.v2.network.api.data.IMessages
import ru.lorrevio.client.v2.network.api.data.holder.IAttachAlbumHolder
import ru.lorrevio.client.v3.domain.utils.EmptyData
import ru.lorrevio.client.v3.domain.utils.Result

interface ChatNetworkSource {

    /**
     * Only the text send takes a ReplyMessageInfo. The sticker, photo and shared contact sends
     * carry no reply data at this level.
     */
    suspend fun sendTextMessage(profileId: Long, message: String, replyMessageInfo: ReplyMessageInfo?): Result<IMessageSentResult>

    suspend fun sendStickerMessage(anketaId: Long, stickerId: Int): Result<IMessageSentResult>

    suspend fun sendPhotosMessage(anketaId: Long, message: String, albumId: Long, photosIds: List<Long>): Result<IMessageSentResult>

    suspend fun sendSharedContact(anketaId: Long, type: SharedContact.Type, action: SharedContact.Action): Result<IMessageSentResult>

    suspend fun approveAccess(anketaId: Long, approveAccess: Boolean): Result<EmptyData>

    /**
     * limit and offset page through the history, and getAttachAlbums uses the same pair.
     */
    suspend fun getMessages(anketaId: Long, limit: Int, offset: Int): Result<IMessages>

    suspend fun editMessage(anketaId: Long, messageId: Long, newMessageText: String): Result<EmptyData>

    suspend fun deleteMessages(contactId: Long, messageIds: List<Long>): Result<EmptyData>

    suspend fun clearMessages(contactId: Long): Result<EmptyData>

    suspend fun deleteChat(recipientId: Long): Result<EmptyData>

    suspend fun setPhotoRestrictionStatus(status: PhotoRestrictionStatus, contactId: Long): Result<EmptyData>

    suspend fun markMessagesRemoved(contactId: Long, messageIds: List<Long>): Result<EmptyData>

    suspend fun clearContactsChats(contactsId: List<Long>): Result<EmptyData>

    suspend fun reportMessage(messageId: Long, contactId: Long): Result<EmptyData>

    fun getAttachAlbums(limit: Int, offset: Int, callback: Callbacks.ObjectCallback<IAttachAlbumHolder>)
}
