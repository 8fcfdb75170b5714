/*
 * Builds the session config after a password change, keeping the previous user id and preferring
 * the token from the response over the previous token.
 */
package ru.ok.android.api.methods.users.changePassword

import ru.ok.android.api.core.ApiConfig
import ru.ok.android.api.session.ApiConfigExtractor

object ChangePasswordApiExtractorV1 : ApiConfigExtractor<ChangePasswordApiResultV1> {

    override fun extractApiConfig(prevApiConfig: ApiConfig, data: ChangePasswordApiResultV1): ApiConfig {
        val userId = prevApiConfig.userId ?: throw IllegalArgumentException("no session")
        // Response token null with a stored token keeps the old one; both null throws.
        val authToken = data.authToken ?: prevApiConfig.authToken ?: throw IllegalArgumentException("no session")
        return prevApiConfig.withUser(userId, authToken)
    }
}
