/*
 * Runs chat operations against the server and hands back either a `Result` or a callback
 * notification. Most methods are suspend functions that build a request object, call `Api5` or
 * `Api6`, and convert the response: `toEmptyResult` when only success matters, `toResultMapped`
 * for message history, and `toMessageSentResult` for every send. `getAttachAlbums` and
 * `loadStickers` follow a callback path instead. They pass a `NullableOftenApiResponse` to
 * `networkCallsManager` and bind the caller's callback through `bindAndExecute`. The response
 * later gets that callback back through `UnbindCallbackFunction`. The class keeps no mutable state
 * of its own beyond the three injected clients.
 */
package ru.lorrevio.client.v3.domain.controller

import javax.inject.Inject
import javax.inject.Singleton

import ru.lorrevio.client.core_module.ApiResult
import ru.lorrevio.client.core_module.toEmptyResult
import ru.lorrevio.client.core_module.toResult
import ru.lorrevio.client.core_module.toResultMapped
import ru.lorrevio.client.core_module.chat.ChatNetworkSource
import ru.lorrevio.client.core_module.entities.chat.PhotoRestrictionStatus
import ru.lorrevio.client.core_module.entities.chat.ReplyMessageInfo
import ru.lorrevio.client.core_module.entities.sharing.SharedContact
import ru.lorrevio.client.v2.controlles.callbacks.Callbacks
import ru.lorrevio.client.v2.network.MambaNetworkCallsManager
import ru.lorrevio.client.v2.network.api.data.IMessageSentResult
import ru.lorrevio.client.v2.network.api.data.IMessages
import ru.lorrevio.client.v2.network.api.data.holder.IAttachAlbumHolder
import ru.lorrevio.client.v2.network.api.retrofit.client.Api5
import ru.lorrevio.client.v2.network.api.retrofit.client.Api6
import ru.lorrevio.client.v2.network.api.retrofit.request.v5.SendMessageRequest
import ru.lorrevio.client.v2.network.api.retrofit.request.v5.SendPhotoMessageRequest
import ru.lorrevio.client.v2.network.api.retrofit.request.v5.StickerRequest
import ru.lorrevio.client.v2.network.api.retrofit.request.v6.ContactIdsRequest
import ru.lorrevio.client.v2.network.api.retrofit.request.v6.MessageEditingRequest
import ru.lorrevio.client.v2.network.api.retrofit.request.v6.MessageTypingRequest
import ru.lorrevio.client.v2.network.api.retrofit.request.v6.RemoveIncomingMessagesRequest
import ru.lorrevio.client.v2.network.api.retrofit.request.v6.RemoveMessagesRequest
import ru.lorrevio.client.v2.network.api.retrofit.request.v6.SendOutsideContactRequest
import ru.lorrevio.client.v2.network.api.retrofit.request.v6.SetChatPhotoRestrictionRequest
import ru.lorrevio.client.v2.network.api.retrofit.response.v5.StickersResponse
import ru.lorrevio.client.v3.domain.network.ApiCallAdapter
import ru.lorrevio.client.v3.domain.utils.EmptyData
import ru.lorrevio.client.v3.domain.utils.Result

/**
 * One instance is shared, so every caller goes through the same `api5`, `api6` and
 * `networkCallsManager`.
 */
@Singleton
open class ChatController @Inject constructor(
    private val networkCallsManager: MambaNetworkCallsManager,
    private val api6: Api6,
    private val api5: Api5
) : BaseController(), ChatNetworkSource {

    /**
     * Одобрить/запретить доступ к скрытым данным
     */
    override suspend fun approveAccess(anketaId: Long, approveAccess: Boolean): Result<EmptyData> {
        // The flag picks the endpoint, approve or decline. Both responses collapse to an empty
        // result, so the caller only learns success or failure.
        return (if (approveAccess) api5.approveIncognitoAccess(anketaId) else api5.declineIncognitoAccess(anketaId)).toEmptyResult()
    }

    /**
     * Очистить сообщения в диалоге
     */
    override suspend fun clearMessages(contactId: Long): Result<EmptyData> {
        return api6.clearMessages(contactId).toEmptyResult()
    }

    /**
     * оповещение о том что пользователь печатает сообщение
     */
    override suspend fun deleteChat(recipientId: Long): Result<EmptyData> {
        // Wraps `recipientId` in a typing notification and posts it. The reply carries no data.
        val request = MessageTypingRequest(recipientId = recipientId)
        return api6.notifyOnMessageTyping(request).toEmptyResult()
    }

    /**
     * Удалить сообщения на сервере
     */
    override suspend fun deleteMessages(contactId: Long, messageIds: List<Long>): Result<EmptyData> {
        // Sends `contactId` as `contactUserId` to the outgoing-message removal endpoint. Compare
        // `markMessagesRemoved`, which goes to the incoming-message endpoint.
        return api6.removeOutgoingMessages(RemoveMessagesRequest(contactUserId = contactId, messagesIds = messageIds)).toEmptyResult()
    }

    /**
     * Получить историю сообщений
     */
    override suspend fun getMessages(anketaId: Long, limit: Int, offset: Int): Result<IMessages> {
        // The identity mapping returns the response as `IMessages` unchanged. `limit` and `offset`
        // page through history and are forwarded without checks.
        return api5.getMessages(anketaId, limit, offset).toResultMapped { it }
    }

    /**
     * Удалить входящие сообщения от контакта
     */
    override suspend fun markMessagesRemoved(contactId: Long, messageIds: List<Long>): Result<EmptyData> {
        // Here `contactId` is sent as `senderUserId`, because these are messages that contact sent
        // to the user.
        return api6.removeIncomingMessages(RemoveIncomingMessagesRequest(senderUserId = contactId, messagesIds = messageIds)).toEmptyResult()
    }

    /**
     * Прочитать список чатов
     */
    override suspend fun clearContactsChats(contactsId: List<Long>): Result<EmptyData> {
        // Uses the same `ContactIdsRequest` as `setIncomingMessagesUnread`, and only the endpoint
        // differs. With an empty list, an empty id list is still posted.
        val request = ContactIdsRequest(contactsIds = contactsId)
        return api6.setMessagesRead(request).toEmptyResult()
    }

    /**
     * Пометить список чатов как непрочитанные
     */
    open suspend fun setIncomingMessagesUnread(contactsId: List<Long>): Result<EmptyData> {
        val request = ContactIdsRequest(contactsIds = contactsId)
        return api6.setMessagesUnread(request).toEmptyResult()
    }

    override fun getAttachAlbums(limit: Int, offset: Int, callback: Callbacks.ObjectCallback<IAttachAlbumHolder>) {
        // The response calls this function with itself to take back the callback that
        // `bindAndExecute` attached to the call.
        val unbind = UnbindCallbackFunction<IAttachAlbumHolder, Callbacks.ObjectCallback<IAttachAlbumHolder>>()
        // The lambdas handle, in order: errors (forwarded to `onError`), loaded data
        // (`onObjectLoaded`), and a response with no data, which is reported as `onError(null)`.
        bindAndExecute(networkCallsManager.getUserAlbumAttachPhotos(limit, offset, object : NullableOftenApiResponse<IAttachAlbumHolder, Callbacks.ObjectCallback<IAttachAlbumHolder>>(
            unbind,
            { processErrorInfo, objectCallback -> objectCallback.onError(processErrorInfo) },
            { responseData, objectCallback -> objectCallback.onObjectLoaded(responseData) },
            { objectCallback -> objectCallback.onError(null) }
        ) {
        }), callback)
    }

    override suspend fun sendPhotosMessage(anketaId: Long, message: String, albumId: Long, photosIds: List<Long>): Result<IMessageSentResult> {
        val request = SendPhotoMessageRequest(albumId = albumId, photos = photosIds, message = message)
        // Like the other send methods, it hands the raw `ApiResult` to `toMessageSentResult`, so
        // error handling is the same for photos, stickers, contacts and text.
        val result = api5.sendPhotoMessage(anketaId, request)
        // For example, an error of type 37 with message "x" becomes `Failure(message = "x")`. Any
        // other type, or a null `apiError`, gives `Failure(message = null)`, so the caller sees
        // server text only for that one type.
        return toMessageSentResult(result)
    }

    /**
     * Текст ошибки сервера передаётся только для ошибки с типом 37
     */
    fun toMessageSentResult(result: ApiResult<IMessageSentResult>): Result<IMessageSentResult> =
        when (result) {
            is ApiResult.Error -> Result.Failure(
                message = if (result.apiError?.type == 37) result.apiError?.message else null
            )
            is ApiResult.Success -> Result.Success(result.data)
        }

    override suspend fun sendSharedContact(anketaId: Long, type: SharedContact.Type, action: SharedContact.Action): Result<IMessageSentResult> {
        // The `create` factory builds the request body from the profile id, contact type and
        // action.
        val request = SendOutsideContactRequest.create(anketaId, type, action)
        val result = api6.postOutsideContact(request)
        return toMessageSentResult(result)
    }

    open fun loadStickers(callback: Callbacks.StickersCallback) {
        val unbind = UnbindCallbackFunction<StickersResponse, Callbacks.StickersCallback>()
        // The call is built first and bound separately. The first lambda passes the error info
        // straight to the stickers callback's `onError`, and missing data also ends in
        // `onError(null)`.
        val call = networkCallsManager.getStickers(object : NullableOftenApiResponse<StickersResponse, Callbacks.StickersCallback>(
            unbind,
            { responseData,  stickersCallback -> stickersCallback.onError(responseData) },
            { response, stickersCallback -> stickersCallback.onStickersLoaded(response) },
            { stickersCallback -> stickersCallback.onError(null) }
        ) {
        })
        bindAndExecute(call, callback)
    }

    override suspend fun sendStickerMessage(anketaId: Long, stickerId: Int): Result<IMessageSentResult> {
        // `stickerId` is a mutable property set after construction rather than a constructor
        // argument.
        val request = StickerRequest().apply { this.stickerId = stickerId }
        val result = api5.sendStickerToAnketa(anketaId, request)
        return toMessageSentResult(result)
    }

    /**
     * Убрать ограничение на просмотр фото
     */
    override suspend fun reportMessage(messageId: Long, contactId: Long): Result<EmptyData> {
        // Sends `isVisible = true` together with a concrete `messageId`, so this request names one
        // message. It uses the same endpoint as `setPhotoRestrictionStatus`.
        val request = SetChatPhotoRestrictionRequest(
            contactId,
            isVisible = true,
            messageId = messageId
        )
        return api6.setPhotoRestrictionStatus(request).toEmptyResult()
    }

    override suspend fun editMessage(anketaId: Long, messageId: Long, newMessageText: String): Result<EmptyData> {
        // `anketaId` is sent as `recipientId`, and the whole new text replaces the old one.
        val request = MessageEditingRequest(recipientId = anketaId, messageId = messageId, editedText = newMessageText)
        return api6.editMessage(request).toEmptyResult()
    }

    /**
     * Выставить ограничения на открытие фото
     */
    override suspend fun setPhotoRestrictionStatus(status: PhotoRestrictionStatus, contactId: Long): Result<EmptyData> {
        val request = SetChatPhotoRestrictionRequest(
            contactId,
            isVisible = status == PhotoRestrictionStatus.NO_RESTRICTION,
            messageId = null
        )
        return api6.setPhotoRestrictionStatus(request).toEmptyResult()
    }

    override suspend fun sendTextMessage(profileId: Long, message: String, replyMessageInfo: ReplyMessageInfo?): Result<IMessageSentResult> {
        // A reply id is taken only when a replied message is present. The photo id is read
        // independently, so a reply can carry either or both. A null `replyMessageInfo` gives null
        // for both, which sends a plain message.
        val replyMessageId = if (replyMessageInfo?.message != null) replyMessageInfo.message?.id else null
        val replyPhotoId = replyMessageInfo?.photoId

        val request = SendMessageRequest(message = message, repliedMessageId = replyMessageId, repliedPhotoId = replyPhotoId)
        val result = api5.sendMessage(profileId, request)
        return toMessageSentResult(result)
    }

    /**
     * Отвязывает колбэк от ответа запроса
     */
    inner class UnbindCallbackFunction<T : Any, C : Callbacks.ControllerCallback> : (NullableOftenApiResponse<T, C>) -> C? {
        /**
         * Delegates to `ApiCallAdapter.takeCallback` for the given response. The result is typed
         * `C?`, so the response's handlers receive a nullable callback.
         */
        override fun invoke(response: NullableOftenApiResponse<T, C>): C? {
            return ApiCallAdapter.takeCallback<C>(response)
        }
    }
}
