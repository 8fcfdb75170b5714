package ru.lorrevio.client.v2.utils.initialization.deeplink

import android.net.Uri
import ru.lorrevio.client.android.notifications.NavigationUri
import ru.lorrevio.client.navigation.NavigationStartPoint
import ru.lorrevio.client.navigation.Navigator
import ru.lorrevio.client.v3.ui.navigation.route.FragmentRoute

class InternalDeepLink(
        override val uri: Uri,
        private val navigationUri: NavigationUri
) : IDeepLink {
    override fun needsAuthorization(): Boolean = navigationUri.needsAuthorization()

    override fun navigate(navigator: Navigator, startPoint: NavigationStartPoint) {
        // The route built from the parsed URI is pushed first, then the URI's own navigation runs
        // on top of it. When the route is this URI's own screen, that screen is open now: the URI's
        // navigation would start the host again on the same URI, which comes back here.
        val buildFragment = with(FragmentRoute) { navigationUri.route }
        startPoint.navigate(buildFragment)

        if (buildFragment.uri.toUri() != navigationUri.toUri()) navigationUri.navigate(navigator, startPoint)
    }

    override suspend fun prepare(): Boolean {
        return super.prepare()
    }

    companion object {
        /**
         * Returns null when NavigationUri cannot parse the URI, so callers can try other link
         * types.
         */
        fun parse(uri: Uri): InternalDeepLink? {
            return NavigationUri.parse(uri)?.let { navigationUri ->
                InternalDeepLink(uri, navigationUri)
            }
        }
    }
}
