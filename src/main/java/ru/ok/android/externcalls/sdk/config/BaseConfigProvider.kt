/*
 * Fetches a remote setting by key and maps it to a typed config in a Single. An empty string or a
 * JSONException from the subclass's parseConfig yields the default config instead.
 */
package ru.ok.android.externcalls.sdk.config

import io.reactivex.rxjava3.core.Single
import org.json.JSONException
import ru.ok.android.externcalls.sdk.api.RemoteSettings
import ru.ok.android.webrtc.RTCLog

internal abstract class BaseConfigProvider<T : Any>(
    private val settings: RemoteSettings,
    private val log: RTCLog,
    private val configKey: String,
    private val defaultConfig: T,
    private val logTag: String,
) : ConfigProvider<T> {

    @Throws(JSONException::class)
    abstract fun parseConfig(config: String): T

    override fun getConfig(): Single<T> {
        return settings.get(configKey).map { configString ->
            if (configString.isEmpty()) {
                return@map defaultConfig
            }
            try {
                return@map parseConfig(configString)
            } catch (e: JSONException) {
                // The failure is logged with the raw string and then swallowed, so the Single
                // emits the default instead of an error.
                log.reportException(logTag, "Can't parse JSON configuration from $configString", e)
                return@map defaultConfig
            }
        }
    }
}
