/*
 * Hands selected links of the app's deep-link form to another app through an ACTION_VIEW intent
 * for the same URI. create tries a fixed list of patterns in order and returns null when none
 * match; navigate opens the default route, disables NavigationHostActivity so the intent is not
 * resolved back to it, starts the intent and re-enables the component after 500 ms. The Scopes
 * instance is only used to schedule that restore.
 */
package ru.lorrevio.client.v2.utils.initialization.deeplink

import android.content.ComponentName
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import ru.lorrevio.client.core_module.utils.Scopes
import ru.lorrevio.client.navigation.NavigationStartPoint
import ru.lorrevio.client.navigation.Navigator
import ru.lorrevio.client.util.UriUtils
import ru.lorrevio.client.util.delayOnScope
import ru.lorrevio.client.v2.utils.logTrace
import ru.lorrevio.client.v3.ui.navigation.NavigationHostActivity
import ru.lorrevio.client.v3.ui.navigation.route.FragmentRoute

internal class ExternalBrowserDeepLink private constructor(
    override val uri: Uri,
    private val intent: Intent,
    private val scopes: Scopes,
) : IDeepLink {
    override fun needsAuthorization(): Boolean = true

    override suspend fun prepare(): Boolean = super.prepare()

    override fun navigate(navigator: Navigator, startPoint: NavigationStartPoint) {
        val currentActivity = startPoint.getActivity()
        val packageManager = currentActivity?.packageManager

        // Without an activity or its PackageManager the link cannot be handed off, so only the
        // default route is opened.
        if (currentActivity == null || packageManager == null) {
            startPoint.navigate(FragmentRoute.defaultRoute())
            return
        }

        val name = ComponentName(currentActivity, NavigationHostActivity::class.java)

        // DONT_KILL_APP keeps the running process alive while the component state changes.
        packageManager.setComponentEnabledSetting(
            name,
            PackageManager.COMPONENT_ENABLED_STATE_DISABLED,
            PackageManager.DONT_KILL_APP
        )

        // The default route is set before the external app starts, so the app is on its initial
        // screen when the user comes back.
        startPoint.navigate(FragmentRoute.defaultRoute())
        currentActivity.startActivity(intent)

        /** Восстанавливаем активити */
        scopes.delayOnScope(500L) {
            // Re-enables the activity; until then it cannot be launched by intents.
            restoreComponent(packageManager, name)
        }

    }

    private fun restoreComponent(packageManager: PackageManager, name: ComponentName) {
        packageManager.setComponentEnabledSetting(
            name,
            PackageManager.COMPONENT_ENABLED_STATE_ENABLED,
            PackageManager.DONT_KILL_APP
        )
    }

    companion object {
        /**
         * Matches only by suffix of the goto query value, e.g. goto=/x/app/storefront/vip is true
         * while a goto ending in /vip/ is false; with no goto the link is not external.
         */
        private fun isExternalGotoLink(uri: Uri): Boolean {
            val params = UriUtils.parseUrlParams(uri.toString())
            val gotoLink = params["goto"] ?: return false

            if (gotoLink.endsWith("/app/storefront/vip")) return true
            if (gotoLink.endsWith("/app/storefront/topup")) return true
            if (gotoLink.endsWith("/profile/settings/notifications")) return true
            if (gotoLink.endsWith("/profile/settings/notifications/email")) return true

            return false
        }

        private fun createViewIntent(uri: Uri): Intent {
            return Intent(Intent.ACTION_VIEW).apply {
                data = uri
            }
        }

        fun create(uri: Uri, scopes: Scopes): ExternalBrowserDeepLink? {
            if (!IDeepLink.isDeepLinkUri(uri)) return null

            val pathSegments = uri.pathSegments
            // Requires exactly one segment "tips" together with tip=PasswordChanged; other tips
            // links fall through to the remaining checks.
            if (pathSegments.size == 1 && pathSegments.get(0) == "tips") {
                val tip = uri.getQueryParameter("tip")
                if (tip == "PasswordChanged") {
                    logTrace(this, "Create External Browser DeepLink for tips url: $uri")

                    val intent = createViewIntent(uri)
                    return ExternalBrowserDeepLink(uri, intent, scopes)
                }
            }

            /** Ссылка, по которой открываются платежные формы */
            if (uri.path?.endsWith("form/order") == true) {
                // Checked against the path suffix, so any prefix before form/order is accepted.
                logTrace(this, "Create External Browser DeepLink for payment form: $uri")

                /** Для платежных форм достаточно открыть переданный URL */
                val intent = createViewIntent(uri)
                return ExternalBrowserDeepLink(uri, intent, scopes)
            }

            if (isExternalGotoLink(uri)) {
                logTrace(this, "Create External Browser DeepLink for goto param: $uri")
                val intent = createViewIntent(uri)
                return ExternalBrowserDeepLink(uri, intent, scopes)
            }

            /** Ссылка на активацию имейла */
            if (uri.path?.endsWith("system/redirect/notice/confirm-email") == true) {
                logTrace(this, "Create External Browser DeepLink for confirm email link: $uri")
                val intent = createViewIntent(uri)
                return ExternalBrowserDeepLink(uri, intent, scopes)
            }

            if (uri.path?.endsWith("system/redirect/notice/activate-vip") == true) {
                logTrace(this, "Create External Browser DeepLink for confirm email link: $uri")
                val intent = createViewIntent(uri)
                return ExternalBrowserDeepLink(uri, intent, scopes)
            }

            // Matches "landing" or "blog" as a whole segment anywhere in the path, checked last;
            // anything else returns null.
            if (pathSegments.contains("landing") || pathSegments.contains("blog")) {
                logTrace(this, "Create External Browser DeepLink for blog or lending link: $uri")

                /** Для блога и лендингов достаточно открыть переданный URL */
                val intent = createViewIntent(uri)
                return ExternalBrowserDeepLink(uri, intent, scopes)
            }

            return null
        }

    }
}
