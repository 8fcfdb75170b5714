/*
 * Turns a deep link that carries a "goto" query parameter into a NavigationUri target and later
 * opens it. The companion's create checks the link kind, parses the query, maps "goto" to a target
 * through resolveNavigationUri and, for search targets only, keeps the raw query string. Each
 * failed check in create returns null, so the factory can offer the URI to the next handler.
 * prepare starts the search for that stored query, and navigate pushes the target's route before
 * letting the target navigate itself.
 */
package ru.lorrevio.client.v2.utils.initialization.deeplink

import android.net.Uri
import android.text.TextUtils
import java.util.regex.Pattern
import ru.lorrevio.client.android.notifications.NavigationUri
import ru.lorrevio.client.core_module.search.SearchRepository
import ru.lorrevio.client.core_module.settings.SettingCategory
import ru.lorrevio.client.navigation.NavigationStartPoint
import ru.lorrevio.client.navigation.Navigator
import ru.lorrevio.client.util.UriUtils
import ru.lorrevio.client.v2.utils.logException
import ru.lorrevio.client.v3.ui.account.AccountFragment
import ru.lorrevio.client.v3.ui.navigation.route.FragmentRoute

/**
 * searchQuery is non-null only when the target is NavigationUri.SearchTab, so prepare searches
 * only for search links.
 */
class MyLinkDeepLink private constructor(
    override val uri: Uri,
    private val navigationUri: NavigationUri,
    private val searchQuery: String?,
    private val searchRepository: SearchRepository
) : IDeepLink {

    companion object {
        /**
         * Checked with find, so the path may sit anywhere inside "goto"; for example,
         * "/chats/42/contact" leads to Chat(42).
         */
        private val chatContactPattern = Pattern.compile("/chats/(\\d+)/contact")
        /**
         * Also found anywhere in "goto", and it is tested before the chat pattern, so a value
         * holding both forms opens a profile.
         */
        private val anketaIdPattern = Pattern.compile("mb(\\d+)")

        fun create(uri: Uri, searchRepository: SearchRepository): MyLinkDeepLink? {
            if (!IDeepLink.isDeepLinkUri(uri)) return null

            val params = UriUtils.parseUrlParams(uri.toString())
            // Both a null result and an empty map reject the link.
            if (params.isNullOrEmpty()) return null

            val gotoParameter = params["goto"] ?: return null
            val navigationUri =
                resolveNavigationUri(gotoParameter, params) ?: return null

            val searchQuery = when (navigationUri) {
                is NavigationUri.SearchTab -> uri.toString()
                    .run {
                        substring(indexOf("?") + 1)
                    }
                else -> null
            }

            return MyLinkDeepLink(uri, navigationUri, searchQuery, searchRepository)
        }

        private fun resolveNavigationUri(
            gotoParameter: String,
            params: Map<String, String>
        ): NavigationUri? {
            val anketaMatcher = anketaIdPattern.matcher(gotoParameter)
            val chatMatcher = chatContactPattern.matcher(gotoParameter)

            if (anketaMatcher.find()) {
                // If no id can be read after "mb", the problem is logged and the link is rejected
                // rather than opening an empty profile.
                val id = UriUtils.parseIdAfterPrefix(gotoParameter, "mb")
                if (id == null) {
                    logException(IllegalArgumentException("Bad anketa / photo id"))
                    return null
                }

                val photoId = params["photo_id"]
                // photo_id is used only when it is non-empty and all digits: "123" gives 123,
                // while "12a" or a missing value opens the profile with no photo.
                return if (!photoId.isNullOrEmpty() && TextUtils.isDigitsOnly(photoId))
                    NavigationUri.Profile(id, photoId.toLong())
                else
                    NavigationUri.Profile(id, null)

            } else if (chatMatcher.find()) {
                // The segment after "chats" is read as a Long. A missing or non-numeric segment
                // gives null, which makes create reject the link.
                val uriObject = Uri.parse(gotoParameter) ?: return null
                return uriObject
                    .getSegmentAfter("chats")
                    ?.toLongOrNull()
                    ?.let { NavigationUri.Chat(it) }
            } else {
                // These are plain substring tests and the first match wins, so a "goto" containing
                // several keys resolves to the earliest one listed. A value that matches none
                // gives null.
                return when {
                    gotoParameter.contains("hit_list.phtml") -> NavigationUri.AccountEvents
                    gotoParameter.contains("/event-list/all") -> NavigationUri.AccountEvents
                    gotoParameter.contains("messages.phtml") ->NavigationUri.Contacts(false)
                    gotoParameter.contains("uploader.phtml") ->
                        NavigationUri.Account(AccountFragment.RedirectionEssence.UPLOAD_PHOTO.ordinal, null)
                    gotoParameter.contains("settings_notifications.phtml") ->
                        NavigationUri.SettingsList(openPushSettings = true)
                    gotoParameter.contains("settings_private.phtml") ->
                        NavigationUri.SelectableSetting(SettingCategory.HIDE_PHOTO)
                    gotoParameter.contains("support.phtml") ->NavigationUri.SupportForm(false, false)
                    gotoParameter.contains("edit.phtml") ->NavigationUri.PasswordChange
                    gotoParameter.contains("search.phtml") -> NavigationUri.SearchTab(false)
                    //1. Vip
                    gotoParameter.contains("/app/storefront/vip") -> NavigationUri.Vip
                    //2. Contact support
                    gotoParameter.contains("/support") -> NavigationUri.SupportForm(false, false)
                    //3. Navigate to GDPR
                    gotoParameter.contains("/settings/field/personal/gdpr-ready") -> NavigationUri.Gdpr
                    else -> null
                }
            }
        }
    }

    /**
     * Only support-form targets ask for authorization; every other target reports false.
     */
    override fun needsAuthorization() = navigationUri is NavigationUri.SupportForm

    /**
     * Returns true whether or not a search was started.
     */
    override suspend fun prepare(): Boolean {
        searchQuery?.let { searchRepository.searchByUrl(it) }
        return true
    }

    override fun navigate(navigator: Navigator, startPoint: NavigationStartPoint) {
        // with(FragmentRoute) brings the route extension into scope. The route is pushed before
        // the target's own navigate runs.
        startPoint.navigate(with(FragmentRoute) { navigationUri.route })
        navigationUri.navigate(navigator, startPoint)
    }
}
