/*
 * Deletes the account from a removal link without needing authorization: create pulls the reason,
 * one-tap code and mailstat out of the URI, prepare sends them in a removeAccount request, and
 * navigate then opens onboarding whatever prepare returned.
 */
package ru.lorrevio.client.v2.utils.initialization.deeplink

import android.net.Uri
import ru.lorrevio.client.core_module.ApiResult
import ru.lorrevio.client.navigation.NavigationStartPoint
import ru.lorrevio.client.navigation.Navigator
import ru.lorrevio.client.util.UriUtils
import ru.lorrevio.client.v2.network.api.retrofit.client.Api6
import ru.lorrevio.client.v2.network.api.retrofit.request.v6.RemoveAccountRequest
import ru.lorrevio.client.v2.utils.logTrace
import ru.lorrevio.client.v3.ui.onboarding.OnboardingFragment

internal class DeleteProfile2DeepLink private constructor(
    override val uri: Uri,
    private val reason: String,
    private val code: String,
    private val mailstat: String,
    private val api6: Api6,
) : IDeepLink {
    override fun needsAuthorization(): Boolean = false

    /**
     * Succeeds only when the API returns ApiResult.Success; any other result is only logged and
     * reported as false.
     */
    override suspend fun prepare(): Boolean {
        val result = api6.removeAccount(
            RemoveAccountRequest(
                reason = reason,
                code = code,
                mailstat = mailstat,
            )
        )

        logTrace(this, "Remove profile result: $result")
        return result is ApiResult.Success
    }

    override fun navigate(navigator: Navigator, startPoint: NavigationStartPoint) {
        startPoint.navigate(OnboardingFragment.Route(null, false))
    }

    companion object {
        fun create(uri: Uri, api6: Api6): DeleteProfile2DeepLink? {
            if (!IDeepLink.isDeepLinkUri(uri)) return null

            val path = uri.path
            // When the URI has no path this check is skipped and parsing goes on.
            if (path != null && !path.contains("/notice/account-removal/")) {
                return null
            }

            /** Сегмент пути, следующий за "mailstat" */
            val mailStat = uri.pathSegments
                .indexOfFirst { it == "mailstat" }
                .takeIf { it > 0 && uri.pathSegments.size > it + 1 }
                ?.let { uri.pathSegments[it + 1] }

            val urlParams = UriUtils.parseUrlParams(uri.toString())
            /** removal reason */
            val removalReason = urlParams["r"]
            val singeTapCypherKey = urlParams["so"]

            // All three values are required: e.g. segments notice/account-removal/mailstat/abc
            // with ?r=x&so=y give mailstat "abc", reason "x" and code "y", while a missing r or
            // so, or no segment after mailstat, returns null. A mailstat segment at index 0 is not
            // used.
            if (removalReason == null ||
                singeTapCypherKey == null ||
                mailStat.isNullOrEmpty()
            ) {
                return null
            }

            return DeleteProfile2DeepLink(
                uri = uri,
                reason = removalReason,
                code = singeTapCypherKey,
                mailstat = mailStat,
                api6 = api6
            )
        }
    }
}
