/*
 * Maps three fixed shortcut action strings to NavigationUri targets and needs no authorization. On
 * launch it opens the target's fragment route and then lets the NavigationUri continue navigation.
 */
package ru.lorrevio.client.v2.utils.initialization.deeplink

import android.net.Uri
import ru.lorrevio.client.android.notifications.NavigationUri
import ru.lorrevio.client.navigation.NavigationStartPoint
import ru.lorrevio.client.navigation.Navigator
import ru.lorrevio.client.v3.ui.navigation.route.FragmentRoute

/**
 * Экран по шорткату
 */
class ShortcutDeepLink private constructor(
    override val uri: Uri,
    private val navigationUri: NavigationUri
): IDeepLink {

    override fun needsAuthorization(): Boolean {
        return false
    }

    override fun navigate(navigator: Navigator, startPoint: NavigationStartPoint) {
        // The route fragment is opened first so that navigationUri.navigate runs with its base
        // screen already in place.
        startPoint.navigate(with(FragmentRoute) { navigationUri.route })
        navigationUri.navigate(navigator, startPoint)
    }

    companion object {
        fun create(uri: Uri): ShortcutDeepLink? {
            // The whole URI string must equal an action exactly; any other string returns null
            // from create.
            val navigationUri = when(uri.toString()) {
                "ru.lorrevio.client.intent.action.shortcut.messages" -> NavigationUri.Contacts(false)
                "ru.lorrevio.client.intent.action.shortcut.events" -> NavigationUri.AccountEvents
                "ru.lorrevio.client.intent.action.shortcut.encounters" -> NavigationUri.EncountersTab
                else -> return null
            }

            return ShortcutDeepLink(uri, navigationUri)
        }
    }
}
