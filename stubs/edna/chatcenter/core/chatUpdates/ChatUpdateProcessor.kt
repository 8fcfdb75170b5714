// Stand-in for the missing part of the edna chat center SDK: the bus between the transport and the
// chat screen. Each post goes to a flow that the chat controller collects.
package edna.chatcenter.core.chatUpdates

import edna.chatcenter.core.models.ChatItem
import edna.chatcenter.core.models.ChatItemSendErrorModel
import edna.chatcenter.core.transport.ChatItemProviderData
import edna.chatcenter.core.transport.TransportException
import edna.chatcenter.core.transport.websocketGate.responses.Status
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow

class ChatUpdateProcessor {
    private fun <T> bus() = MutableSharedFlow<T>(extraBufferCapacity = 64, onBufferOverflow = BufferOverflow.DROP_OLDEST)

    private val newMessage = bus<ChatItem>()
    private val error = bus<TransportException>()
    private val clientException = bus<String>()
    private val attachAudioFile = bus<Boolean>()
    private val outgoingMessageStatus = bus<List<Status>>()
    private val messageSendSuccess = bus<ChatItemProviderData>()
    private val messageSendError = bus<ChatItemSendErrorModel>()
    private val typing = bus<Boolean>()

    val newMessageFlow: SharedFlow<ChatItem> = newMessage
    val errorFlow: SharedFlow<TransportException> = error
    val clientExceptionFlow: SharedFlow<String> = clientException
    val attachAudioFileFlow: SharedFlow<Boolean> = attachAudioFile
    val outgoingMessageStatusFlow: SharedFlow<List<Status>> = outgoingMessageStatus
    val messageSendSuccessFlow: SharedFlow<ChatItemProviderData> = messageSendSuccess
    val messageSendErrorFlow: SharedFlow<ChatItemSendErrorModel> = messageSendError
    val typingFlow: SharedFlow<Boolean> = typing

    fun postNewMessage(chatItem: ChatItem) {
        newMessage.tryEmit(chatItem)
    }

    fun postError(exception: TransportException) {
        error.tryEmit(exception)
    }

    /** Passes an exception to the app's listener as text. */
    fun postExceptionToClientFlow(throwable: Throwable) {
        clientException.tryEmit(throwable.message ?: throwable.toString())
    }

    fun postAttachAudioFile(attached: Boolean) {
        attachAudioFile.tryEmit(attached)
    }

    fun postOutgoingMessageStatusChanged(statuses: List<Status>) {
        outgoingMessageStatus.tryEmit(statuses)
    }

    fun postChatItemSendSuccess(data: ChatItemProviderData) {
        messageSendSuccess.tryEmit(data)
    }

    fun postChatItemSendError(model: ChatItemSendErrorModel) {
        messageSendError.tryEmit(model)
    }

    fun postTyping() {
        typing.tryEmit(true)
    }
}
