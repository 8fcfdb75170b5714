// Stand-in for ru.ok.android.ext.OneLogger, the statistics logger of OK's calls SDK (no registry
// serves it). Plain stand-in: it keeps the client provider it is given and sends nothing.
package ru.ok.android.ext

import javax.inject.Provider
import ru.ok.android.api.core.ApiClient

object OneLogger {
    @Volatile
    private var clientProvider: Provider<ApiClient>? = null

    /** A provider of a client for the given application key and device id. */
    @JvmStatic
    fun mkDefaultApiClient(appKey: String, deviceId: String?): Provider<ApiClient> {
        val client = object : ApiClient {
            override fun toString(): String = "ApiClient(appKey=$appKey, deviceId=$deviceId)"
        }
        return Provider { client }
    }

    /** May be called once per process; a second call throws IllegalStateException. */
    @JvmStatic
    @Synchronized
    fun init(provider: Provider<ApiClient>) {
        check(clientProvider == null) { "OneLogger is already initialized" }
        clientProvider = provider
    }
}
