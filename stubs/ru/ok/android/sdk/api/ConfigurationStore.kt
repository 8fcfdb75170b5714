// Stand-in for ru.ok.android.sdk.api.ConfigurationStore of OK's SDK api module (no registry serves
// it; the served odnoklassniki-android-sdk has no api module): where the app key, base endpoint and
// session are kept.
package ru.ok.android.sdk.api

interface ConfigurationStore {
    val appKey: String
    val baseEndpoint: String
    var sessionInfo: SessionInfo?

    class SessionInfo(
        @JvmField val sessionKey: String?,
        @JvmField val sessionSecret: String?,
        @JvmField val apiEndpoint: String?,
        @JvmField val authToken: String?,
    )
}
