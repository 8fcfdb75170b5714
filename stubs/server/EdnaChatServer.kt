// Stands in for the edna chat server of the app's support chat (EdnaRepositoryImpl.createServerConfig: REST on
// https://mz.edna.ru/, socket wss://mz.edna.ru/socket), as the edna SDK in the build speaks to it: the config and
// the history pages over REST (BackendApi), the socket actions registerDevice, clientInfo, message and messageRead
// (WebsocketTransport). It keeps each client's messages; a test posts an operator's answer with [answer]. The app's
// server stand-in hands out the client id and its signature (API v6 helpdesk/edna/clientData/), which this server
// checks. It runs on OkHttp's MockWebServer as the JVM's https proxy: it accepts the CONNECT to the chat host and
// then speaks TLS with a certificate of its own, which [useAsHttpsProxy] makes the JVM trust.
package stubserver

import com.google.gson.JsonArray
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import java.io.File
import java.net.InetAddress
import java.security.KeyStore
import java.time.Instant
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.atomic.AtomicLong
import javax.crypto.Mac
import javax.crypto.spec.SecretKeySpec
import okhttp3.Protocol
import okhttp3.Response
import okhttp3.WebSocket
import okhttp3.WebSocketListener
import okhttp3.mockwebserver.Dispatcher
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import okhttp3.mockwebserver.RecordedRequest
import okhttp3.mockwebserver.SocketPolicy
import okhttp3.tls.HandshakeCertificates
import okhttp3.tls.HeldCertificate

/** A message of a client's chat: the client's own ([operator] null) or an operator's. */
class ChatEntry(val id: String, val sentAt: Long, val text: String, val operator: String?, val correlationId: String?) {
    @Volatile var read = false

    /** The message as MessageParser reads it from the socket and from history pages. */
    fun content() = JsonObject().apply {
        addProperty("type", "MESSAGE")
        addProperty("messageId", id)
        correlationId?.let { addProperty("uuid", it) }
        addProperty("text", text)
        operator?.let { name -> add("operator", JsonObject().apply { addProperty("name", name) }) }
        addProperty("read", read)
    }
}

/** A client of the chat: what it told of itself, its messages (oldest first) and its open sockets. */
class ChatClient(val id: String) {
    @Volatile var name: String? = null
    @Volatile var data: Map<String, String> = emptyMap()
    @Volatile var deviceAddress: String? = null
    val messages = CopyOnWriteArrayList<ChatEntry>()
    val sockets = CopyOnWriteArrayList<WebSocket>()
}

class EdnaChatServer(private val state: ServerState) {
    val clients = ConcurrentHashMap<String, ChatClient>()

    /** The provider's channel settings, sent with the config. */
    @Volatile var keepSocketActive = false
    @Volatile var registerAtFirstStart = false

    private val key = state.token()
    private val nextId = AtomicLong(1)
    private val root = HeldCertificate.Builder().certificateAuthority(0).commonName("chat server stand-in").build()
    private val web = MockWebServer()

    /** Starts on loopback, turns the EDNA feature on and returns the port (the https proxy port). */
    fun start(): Int {
        val certificate = HeldCertificate.Builder().signedBy(root).addSubjectAlternativeName(HOST).build()
        web.useHttps(HandshakeCertificates.Builder().heldCertificate(certificate, root.certificate).build().sslSocketFactory(), true)
        web.protocols = listOf(Protocol.HTTP_1_1)
        web.dispatcher = object : Dispatcher() {
            // Every connection is a tunnel: after its CONNECT it turns to TLS.
            override fun peek() = MockResponse().setSocketPolicy(SocketPolicy.UPGRADE_TO_SSL_AT_END)
            override fun dispatch(request: RecordedRequest) = respond(request)
        }
        web.start(InetAddress.getLoopbackAddress(), 0)
        state.ednaChat = this
        state.disabledFeatures -= EDNA_FEATURE
        return web.port
    }

    fun stop() {
        state.ednaChat = null
        state.disabledFeatures += EDNA_FEATURE
        web.shutdown()
    }

    /** Sets the JVM's https proxy to this server and adds its certificate authority to the JVM's trust store. */
    fun useAsHttpsProxy(port: Int) {
        val store = KeyStore.getInstance("PKCS12").apply { load(null, null); setCertificateEntry(HOST, root.certificate) }
        val file = File.createTempFile("chat-server", ".p12").apply { deleteOnExit() }
        file.outputStream().use { store.store(it, STORE_PASSWORD.toCharArray()) }
        System.setProperty("javax.net.ssl.trustStore", file.path)
        System.setProperty("javax.net.ssl.trustStorePassword", STORE_PASSWORD)
        System.setProperty("javax.net.ssl.trustStoreType", "PKCS12")
        System.setProperty("https.proxyHost", "127.0.0.1")
        System.setProperty("https.proxyPort", port.toString())
    }

    /** API v6 helpdesk/edna/clientData/: the account's client id, signed, and what the chat shows of it. */
    fun clientData(user: User): String = JsonObject().apply {
        val id = user.id.toString()
        addProperty("clientId", id)
        addProperty("signature", sign(id))
        addProperty("clientData", JsonObject().apply { addProperty("name", user.name); addProperty("email", user.email) }.toString())
    }.toString()

    /** An operator's answer in the client's chat: kept in its history and sent to its open sockets. */
    fun answer(clientId: String, operator: String, text: String): ChatEntry {
        val client = clients.getOrPut(clientId) { ChatClient(clientId) }
        val entry = ChatEntry("op-${nextId.getAndIncrement()}", System.currentTimeMillis(), text, operator, null)
        client.messages += entry
        client.sockets.forEach { it.send(frame("message", entry.content(), entry)) }
        return entry
    }

    private fun sign(clientId: String): String = Mac.getInstance("HmacSHA256").run {
        init(SecretKeySpec(key.toByteArray(), "HmacSHA256"))
        doFinal(clientId.toByteArray()).joinToString("") { "%02x".format(it) }
    }

    private fun respond(request: RecordedRequest): MockResponse {
        if (request.method == "CONNECT") {
            return if (request.getHeader("Host")?.substringBefore(':') == HOST) {
                MockResponse().setSocketPolicy(SocketPolicy.UPGRADE_TO_SSL_AT_END)
            } else {
                MockResponse().setResponseCode(403)
            }
        }
        val url = request.requestUrl ?: return json(404, JsonObject())
        val path = url.encodedPath
        val signature = request.getHeader(SIGNATURE)
        return when {
            path == "/socket" && request.getHeader("Upgrade").equals("websocket", ignoreCase = true) ->
                MockResponse().withWebSocketUpgrade(ClientSocket(signature))
            request.method == "GET" && path.startsWith("/api/client/config/") -> json(200, JsonObject().apply {
                add("channel", JsonObject().apply { addProperty("keepSocketActive", keepSocketActive) })
                add("settings", JsonObject().apply { addProperty("registerAtFirstStart", registerAtFirstStart) })
            })
            request.method == "GET" && path == "/api/client/history" -> {
                val clientId = url.queryParameter("clientId")
                if (clientId == null || signature != sign(clientId)) return json(401, JsonObject())
                json(200, history(clients[clientId], url.queryParameter("anchorTimestamp")?.toLongOrNull(),
                    url.queryParameter("afterAnchor") == "true", url.queryParameter("count")?.toIntOrNull() ?: 30))
            }
            else -> json(404, JsonObject())
        }
    }

    /** A page of [count] messages before (or after) [anchor], in time order; without an anchor, the latest. */
    private fun history(client: ChatClient?, anchor: Long?, after: Boolean, count: Int): JsonObject {
        val all = client?.messages.orEmpty()
        val page = when {
            anchor == null -> all.takeLast(count)
            after -> all.filter { it.sentAt > anchor }.take(count)
            else -> all.filter { it.sentAt < anchor }.takeLast(count)
        }
        return JsonObject().apply {
            add("messages", JsonArray().apply {
                page.forEach { entry ->
                    add(JsonObject().apply {
                        addProperty("sentAt", Instant.ofEpochMilli(entry.sentAt).toString())
                        add("content", entry.content())
                    })
                }
            })
        }
    }

    private fun json(status: Int, body: JsonObject) =
        MockResponse().setResponseCode(status).setHeader("Content-Type", "application/json").setBody(body.toString())

    /** One client's socket, opened with the signature of the client it will register. */
    private inner class ClientSocket(private val signature: String?) : WebSocketListener() {
        private var client: ChatClient? = null

        override fun onMessage(webSocket: WebSocket, text: String) {
            val envelope = JsonParser.parseString(text).asJsonObject
            val action = envelope.get("action")?.asString
            val correlationId = envelope.get("correlationId")?.asString
            val data = envelope.getAsJsonObject("data") ?: JsonObject()
            val clientId = data.get("clientId")?.takeUnless { it.isJsonNull }?.asString
            if (clientId != null && client?.id != clientId) {
                if (signature != sign(clientId)) {
                    webSocket.close(POLICY_VIOLATION, "The client's signature does not match")
                    return
                }
                client?.sockets?.remove(webSocket)
                client = clients.getOrPut(clientId) { ChatClient(clientId) }.also { it.sockets += webSocket }
            }
            val client = client ?: return
            when (action) {
                "registerDevice" -> {
                    val address = client.deviceAddress ?: state.token().also { client.deviceAddress = it }
                    webSocket.send(frame("registerDevice", JsonObject().apply { addProperty("deviceAddress", address) }))
                }
                "clientInfo" -> {
                    client.name = data.get("name")?.takeUnless { it.isJsonNull }?.asString
                    client.data = data.getAsJsonObject("data")?.entrySet()?.associate { it.key to it.value.asString }.orEmpty()
                    webSocket.send(frame("clientInfo", JsonObject()))
                }
                "message" -> {
                    val entry = ChatEntry("cl-${nextId.getAndIncrement()}", System.currentTimeMillis(),
                        data.get("text")?.takeUnless { it.isJsonNull }?.asString.orEmpty(), null, correlationId)
                    client.messages += entry
                    webSocket.send(frame("messageSent", JsonObject().apply { addProperty("correlationId", correlationId) }, entry))
                }
                "messageRead" -> {
                    val ids = data.getAsJsonArray("messageIds")?.map { it.asString }.orEmpty().toSet()
                    client.messages.filter { it.id in ids }.forEach { it.read = true }
                }
            }
        }

        override fun onClosed(webSocket: WebSocket, code: Int, reason: String) {
            client?.sockets?.remove(webSocket)
        }

        override fun onFailure(webSocket: WebSocket, t: Throwable, response: Response?) {
            client?.sockets?.remove(webSocket)
        }
    }

    /** What the socket sends: an [action] with its [content], and the message it is about. */
    private fun frame(action: String, content: JsonObject, entry: ChatEntry? = null) = JsonObject().apply {
        addProperty("action", action)
        entry?.let { addProperty("messageId", it.id); addProperty("sentAt", Instant.ofEpochMilli(it.sentAt).toString()) }
        add("content", content)
    }.toString()

    companion object {
        /** The chat host that EdnaRepositoryImpl.createServerConfig names. */
        const val HOST = "mz.edna.ru"
        /** Feature.EDNA (46), as the server's feature list writes it. */
        val EDNA_FEATURE = "%04X".format(46)
        private const val SIGNATURE = "X-Auth-Signature"
        private const val POLICY_VIOLATION = 1008
        private const val STORE_PASSWORD = "chat-server"
    }
}
