// Stand-in for the missing part of the edna chat center SDK: the chat socket. It opens an OkHttp
// web socket to the configured address, sends the client's registration and messages as JSON and
// turns what it receives into chat items and state changes.
package edna.chatcenter.core.transport.websocketGate

import com.google.gson.JsonObject
import edna.chatcenter.core.config.ChatConfigCore
import edna.chatcenter.core.formatters.ChatItemType
import edna.chatcenter.core.logger.LoggerEdna
import edna.chatcenter.core.models.ChatItemSendErrorModel
import edna.chatcenter.core.models.MessageStatus
import edna.chatcenter.core.models.UserPhrase
import edna.chatcenter.core.serviceLocator.core.DIKeys
import edna.chatcenter.core.serviceLocator.core.LocatorContext
import edna.chatcenter.core.serviceLocator.core.ServiceLocator
import edna.chatcenter.core.state.ChatStateEnum
import edna.chatcenter.core.transport.ChatItemProviderData
import edna.chatcenter.core.transport.NetworkException
import edna.chatcenter.core.transport.TransportException
import edna.chatcenter.core.transport.websocketGate.responses.BaseMessage
import edna.chatcenter.core.transport.websocketGate.responses.Status
import edna.chatcenter.core.utils.DateHelper
import kotlinx.coroutines.flow.MutableStateFlow
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.Response
import okhttp3.WebSocket
import okhttp3.WebSocketListener
import java.util.UUID
import java.util.concurrent.TimeUnit

class WebsocketTransport(
    /** Opens the socket; replaced in tests. */
    private val socketFactory: (Request, WebSocketListener) -> WebSocket = { request, listener ->
        defaultClient().newWebSocket(request, listener)
    },
) {
    private var webSocket: WebSocket? = null

    /** The correlation id of a logout request still waiting for its answer. */
    val logoutCorrelationId = MutableStateFlow<String?>(null)

    val isSocketActive: Boolean
        get() = webSocket != null

    /** Registers the device; when [reconnect] the socket is opened again first. */
    fun sendRegisterDevice(reconnect: Boolean) {
        if (reconnect) closeWebSocket()
        val data = OutgoingMessageCreatorProvider().registerDevice(
            SendRegisterDeviceChatUserProvider(),
            WebsocketTransportAppInfo(),
            DeviceInfoProvider(),
            providerUid,
            appMarker,
        )
        send("registerDevice", data)
    }

    /** Sends the client's info; with [isPreregister] the socket was opened only to register. */
    fun sendInitMessages(isPreregister: Boolean) {
        val data = OutgoingMessageCreatorProvider().clientInfo(WebsocketTransportChatUser())
        data.addProperty("preregister", isPreregister)
        send("clientInfo", data)
    }

    /** Sends [phrase]; the correlation id is the phrase's id. */
    fun sendMessage(phrase: UserPhrase) {
        val correlationId = phrase.id ?: UUID.randomUUID().toString()
        if (!send("message", OutgoingMessageCreatorProvider().message(phrase, SendMessageChatUserProvider()), correlationId)) {
            WebsocketTransportChatUpdateProcessor().postChatItemSendError(ChatItemSendErrorModel(correlationId, "socket closed"))
        }
    }

    fun sendReadStatuses(messageIds: List<String>) {
        if (!send("messageRead", OutgoingMessageCreatorProvider().readStatuses(messageIds))) {
            throw TransportException("SEND_READ_STATUSES: socket closed")
        }
    }

    fun sendUserTyping(text: String) {
        send("typing", JsonObject().apply { addProperty("text", text) })
    }

    /** Answers the operator's request to close the thread. */
    fun sendResolveThread(approved: Boolean) {
        send("resolveThread", JsonObject().apply { addProperty("approved", approved) })
    }

    fun sendRatingDone(sendingId: Long, questionId: Long?, rate: Int) {
        send("ratingDone", JsonObject().apply {
            addProperty("sendingId", sendingId)
            addProperty("questionId", questionId)
            addProperty("rate", rate)
        })
    }

    fun closeWebSocket() {
        webSocket?.close(NORMAL_CLOSURE, EmptyCloseReasonProvider())
        webSocket = null
    }

    /** Closes at once, dropping what is still queued. */
    fun forceCloseWebSocket() {
        webSocket?.cancel()
        webSocket = null
    }

    /** Handles one text frame from the server. */
    fun onMessage(text: String) {
        val message = try {
            WebsocketTransportJsonFormatter().fromJson(text, BaseMessage::class.java)
        } catch (e: Exception) {
            LoggerEdna.error("WebsocketTransport: unreadable message", e)
            return
        }
        val processor = WebsocketTransportChatUpdateProcessor()
        val content = message.content
        when (message.action) {
            "registerDevice" -> {
                ServiceLocator.setDependencyByKey(DIKeys.DEVICE_ADDRESS, content?.get("deviceAddress")?.asString)
                WebsocketTransportChatState().changeState(ChatStateEnum.DEVICE_REGISTERED)
            }
            "clientInfo" -> WebsocketTransportChatState().changeState(ChatStateEnum.CLIENT_INFO_ANSWER_RECEIVED)
            "messageSent" -> processor.postChatItemSendSuccess(
                ChatItemProviderData(
                    uuid = content?.get("correlationId")?.asString ?: return,
                    messageId = message.messageId,
                    sentAt = DateHelper().getMessageTimestampFromDateString(message.sentAt),
                ),
            )
            "messageStatus" -> processor.postOutgoingMessageStatusChanged(
                content?.getAsJsonArray("statuses")?.map { it.asJsonObject }?.map {
                    Status(
                        correlationId = it.get("correlationId")?.takeUnless { v -> v.isJsonNull }?.asString,
                        messageId = it.get("messageId")?.takeUnless { v -> v.isJsonNull }?.asString,
                        status = MessageStatus.fromString(it.get("status")?.asString),
                    )
                }.orEmpty(),
            )
            "logout" -> logoutCorrelationId.value = null
            else -> {
                val parser = WebsocketTransportMessageParser()
                if (content != null && parser.getType(message) == ChatItemType.TYPING.name) {
                    processor.postTyping()
                } else {
                    parser.format(message)?.let(processor::postNewMessage)
                }
            }
        }
    }

    private fun send(action: String, data: JsonObject, correlationId: String = UUID.randomUUID().toString()): Boolean {
        val socket = webSocket ?: open() ?: return false
        val text = WebsocketTransportJsonFormatter().toJson(OutgoingMessageCreatorProvider().envelope(action, correlationId, data))
        LoggerEdna.info("WebsocketTransport: sending $action")
        return socket.send(text)
    }

    private fun open(): WebSocket? {
        val config = LocatorContext.locator.resolveInstanceOrNull(ChatConfigCore::class)?.instance as? ChatConfigCore
            ?: return null
        val url = config.transportConfig.websocket
        val request = try {
            Request.Builder().url(url).build()
        } catch (e: IllegalArgumentException) {
            WebsocketTransportChatUpdateProcessor().postError(TransportException("Bad socket address: $url"))
            return null
        }
        LoggerEdna.info("WebsocketTransport: opening $url")
        return socketFactory(request, listener).also { webSocket = it }
    }

    private val listener = object : WebSocketListener() {
        override fun onMessage(webSocket: WebSocket, text: String) = this@WebsocketTransport.onMessage(text)

        override fun onClosed(webSocket: WebSocket, code: Int, reason: String) {
            if (this@WebsocketTransport.webSocket === webSocket) this@WebsocketTransport.webSocket = null
        }

        override fun onFailure(webSocket: WebSocket, t: Throwable, response: Response?) {
            if (this@WebsocketTransport.webSocket === webSocket) this@WebsocketTransport.webSocket = null
            LoggerEdna.error("WebsocketTransport: failure", t)
            WebsocketTransportChatUpdateProcessor().postError(NetworkException(t.message))
        }
    }

    companion object {
        private const val NORMAL_CLOSURE = 1000

        /** Provider id and app marker given to ChatCenterCore.init, sent on registration. */
        internal var providerUid: String? = null
        internal var appMarker: String? = null

        /** Set while a registration forced outside the chat screen is in progress. */
        @Volatile
        private var forcedRegistrationInProgress = false

        var isForceRegistration: Boolean
            @JvmName("getIsForceRegistration") get() = forcedRegistrationInProgress
            @JvmName("setIsForceRegistration") set(value) {
                forcedRegistrationInProgress = value
            }

        fun isForceRegistration(): Boolean = isForceRegistration

        /** The server's "register at first start" setting, from the last config. */
        @Volatile
        var forceRegistration: Boolean = false

        private fun defaultClient(): OkHttpClient = OkHttpClient.Builder()
            .pingInterval(15, TimeUnit.SECONDS)
            .addInterceptor(WebsocketTransportAuthInterceptor())
            .build()
    }
}
