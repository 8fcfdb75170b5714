/*
 * Recognizes site web links whose first path segment names a mobile operator VIP offer and whose
 * second segment is taken as the subscription id. parse returns null for any other link. prepare
 * stores the provider and id in the repository and returns false, so no redirect follows. navigate
 * then only picks encounters or onboarding by sign-in state.
 */
package ru.lorrevio.client.v2.utils.initialization.deeplink

import android.net.Uri
import ru.lorrevio.client.data.sale.IMobileVipActivationState
import ru.lorrevio.client.navigation.NavigationStartPoint
import ru.lorrevio.client.navigation.Navigator
import ru.lorrevio.client.repository_module.mobile.MobileVipRepository
import ru.lorrevio.client.v2.domain.gateway.IAccountGateway
import ru.lorrevio.client.v2.utils.logTrace
import ru.lorrevio.client.v3.ui.encounters.EncountersFragment
import ru.lorrevio.client.v3.ui.onboarding.OnboardingFragment

class MobileVipDeepLink(
        override val uri: Uri,
        private val subscriptionId: String,
        private val provider: IMobileVipActivationState.Provider,
        private val repository: MobileVipRepository,
        private val accountGateway: IAccountGateway
) : IDeepLink {

    /**
     * Saving happens on every call, and the result is always false.
     */
    override suspend fun prepare(): Boolean {
        logTrace("MOBILE_VIP", "Save code activation: [$provider], '$subscriptionId'")

        repository.saveActivationCode(provider, subscriptionId)

        // Don't redirect the user
        return false
    }

    override fun navigate(navigator: Navigator, startPoint: NavigationStartPoint) {
        if (accountGateway.isAuthorized) {
            startPoint.navigate(EncountersFragment.Route())
        } else {
            startPoint.navigate(OnboardingFragment.Route(null, false))
        }
    }

    /**
     * Always true, whatever the provider.
     */
    override fun needsAuthorization(): Boolean = true


    companion object {
        fun parse(uri: Uri,
                  megafoneVipRepository: MobileVipRepository,
                  accountGateway: IAccountGateway): MobileVipDeepLink? {
            // Only the host is checked here, not the scheme.
            if (!IDeepLink.isSiteHost(uri)) {
                return null
            }

            val segments = uri.pathSegments

            // For example, "/vip-beeline/abc" splits into ["vip-beeline", "abc"]; a path with one
            // segment is rejected.
            if (segments.size < 2) {
                return null
            }

            // Only these two first segments are accepted. Any other yields null and ends parsing.
            val subscriptionId = if (segments[0] == "vip-megafon"
                    || segments[0] == "vip-beeline") {
                segments[1]
            } else {
                null
            } ?: return null

            val pathSegment = segments[0]
            // The provider is the first enum value whose id is a prefix of the segment. No match
            // falls back to NONE, which is rejected below.
            val provider = IMobileVipActivationState.Provider.values().find {
                pathSegment.startsWith(it.id)
            } ?: IMobileVipActivationState.Provider.NONE

            if (provider == IMobileVipActivationState.Provider.NONE) {
                return null
            }

            logTrace("MOBILE_VIP", "Create deeplink from: '$uri'")

            // The repository passed in is used for either provider.
            return MobileVipDeepLink(
                    uri, subscriptionId, provider, megafoneVipRepository, accountGateway)
        }
    }
}
