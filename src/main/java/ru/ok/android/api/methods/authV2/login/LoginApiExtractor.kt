package ru.ok.android.api.methods.authV2.login

import ru.ok.android.api.core.ApiConfig
import ru.ok.android.api.session.ApiConfigExtractor

object LoginApiExtractor : ApiConfigExtractor<LoginApiResult> {
    /**
     * A null userId falls back to the previous config's user; if both are null this throws
     * IllegalArgumentException. The result carries no auth token, so the previous one is kept.
     */
    override fun extractApiConfig(prevApiConfig: ApiConfig, data: LoginApiResult): ApiConfig =
        ApiConfig(prevApiConfig.appKey, data.userId ?: prevApiConfig.userId ?: throw IllegalArgumentException("userId null"), prevApiConfig.authToken, data.sessionKey, data.sessionSecret)
}
