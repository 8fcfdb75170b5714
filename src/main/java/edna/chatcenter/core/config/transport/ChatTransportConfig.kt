/*
 * Holds the REST, WebSocket and datastore endpoints together with the API version, extra headers
 * and a routes flag. URLs are normalized when read, not when written. Setters store raw strings in
 * private backing fields, and each getter adds or strips the trailing slash on every access. The
 * secondary constructor passes through the primary one and then overwrites the WebSocket and
 * datastore URLs. cloudHost therefore supplies the REST URL, and also the WebSocket URL when the
 * primary constructor is used alone.
 */
package edna.chatcenter.core.config.transport

import edna.chatcenter.core.models.enums.ChatApiVersion

/**
 * Нормализованная транспортная конфигурация для REST, WebSocket и datastore-подключения.
 *
 * Класс приводит входные URL к единому формату, сохраняет выбранную версию
 * API и данные datastore-подключения.
 *
 * @property apiVersion версия API.
 */
class ChatTransportConfig(
    cloudHost: String,
    val apiVersion: ChatApiVersion = ChatApiVersion.defaultApiVersionEnum
) {
    /**
     * Starts empty, so the datastore getter returns "/" until a URL is set.
     */
    private var datastoreUrl: String = ""
    private var restUrl: String = cloudHost
    private var websocketUrl: String = cloudHost

    /**
     * REST endpoint с гарантированным завершающим "/".
     */
    internal var rest: String
        get() = normalizeRestUrl(restUrl)
        set(value) {
            restUrl = value
        }

    /**
     * WebSocket endpoint без завершающего "/".
     */
    internal var websocket: String
        get() = normalizeWebsocketUrl(websocketUrl)
        set(value) {
            websocketUrl = value
        }

    /**
     * Datastore endpoint с гарантированным завершающим "/".
     */
    internal var datastore: String
        get() = normalizeRestUrl(datastoreUrl)
        set(value) {
            datastoreUrl = value
        }
    /**
     * Дополнительные HTTP-заголовки для datastore-запросов.
     */
    internal var dataStoreHTTPHeaders: Map<String, String> = emptyMap()

    /**
     * Включает использование новых маршрутов.
     */
    internal var newRoutesEnabled: Boolean = true

    constructor(
        rest: String,
        webSocket: String,
        dataStore: String,
        dataStoreHTTPHeaders: Map<String, String>?,
        newRoutesEnabled: Boolean = true,
        apiVersion: ChatApiVersion = ChatApiVersion.defaultApiVersionEnum
    ) : this(rest, apiVersion) {
        websocket = webSocket
        datastore = dataStore
        // A null map becomes an empty one, so the property stays non-null and null or empty input
        // compares equal.
        this.dataStoreHTTPHeaders = dataStoreHTTPHeaders ?: emptyMap()
        this.newRoutesEnabled = newRoutesEnabled
    }

    private fun normalizeRestUrl(url: String): String {
        return url.trimEnd('/') + "/"
    }

    private fun normalizeWebsocketUrl(url: String): String {
        return url.trimEnd('/')
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ChatTransportConfig) return false
        if (apiVersion != other.apiVersion) return false
        // Compares the normalized getter values, so REST URLs "a" and "a/" are equal; hashCode
        // uses the same getters, which keeps the two consistent.
        if (this.rest != other.rest) return false
        if (this.websocket != other.websocket) return false
        if (this.datastore != other.datastore) return false
        if (this.dataStoreHTTPHeaders != other.dataStoreHTTPHeaders) return false
        if (this.newRoutesEnabled != other.newRoutesEnabled) return false
        return true
    }

    override fun hashCode(): Int {
        var result = apiVersion.hashCode()
        result = 31 * result + this.rest.hashCode()
        result = 31 * result + this.websocket.hashCode()
        result = 31 * result + this.datastore.hashCode()
        result = 31 * result + this.dataStoreHTTPHeaders.hashCode()
        result = 31 * result + this.newRoutesEnabled.hashCode()
        return result
    }
}
