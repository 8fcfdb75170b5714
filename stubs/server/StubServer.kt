// Stands in for the app's server (see stubs/server/README.md). It listens on loopback and serves the app's
// API v5 (/v5.<platform>.239.30/), API v6 (/v6/) and GraphQL (/graphql/) from in-memory state. The app
// reaches it in LAN_TEST endpoint mode (plain http://app.www<N>.lan.example) with the JVM's http proxy set
// to this server, so every request arrives as a proxy request and the hosts in the app stay as they are.
package stubserver

import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import java.net.InetAddress
import java.net.InetSocketAddress
import java.net.URI
import java.net.URLDecoder
import java.nio.charset.StandardCharsets
import java.util.concurrent.Executors

/** One request as the routes see it: method, path below the API prefix, query, JSON body and session. */
class Call(
    val exchange: HttpExchange,
    val method: String,
    val path: String,
    val query: Map<String, String>,
    val body: JsonElement?,
    val session: Session,
    val host: String
) {
    var status = 200
    val setCookies = mutableListOf<String>()

    fun bodyObject(): JsonObject = body?.takeIf { it.isJsonObject }?.asJsonObject ?: JsonObject()
    fun str(name: String): String? = bodyObject().get(name)?.takeIf { !it.isJsonNull }?.asString
}

class StubServer(val state: ServerState = ServerState()) {
    private var server: HttpServer? = null
    private val api5 = Api5Routes(state)
    private val api6 = Api6Routes(state)
    private val graphQl = GraphQlRoutes(state)

    /** Starts listening on 127.0.0.1 (port 0 picks a free one) and returns the port. */
    fun start(port: Int = 0): Int {
        val s = HttpServer.create(InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0)
        s.createContext("/") { handle(it) }
        s.executor = Executors.newCachedThreadPool { r -> Thread(r, "stub-server").apply { isDaemon = true } }
        s.start()
        server = s
        state.comet.start()
        return s.address.port
    }

    fun stop() {
        server?.stop(0)
        server = null
        state.comet.stop()
    }

    /** Sets the JVM's proxy to this server so the app's http requests reach it (see the file comment). */
    fun useAsHttpProxy(port: Int) {
        System.setProperty("http.proxyHost", "127.0.0.1")
        System.setProperty("http.proxyPort", port.toString())
        System.setProperty("http.nonProxyHosts", "localhost")
    }

    private fun handle(exchange: HttpExchange) {
        try {
            val uri: URI = exchange.requestURI
            val host = (uri.host ?: exchange.requestHeaders.getFirst("Host") ?: "localhost").substringBefore(':')
            val rawPath = uri.rawPath ?: "/"
            val query = parseQuery(uri.rawQuery)
            val bytes = exchange.requestBody.readBytes()
            val text = String(bytes, StandardCharsets.UTF_8)
            val contentType = exchange.requestHeaders.getFirst("Content-Type").orEmpty()
            val body: JsonElement? = when {
                text.isBlank() -> null
                contentType.contains("x-www-form-urlencoded") -> JsonObject().also { o ->
                    parseQuery(text).forEach { (k, v) -> o.addProperty(k, v) }
                }
                contentType.contains("multipart/form-data") -> multipartFields(text, contentType)
                else -> runCatching { JsonParser.parseString(text) }.getOrNull()
            }
            val cookies = parseCookies(exchange.requestHeaders["Cookie"].orEmpty())
            var session = cookies["sid"]?.let { state.sessions[it] }
            // Only session_init/ opens a session; a request outside one is answered without keeping it, so
            // requests sent side by side before the session exists do not hand out competing cookies.
            val newSession = session == null && rawPath.trimEnd('/') == "/v6/session_init"
            if (session == null) session = if (newSession) state.newSession() else Session(state.token(), state.token())
            val csrfBefore = session.csrf

            val call: Call
            val result: String?
            when {
                rawPath.startsWith("/v6/") -> {
                    call = Call(exchange, exchange.requestMethod, rawPath.removePrefix("/v6/"), query, body, session, host)
                    result = api6.handle(call, cookies)
                }
                rawPath.startsWith("/v5.") -> {
                    call = Call(exchange, exchange.requestMethod, rawPath.substringAfter('/', "").substringAfter('/'), query, body, session, host)
                    result = api5.handle(call)
                }
                rawPath.startsWith("/graphql") -> {
                    call = Call(exchange, exchange.requestMethod, "", query, body, session, host)
                    result = graphQl.handle(call)
                }
                // The registration letter's link opened in a browser: the site confirms the address.
                rawPath.startsWith("/system/redirect/notice/confirm-profile") -> {
                    call = Call(exchange, exchange.requestMethod, rawPath, query, body, session, host)
                    result = state.confirmProfile(query["oid"]?.toLongOrNull(), query["mailstat"], query["so"])
                        ?.let { "{\"message\":\"The address ${it.email} is confirmed\"}" }
                        ?: "{\"code\":\"invalid_input\",\"message\":\"The confirmation link is no longer valid\"}".also { call.status = 400 }
                }
                else -> {
                    call = Call(exchange, exchange.requestMethod, rawPath, query, body, session, host)
                    result = null
                }
            }
            if (newSession) call.setCookies += "sid=${session.sid}; Path=/"
            if (newSession || session.csrf != csrfBefore) call.setCookies += "s_post=${session.csrf}; Path=/"
            call.setCookies.forEach { exchange.responseHeaders.add("Set-Cookie", it) }
            if (result == null) {
                send(exchange, 404, "{\"code\":\"resource_not_found\",\"message\":\"No such resource: $rawPath\"}")
            } else {
                send(exchange, call.status, result)
            }
        } catch (t: Throwable) {
            t.printStackTrace()
            send(exchange, 500, "{\"code\":\"internal\",\"message\":\"${t.javaClass.simpleName}\"}")
        } finally {
            exchange.close()
        }
    }

    private fun send(exchange: HttpExchange, status: Int, body: String) {
        val bytes = body.toByteArray(StandardCharsets.UTF_8)
        if (!exchange.responseHeaders.containsKey("Content-Type")) exchange.responseHeaders.set("Content-Type", "application/json; charset=utf-8")
        exchange.sendResponseHeaders(status, bytes.size.toLong())
        exchange.responseBody.use { it.write(bytes) }
    }

    private fun parseQuery(raw: String?): Map<String, String> =
        raw.orEmpty().split('&').filter { it.isNotEmpty() }.associate {
            val k = URLDecoder.decode(it.substringBefore('='), "UTF-8")
            val v = URLDecoder.decode(it.substringAfter('=', ""), "UTF-8")
            k to v
        }

    private fun parseCookies(headers: List<String>): Map<String, String> =
        headers.flatMap { it.split(';') }.map { it.trim() }.filter { '=' in it }
            .associate { it.substringBefore('=') to it.substringAfter('=') }

    companion object {
        /** Runs the server alone: `main [port]` (default 8080), with itself as the http proxy target. */
        @JvmStatic
        fun main(args: Array<String>) {
            val server = StubServer()
            val port = server.start(args.firstOrNull()?.toInt() ?: 8080)
            println("Stub server listening on 127.0.0.1:$port (use it as the http proxy of the app's JVM)")
            Thread.currentThread().join()
        }
    }
}
