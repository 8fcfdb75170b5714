/*
 * Handles deep links containing "confirmUserRemoval". It places the user on the encounters screen
 * when signed in, or on onboarding otherwise, and then opens the link's own URL in a view above
 * that screen.
 */
package ru.lorrevio.client.v2.utils.initialization.deeplink

import android.net.Uri
import ru.lorrevio.client.navigation.NavigationStartPoint
import ru.lorrevio.client.navigation.Navigator
import ru.lorrevio.client.v2.domain.gateway.IAccountGateway
import ru.lorrevio.client.v3.ui.encounters.EncountersFragment
import ru.lorrevio.client.v3.ui.onboarding.OnboardingFragment

class RemoveConfirmDeepLink private constructor(
    private val accountGateway: IAccountGateway,
    override val uri: Uri
) : IDeepLink {

    companion object {

        fun create(uri: Uri, accountGateway: IAccountGateway): RemoveConfirmDeepLink? {
            if (!IDeepLink.isDeepLinkUri(uri)) return null
            // The substring may appear anywhere in the URI text.
            return if(uri.toString().contains("confirmUserRemoval")) RemoveConfirmDeepLink(accountGateway, uri) else null
        }
    }

    override fun navigate(navigator: Navigator, startPoint: NavigationStartPoint) {
        if (accountGateway.isAuthorized) {
            startPoint.navigate(EncountersFragment.Route())
        } else {
            startPoint.navigate(OnboardingFragment.Route(null, false))
        }
        // The URL view is opened after the base screen, so it sits on top of it.
        navigator.openUrlView(startPoint, uri.toString())
    }

    /**
     * No sign-in is demanded; navigate chooses the base screen from the current state.
     */
    override fun needsAuthorization() = false
}
