// Stands in for the app's comet server: the web socket whose address the server's system_settings give under
// "comet"/"websocket" (SocketClientCreator, CometSocketClient). It takes the app's requests comet_subscribe and
// comet_unsubscribe ({"method", "params": [{"channel", "cursor", ...}]}, SocketsNetworkManager) and keeps each
// socket's channels, whose names end with the user's id (CometChannelNameProvider); it pushes a channel's events to
// the sockets subscribed to it as ChannelsDataResponse reads them ({"params": [{"channel", "cursor", "content"}]},
// the content as ChannelDataDeserializer reads it): a new message to a user on mamba.messenger.message.<id>.
// It runs on OkHttp's MockWebServer on loopback (a web socket cannot pass the JDK server, the JVM's http proxy),
// which the JVM reaches directly by the name localhost.
package stubserver

import com.google.gson.JsonArray
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import java.net.InetAddress
import java.util.concurrent.ConcurrentHashMap
import okhttp3.WebSocket
import okhttp3.WebSocketListener
import okhttp3.mockwebserver.Dispatcher
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import okhttp3.mockwebserver.RecordedRequest

class CometServer(private val state: ServerState) {
    /** The sockets subscribed to each channel. */
    private val subscribers = ConcurrentHashMap<String, MutableSet<WebSocket>>()
    private val dating = DatingRoutes(state)
    private val web = MockWebServer()

    /** The socket's address, as system_settings give it, while the server runs. */
    @Volatile var address: String? = null

    fun start() {
        web.dispatcher = object : Dispatcher() {
            override fun dispatch(request: RecordedRequest) =
                if (request.requestUrl?.encodedPath == "/comet/socket") MockResponse().withWebSocketUpgrade(Socket())
                else MockResponse().setResponseCode(404)
        }
        web.start(InetAddress.getLoopbackAddress(), 0)
        address = "ws://localhost:${web.port}/comet/socket"
        state.dating.onPost = { m -> state.users[m.to]?.let { push("mamba.messenger.message.${it.id}", m.id, message(m, it)) } }
    }

    fun stop() {
        state.dating.onPost = {}
        address = null
        web.shutdown()
    }

    /** The content of mamba.messenger.message.<id>: the message as the chat reads it (MessengerContentMessage). */
    private fun message(m: ChatMessage, to: User): JsonObject = JsonObject().apply {
        add("object", dating.message(m, to))
        addProperty("time", (m.time / 1000).toString())
        addProperty("msgid", m.id)
    }

    private fun push(channel: String, cursor: Long, content: JsonObject) {
        val frame = JsonObject().apply {
            addProperty("jsonrpc", "2.0")
            addProperty("method", "comet_data")
            add("params", JsonArray().apply {
                add(JsonObject().apply {
                    addProperty("channel", channel)
                    addProperty("cursor", cursor)
                    add("content", content)
                })
            })
        }.toString()
        subscribers[channel]?.forEach { it.send(frame) }
    }

    private inner class Socket : WebSocketListener() {
        override fun onMessage(webSocket: WebSocket, text: String) {
            val request = runCatching { JsonParser.parseString(text).asJsonObject }.getOrNull() ?: return
            val channels = request.getAsJsonArray("params")?.mapNotNull { it.asJsonObject.get("channel")?.asString }.orEmpty()
            when (request.get("method")?.asString) {
                "comet_subscribe" -> channels.forEach { subscribers.getOrPut(it) { ConcurrentHashMap.newKeySet() } += webSocket }
                "comet_unsubscribe" -> channels.forEach { subscribers[it]?.remove(webSocket) }
            }
        }

        override fun onClosing(webSocket: WebSocket, code: Int, reason: String) {
            subscribers.values.forEach { it.remove(webSocket) }
            webSocket.close(code, null)
        }

        override fun onFailure(webSocket: WebSocket, t: Throwable, response: okhttp3.Response?) {
            subscribers.values.forEach { it.remove(webSocket) }
        }
    }
}
