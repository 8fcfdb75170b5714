package ru.lorrevio.client.v2.utils.initialization.deeplink

import android.net.Uri
import ru.lorrevio.client.navigation.NavigationStartPoint
import ru.lorrevio.client.navigation.Navigator

interface IDeepLink {
    fun needsAuthorization(): Boolean
    fun navigate(navigator: Navigator, startPoint: NavigationStartPoint)

    val uri: Uri

    companion object {
        fun isSiteHost(uri: Uri): Boolean {
            // Matches when the authority only contains the site host, so a port or an extra
            // subdomain still counts; a missing authority gives false.
            return uri.authority?.contains("m.dating.example") == true
        }

        /**
         * A web link of the site, the form the site's deep links come in.
         */
        fun isDeepLinkUri(uri: Uri): Boolean {
            return (uri.scheme == "https" || uri.scheme == "http") && isSiteHost(uri)
        }
    }

    /**
     * When we are sure that the link is handled here, we still can check something before start of navigation.
     *
     * @return false if the user shouldn't be redirected to the page
     */
    suspend fun prepare(): Boolean {
        // Default lets navigation proceed; implementations override to do work or block the
        // redirect.
        return true
    }
}
