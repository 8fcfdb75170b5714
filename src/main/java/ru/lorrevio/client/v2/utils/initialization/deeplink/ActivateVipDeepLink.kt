/*
 * Turns a VIP-activation e-mail link into an action. create checks the URI and collects the
 * mail-stat and secret values, prepare sends them to ProfileController.activateVipFromEmail and
 * keeps the response, and navigate opens the account tab of the bottom menu. create returns null
 * instead of a link when the URI is not a deep link, has another path prefix, or lacks either
 * value, so every instance holds two non-empty arguments.
 */
package ru.lorrevio.client.v2.utils.initialization.deeplink

import android.net.Uri
import ru.lorrevio.client.core_module.Status
import ru.lorrevio.client.navigation.NavigationStartPoint
import ru.lorrevio.client.navigation.Navigator
import ru.lorrevio.client.v2.network.api.data.IApiData
import ru.lorrevio.client.v2.utils.logDebugGroup
import ru.lorrevio.client.v2.utils.logTrace
import ru.lorrevio.client.v3.domain.controller.ProfileController
import ru.lorrevio.client.v3.ui.main.BottomMenuFragment

class ActivateVipDeepLink private constructor(
    override val uri: Uri,
    private val profileController: ProfileController,
    private val mailStat: String,
    private val secret: String
) : IDeepLink {

    /**
     * Null until prepare runs; afterwards it holds the activation response.
     */
    var status: Status<out IApiData>? = null

    override fun navigate(navigator: Navigator, startPoint: NavigationStartPoint) {
        // Does not read status, so the account tab opens whether or not activation succeeded.
        startPoint.navigate(BottomMenuFragment.Route.forAccount(null, null))
    }

    override fun needsAuthorization() = true

    override suspend fun prepare(): Boolean {
        status = profileController.activateVipFromEmail(mailStat, secret)
        logTrace(this, "Activate vip result: ${status?.state}")
        return status?.isSuccess == true
    }

    companion object {
        /**
         * A URI with no path skips the prefix check; e.g. /system/redirect/notice/activate-vip/x
         * passes, /system/redirect/notice/confirm-email/x gives null.
         */
        fun create(uri: Uri, profileController: ProfileController): ActivateVipDeepLink? =
            if (!IDeepLink.isDeepLinkUri(uri)) null
            else if (uri.path != null && !uri.path!!.startsWith("/system/redirect/notice/activate-vip/")) null
            else {
                val params = DeepLinkParamsExtractor(uri)
                // The secret sent to the server is the extractor's source, read from the so
                // parameter, not its secret field.
                val secret = params.source

                // When "mailstat" is absent, falls back to the mailstat path segment of the URI.
                val mailStat = params.mailStat ?: uri.getMailstat()
                // An empty string counts as missing, just like null.
                if (mailStat.isNullOrEmpty() || secret.isNullOrEmpty()) {
                    logDebugGroup(
                        this,
                        "ACTIVATE",
                        "Deep link doesn't have all args: '$mailStat', '$secret'"
                    )
                    null
                } else {
                    ActivateVipDeepLink(
                        uri,
                        profileController,
                        mailStat,
                        secret
                    )
                }
            }
    }
}
