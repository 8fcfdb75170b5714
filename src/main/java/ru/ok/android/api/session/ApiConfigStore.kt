/*
 * Holds the current ApiConfig and replaces it with a value computed from the current one; create
 * returns the lock-guarded store. The default update does no locking itself.
 */
package ru.ok.android.api.session

import java.io.IOException

import kotlin.jvm.JvmStatic

import ru.ok.android.api.core.ApiConfig
import ru.ok.android.api.core.ApiConfigProvider
import ru.ok.android.api.core.ApiException

interface ApiConfigStore : ApiConfigProvider {

    override var apiConfig: ApiConfig

    @Throws(IOException::class, ApiException::class)
    fun updateApiConfig(updater: Updater): ApiConfig {
        // If the updater throws, the assignment below never runs and the stored config stays
        // unchanged.
        val config = updater.invoke(apiConfig)
        apiConfig = config
        return config
    }

    fun interface Updater {
        @Throws(IOException::class, ApiException::class)
        fun invoke(prevApiConfig: ApiConfig): ApiConfig
    }

    companion object {

        @JvmStatic
        fun create(initialApiConfig: ApiConfig): AtomicApiConfigStore {
            return AtomicApiConfigStore.create(initialApiConfig)
        }
    }
}
