// Stand-in for ru.ok.android.sdk.api.config.SdkApiConfig of OK's SDK api module (no registry serves
// it): an immutable config of the app key, named endpoint URIs and session.
package ru.ok.android.sdk.api.config

import android.net.Uri

class SdkApiConfig private constructor(
    val appKey: String?,
    private val uris: Map<String, Uri>,
    val sessionKey: String?,
    val sessionSecret: String?,
    val authToken: String?,
) {
    fun getUri(name: String): Uri? = uris[name]

    /** The "api" endpoint, or the public OK API address when none is set. */
    val apiAddressUri: Uri
        get() = uris["api"] ?: Uri.parse(DEFAULT_API_ADDRESS)

    fun withApplication(appKey: String?): SdkApiConfig =
        SdkApiConfig(appKey, uris, sessionKey, sessionSecret, authToken)

    fun withUri(name: String, uri: Uri): SdkApiConfig =
        SdkApiConfig(appKey, uris + (name to uri), sessionKey, sessionSecret, authToken)

    fun withSession(sessionKey: String, sessionSecret: String): SdkApiConfig =
        SdkApiConfig(appKey, uris, sessionKey, sessionSecret, authToken)

    companion object {
        private const val DEFAULT_API_ADDRESS = "https://api.ok.ru"

        @JvmField
        val EMPTY = SdkApiConfig(null, emptyMap(), null, null, null)
    }
}
