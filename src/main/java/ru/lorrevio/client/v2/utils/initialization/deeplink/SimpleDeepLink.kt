/*
 * Resolves plain deep links to a NavigationUri, mostly from the first path segment, with fallbacks
 * for profile ids, photo ids and a segment with an "mb" prefix. create returns null when the URI
 * is not a deep link or nothing matches. navigate opens the target's fragment route and then hands
 * off to the NavigationUri. Only the support form and user agreement targets require
 * authorization.
 */
package ru.lorrevio.client.v2.utils.initialization.deeplink

import android.net.Uri
import android.text.TextUtils
import ru.lorrevio.client.android.notifications.NavigationUri
import ru.lorrevio.client.navigation.NavigationStartPoint
import ru.lorrevio.client.navigation.Navigator
import ru.lorrevio.client.util.UriUtils
import ru.lorrevio.client.v3.ui.navigation.route.FragmentRoute
import java.util.regex.Pattern

/**
 * Экраны, открываемые по простым диплинкам. Без особой логики
 */
class SimpleDeepLink private constructor(
    override val uri: Uri,
    private val navigationUri: NavigationUri
) : IDeepLink {

    override fun needsAuthorization(): Boolean {
        return navigationUri is NavigationUri.SupportForm || navigationUri is NavigationUri.UserAgreement
    }

    override fun navigate(navigator: Navigator, startPoint: NavigationStartPoint) {
        startPoint.navigate(with(FragmentRoute) { navigationUri.route })
        navigationUri.navigate(navigator, startPoint)
    }

    companion object {
        fun create(uri: Uri): SimpleDeepLink? {
            if (!IDeepLink.isDeepLinkUri(uri)) return null

            val navigationUri = resolveNavigationUri(uri) ?: return null

            return SimpleDeepLink(uri, navigationUri)
        }

        private fun resolveNavigationUri(uri: Uri): NavigationUri? {
            val tokens = uri.pathSegments
            val fragmentDecoded = uri.fragment

            // A URI with no path segments yields no target.
            if (tokens.isNullOrEmpty()) return null

            val value1 = tokens[0]
            when (value1) {
                "account", "myanketa" -> return NavigationUri.Account(null, null)
                "search" -> return NavigationUri.SearchTab(false)
                "voting" -> return NavigationUri.EncountersTab
                "contacts" -> return NavigationUri.Contacts(false)
                "profile" -> {
                    if (tokens.size == 3 && tokens[1] == "settings" && tokens[2] == "unsubscribe") {
                        return NavigationUri.PaymentsSettings
                    }
                    // For a two-segment path with a numeric second segment, such as profile/123,
                    // this opens profile 123 with any photo_id from the fragment. A number too
                    // large for Long makes createProfileUri return null, and the code falls
                    // through.
                    if (tokens.size == 2 && TextUtils.isDigitsOnly(tokens[1])) {
                        createProfileUri(uri, tokens, fragmentDecoded)?.let { return it }
                    }
                    // Four segments, such as profile/5/x/7, give profile 5 and photo 7. Five
                    // segments take the last two. Other sizes give empty strings, which
                    // createPhotoviewerUri rejects.
                    val (value2, value3) = when(tokens.size) {
                        4 -> Pair(tokens[1], tokens[3])
                        5 -> Pair(tokens[3], tokens[4])
                        else -> Pair("", "")
                    }
                    createPhotoviewerUri(value2, value3)?.let { return it }
                }
                "support" -> return NavigationUri.SupportForm(false, false)
                "anketa" -> {
                    // The id comes from the second segment or the anketaID query. A missing or
                    // non-numeric id returns null here, so the "mb" fallback is skipped.
                    val profileIdText = if (tokens.size >= 2) tokens[1] else uri.getQueryParameter("anketaID")
                    val profileId = profileIdText?.toLongOrNull()
                    val photoId = parsePhotoId(fragmentDecoded)
                    if (profileId != null) {
                        return NavigationUri.Profile(profileId, photoId)
                    }
                    return null
                }
                "app" -> {
                   // Only app/agreement matches; other app paths fall through to the "mb"
                   // fallback.
                   when {
                       tokens.size >= 2 && tokens[1] == "agreement" -> return NavigationUri.UserAgreement
                   }
                }
                "subscription" -> return NavigationUri.Vip
                "hitlist" -> return NavigationUri.AccountEvents
            }


            // ID профиля в токене с префиксом "mb"
            parseMbProfileId(tokens)?.let { profileId ->
                return NavigationUri.Profile(profileId, null)
            }

            return null
        }

        private fun parsePhotoId(decodedFragment: String?): Long? {
            if (decodedFragment == null) return null

            // Group 2 holds the digits after photo_id=; a fragment like "photo_id=42" gives 42.
            // "photo_id=" with no digits gives an empty group, which toLongOrNull turns into null.
            val pattern = Pattern.compile("(photo_id=(\\d*))")
            val matcher = pattern.matcher(decodedFragment)

            if (matcher.find()) {
                try {
                    return matcher.group(2)?.toLongOrNull()
                } catch (ignored: NumberFormatException) { }
            }

            return null
        }

        private fun parseMbProfileId(pathTokens: List<String>): Long? {
            // The first segment starting with "mb" decides the result, even when parsing it gives
            // null; later segments are not examined.
            pathTokens.forEach { token ->
                if (token.startsWith("mb")) {
                    return UriUtils.parseIdAfterPrefix(token, "mb")
                }
            }
            return null
        }

        private fun createPhotoviewerUri(profileIdString: String, photoIdString: String): NavigationUri? {
            // Both strings must be non-empty and all digits; toLongOrNull still returns null for
            // values that overflow Long.
            if (profileIdString.isNotEmpty() && TextUtils.isDigitsOnly(profileIdString) &&
                photoIdString.isNotEmpty() && TextUtils.isDigitsOnly(photoIdString)) {
                val profileId = profileIdString.toLongOrNull()

                if(profileId != null) {
                    val photoId = photoIdString.toLongOrNull() ?: return null

                    return NavigationUri.Photoviewer(profileId, photoId)
                }
            }
            return null
        }

        private fun createProfileUri(uri: Uri, pathTokens: List<String>, decodedFragment: String?): NavigationUri? {
            // The only caller passes exactly two segments, so there the id always comes from the
            // second segment.
            val profileIdText = if (pathTokens.size >= 2) {
                pathTokens[1]
            } else {
                uri.getQueryParameter("anketaID")
            }

            val profileId = profileIdText?.toLongOrNull()
            val photoId = parsePhotoId(decodedFragment)

            return if (profileId != null) {
                NavigationUri.Profile(profileId, photoId)
            } else null
        }
    }
}
