/*
 * Serves the support chat by reusing ChatController and overriding its album-attach, send, load
 * and read operations with support-specific endpoints. The suspend methods call Api6 directly and
 * convert responses into Result values. getAttachAlbums keeps the callback style by pairing a
 * NullableOftenApiResponse with bindAndExecute. None of the support requests carries a profile,
 * contact or album id taken from the interface arguments.
 */
package ru.lorrevio.client.v3.domain.controller

import javax.inject.Inject
import javax.inject.Singleton
import ru.lorrevio.client.core_module.chat.ChatSupportNetworkSource
import ru.lorrevio.client.core_module.entities.chat.ReplyMessageInfo
import ru.lorrevio.client.core_module.toEmptyResult
import ru.lorrevio.client.core_module.toResult
import ru.lorrevio.client.model.api.v6.chat.SupportMessage
import ru.lorrevio.client.v2.controlles.callbacks.Callbacks.ControllerCallback
import ru.lorrevio.client.v2.controlles.callbacks.Callbacks.ObjectCallback
import ru.lorrevio.client.v2.controlles.callbacks.error.ProcessErrorInfo
import ru.lorrevio.client.v2.domain.gateway.IAccountGateway
import ru.lorrevio.client.v2.network.MambaNetworkCallsManager
import ru.lorrevio.client.v2.network.api.data.IMessageSentResult
import ru.lorrevio.client.v2.network.api.data.IMessages
import ru.lorrevio.client.v2.network.api.data.holder.IAttachAlbumHolder
import ru.lorrevio.client.v2.network.api.retrofit.client.Api5
import ru.lorrevio.client.v2.network.api.retrofit.client.Api6
import ru.lorrevio.client.v2.network.api.retrofit.request.v6.SendMessageToSupportRequest
import ru.lorrevio.client.v2.network.api.retrofit.request.v6.SendPhotosToSupportRequest
import ru.lorrevio.client.v3.domain.utils.EmptyData
import ru.lorrevio.client.v3.domain.utils.Result
import ru.lorrevio.client.v3.domain.utils.getDataOrNull

@Singleton
class ChatSupportController @Inject constructor(
    private val networkCallsManager: MambaNetworkCallsManager,
    private val accountGateway: IAccountGateway,
    private val api6: Api6,
    api5: Api5
) : ChatController(networkCallsManager, api6, api5), ChatSupportNetworkSource {

    override fun getAttachAlbums(limit: Int, offset: Int, callback: ObjectCallback<IAttachAlbumHolder>) {
        // Lets the listener recover the caller's callback through the controller's findCallback.
        val unbindSupport = UnbindCallbackFunction<IAttachAlbumHolder, ObjectCallback<IAttachAlbumHolder>>()
        val errorHandler: (ProcessErrorInfo, ObjectCallback<IAttachAlbumHolder>) -> Unit = {
            errorInfo, objectCallback -> objectCallback.onError(errorInfo)
        }
        val resultHandler: (IAttachAlbumHolder, ObjectCallback<IAttachAlbumHolder>) -> Unit = { albumHolder, albumCallback ->
            albumCallback.onObjectLoaded(albumHolder)
        }
        // An empty album response is reported as onError with null error info rather than as an
        // empty load, so callbacks must accept a null error.
        val nullResultHandler: (ObjectCallback<IAttachAlbumHolder>) -> Unit = { albumCallback->
            albumCallback.onError(null)
        }
        // The empty object body only creates an instance of the base class wired with the four
        // handlers above.
        val supportCallBack = object : NullableOftenApiResponse<IAttachAlbumHolder, ObjectCallback<IAttachAlbumHolder>>(
            unbindSupport, errorHandler, resultHandler, nullResultHandler
        ){}
        bindAndExecute(networkCallsManager.getSupportAlbumAttachPhotos(limit, offset, supportCallBack), callback)
    }

    override suspend fun sendPhotosMessage(
        anketaId: Long,
        message: String,
        albumId: Long,
        photosIds: List<Long>
    ): Result<IMessageSentResult> {
        // The request body holds only the photo ids; the message text, anketaId and albumId are
        // not included.
        val body = SendPhotosToSupportRequest(photosIds)
        val response = api6.sendPhotosToSupport(body)
        // Shares its conversion with sendTextMessage through toMessageSentResult.
        return toMessageSentResult(response)
    }

    override suspend fun sendTextMessage(
        profileId: Long,
        message: String,
        replyMessageInfo: ReplyMessageInfo?
    ): Result<IMessageSentResult> {
        val response = api6.sendMessageToSupport(SendMessageToSupportRequest(message))
        return toMessageSentResult(response)
    }

    override suspend fun getMessages(anketaId: Long, limit: Int, offset: Int): Result<IMessages> {
        val response = api6.getSupportMessages(limit, offset)
        // Converted before patching, so a failed response is returned as-is and only successful
        // data is modified.
        val result = response.toResult()
        // Support messages are addressed to the current user
        result.getDataOrNull()?.also {
            val messagesSupport = it
            // Each SupportMessage is changed in place, so the returned result carries the patched
            // objects. Messages of other types keep their own recipientId.
            messagesSupport.messages
                .filterIsInstance(SupportMessage::class.java)
                .forEach { msg->
                    msg.recipientId = accountGateway.userId
                }
        }
        return result
    }

    override suspend fun clearContactsChats(contactsId: List<Long>): Result<EmptyData> {
        // Sends one setSupportMessagesRead request whatever contactsId holds, even an empty list.
        // toEmptyResult keeps only success or failure.
        return api6.setSupportMessagesRead().toEmptyResult()
    }

    /**
     * Declared inner so that invoke can reach the enclosing controller's findCallback.
     * Implementing the function type lets an instance serve as the unbind function that
     * NullableOftenApiResponse takes.
     */
    inner class UnbindCallbackFunction<T : Any, SC : ControllerCallback> : (NullableOftenApiResponse<T, SC>) -> SC? {

        override fun invoke(response: NullableOftenApiResponse<T, SC>): SC? {
            return findCallback(response)
        }

    }
}
