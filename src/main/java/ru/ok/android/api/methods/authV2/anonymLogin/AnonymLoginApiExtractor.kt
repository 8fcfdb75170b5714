/*
 * Builds the API config that follows an anonymous login from the previous config and the returned
 * session.
 */
package ru.ok.android.api.methods.authV2.anonymLogin

import ru.ok.android.api.core.ApiConfig
import ru.ok.android.api.session.ApiConfigExtractor

object AnonymLoginApiExtractor : ApiConfigExtractor<AnonymLoginApiResult> {
    /**
     * Only the result's session key and secret are used; everything else comes from the previous
     * config after withoutUser.
     */
    override fun extractApiConfig(prevApiConfig: ApiConfig, data: AnonymLoginApiResult): ApiConfig =
        prevApiConfig.withoutUser().withSession(data.sessionKey, data.sessionSecret)
}
