// Stand-in for ru.ok.android.sdk.api.OkApi of OK's SDK api module (no registry serves it): holds
// what the calls SDK needs to reach the OK API. Plain stand-in: the HTTP engine is not part of this
// build.
package ru.ok.android.sdk.api

import ru.ok.android.sdk.api.session.ApiSessionStore
import ru.ok.android.sdk.api.token.ApiTokenInfoProvider

class OkApi private constructor(
    val appKeyProvider: () -> String,
    val deviceIdProvider: ApiDeviceIdProvider,
    val sessionStore: ApiSessionStore,
    val tokenInfoProvider: ApiTokenInfoProvider,
) {
    class Builder {
        private var appKeyProvider: (() -> String)? = null
        private var deviceIdProvider: ApiDeviceIdProvider? = null
        private var sessionStore: ApiSessionStore? = null
        private var tokenInfoProvider: ApiTokenInfoProvider? = null

        fun setAppKeyProvider(provider: () -> String): Builder = apply { appKeyProvider = provider }

        fun setDeviceIdProvider(provider: ApiDeviceIdProvider): Builder = apply { deviceIdProvider = provider }

        fun setSessionStore(store: ApiSessionStore): Builder = apply { sessionStore = store }

        fun setTokenInfoProvider(provider: ApiTokenInfoProvider): Builder = apply { tokenInfoProvider = provider }

        fun build(): OkApi = OkApi(
            checkNotNull(appKeyProvider) { "appKeyProvider" },
            checkNotNull(deviceIdProvider) { "deviceIdProvider" },
            checkNotNull(sessionStore) { "sessionStore" },
            checkNotNull(tokenInfoProvider) { "tokenInfoProvider" },
        )
    }
}
