/*
 * Converts an OAuth login redirect into a SocialAuthResult and routes to onboarding with it.
 * create accepts only deep-link URIs whose path, or the whole URI string when there is no path,
 * ends with oauth_login.phtml. It reads provider, code and state from the query and builds the
 * result once, so navigate only passes the stored result on.
 */
package ru.lorrevio.client.v2.utils.initialization.deeplink

import android.net.Uri
import ru.lorrevio.client.navigation.NavigationStartPoint
import ru.lorrevio.client.navigation.Navigator
import ru.lorrevio.client.v2.domain.social.AuthVendor
import ru.lorrevio.client.v2.utils.logTrace
import ru.lorrevio.client.v3.ui.onboarding.OnboardingFragment
import ru.lorrevio.client.v3.ui.socialauth.SocialAuthResult

internal class AuthDeepLink private constructor(
    override val uri: Uri,
    val authResult: SocialAuthResult
) : IDeepLink {
    override fun navigate(navigator: Navigator, startPoint: NavigationStartPoint) {
        startPoint.navigate(
            OnboardingFragment.Route(
                authResult,
                false
            )
        )
    }

    override fun needsAuthorization() = true

    /**
     * Adds nothing to the inherited IDeepLink.prepare.
     */
    override suspend fun prepare(): Boolean {
        return super.prepare()
    }

    companion object {
        /**
         * A non-hierarchical URI, such as an opaque mailto: form, has no query to read, so every
         * parameter comes back null.
         */
        private fun getQueryParam(uri: Uri, paramName: String): String? =
            if (uri.isHierarchical)
                uri.getQueryParameter(paramName)
            else {
                logTrace(this, "Not hierarchical uri: $uri")
                null
            }

        fun create(uri: Uri): AuthDeepLink? =
            if (!IDeepLink.isDeepLinkUri(uri)) null
            else if (!(uri.path ?: uri.toString()).endsWith("oauth_login.phtml")) null
            else {
                val vendorKey = getQueryParam(uri, "provider")
                val authCode = getQueryParam(uri, "code")
                val clientGeneratedRandomState = getQueryParam(uri, "state")

                // Success needs all three values: a provider that AuthVendor recognises, a code
                // and a state. Any null, e.g. a missing state, yields UknownError, and the link is
                // still created rather than dropped.
                val result = AuthVendor.fromStringRepresentation(vendorKey)?.let { vendor ->
                    authCode?.let { code ->
                        clientGeneratedRandomState?.let { state ->
                            SocialAuthResult.Success(
                                payload =  SocialAuthResult.Payload.Code(vendor, code, state, "")
                            )
                        }
                    }
                } ?: SocialAuthResult.UknownError

                AuthDeepLink(uri, result)
            }
    }
}
