package ru.lorrevio.client.v2.network.api.retrofit.client.creator

import android.net.Uri
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import okhttp3.Interceptor
import okhttp3.logging.HttpLoggingInterceptor
import ru.lorrevio.client.MambaApplication
import ru.lorrevio.client.model.api.v6.comet.ChannelData
import ru.lorrevio.client.v2.network.api.BaseClientCreator
import ru.lorrevio.client.v2.network.api.retrofit.client.SocketClient
import ru.lorrevio.client.v2.network.api.retrofit.client.interceptor.CometClientInterceptor
import ru.lorrevio.client.v2.network.api.retrofit.client.socket.CometSocketClient
import ru.lorrevio.client.v2.network.api.retrofit.serialization.ChannelDataDeserializer

class SocketClientCreator(endpoint: String) : BaseClientCreator() {

    private lateinit var client: SocketClient
    /**
     * Parsed once and shared by getEndpoint and createRequestInterceptor, so both read the same
     * URL.
     */
    private val uri: Uri = Uri.parse(endpoint)

    // endpoint without its query params
    override fun getEndpoint(): String = "${uri.scheme}://${uri.authority}${uri.encodedPath}"

    fun create(): SocketClient {
        if (!::client.isInitialized) {
            client = CometSocketClient(createHttpClient(), getEndpoint(), getGson())
        }
        return client
    }

    override fun getLogTag(): String = "COMET_SOCKETS_API"

    /**
     * A new Gson is built on each call, and ChannelData is read through the custom deserializer.
     */
    override fun getGson(): Gson {
            return GsonBuilder()
                .registerTypeAdapter(ChannelData::class.java, ChannelDataDeserializer())
                .create()
        }

    override fun createRequestInterceptor(): Interceptor {
        // oid and sid are taken from the endpoint's query params
        val oid = uri.getQueryParameter("oid")
        // getQueryParameter returns null when the parameter is absent, so the interceptor can
        // receive null oid or sid.
        val sid = uri.getQueryParameter("sid")
        return CometClientInterceptor(oid, sid)
    }

    /**
     * Debug builds log full bodies, and release builds log headers only.
     */
    override fun getLogLevel(): HttpLoggingInterceptor.Level =
        if (MambaApplication.isDebug) {
            HttpLoggingInterceptor.Level.BODY
        } else {
            HttpLoggingInterceptor.Level.HEADERS
        }

    /**
     * Returns true for every endpoint, whatever its scheme.
     */
    override fun needSSLCheck(): Boolean {
        return true
    }
}
