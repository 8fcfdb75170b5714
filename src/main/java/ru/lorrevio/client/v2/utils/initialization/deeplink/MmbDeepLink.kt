/*
 * Turns custom-scheme links into one of a fixed set of redirection targets and later opens the
 * matching screens. create checks the scheme, then the host when manifestOnly is set, and
 * resolveRedirection maps the host and query to an MmbRedirection. A host that maps to nothing
 * yields no deep link. prepare and navigate both branch on that same redirection. For a promo code
 * seen while signed out, prepare's check decides whether navigation happens at all.
 */
package ru.lorrevio.client.v2.utils.initialization.deeplink

import android.net.Uri
import android.net.UrlQuerySanitizer
import ru.lorrevio.client.navigation.NavigationStartPoint
import ru.lorrevio.client.navigation.Navigator
import ru.lorrevio.client.v2.domain.gateway.IAccountGateway
import ru.lorrevio.client.v2.view.support.utility.PlaceCode
import ru.lorrevio.client.v3.domain.controller.sales.SalesCaller
import ru.lorrevio.client.v3.domain.interactors.promocode.PromoCodeInteractor
import ru.lorrevio.client.v3.ui.contacts.ContactsFragment
import ru.lorrevio.client.v3.ui.encounters.EncountersFragment
import ru.lorrevio.client.v3.ui.event.AccountEventsFragment
import ru.lorrevio.client.v3.ui.main.BottomMenuFragment
import ru.lorrevio.client.v3.ui.navigation.route.FragmentRoute
import ru.lorrevio.client.v3.ui.onboarding.OnboardingFragment
import ru.lorrevio.client.v3.ui.settings.promo_code.PromoCodeFragment
import ru.lorrevio.client.v3.ui.vip.VipOpeningPlace

/**
 * The redirection is fixed at construction, so prepare, needsAuthorization and navigate always
 * agree on the target.
 */
class MmbDeepLink(
        override val uri: Uri,
        private val promoCodeInteractor: PromoCodeInteractor,
        private val accountGateway: IAccountGateway,
        val redirection: MmbRedirection
) : IDeepLink {

    /**
     * Only a promo-code link opened while signed out is checked, and the interactor's answer
     * becomes the result, so false stops the redirect; the promocode may be null and is passed on
     * as is.
     */
    override suspend fun prepare(): Boolean {
        return if (redirection is MmbPromocode && !accountGateway.isAuthorized) {
            promoCodeInteractor.checkPromoCode(redirection.promocode)
        } else {
            true
        }
    }

    /**
     * Only the promo-code target asks for authorization; every other target opens without it.
     */
    override fun needsAuthorization(): Boolean =
            redirection is MmbPromocode

    override fun navigate(navigator: Navigator, startPoint: NavigationStartPoint) {
        when (redirection) {
            is MmbMyAnketa -> startPoint.navigate(BottomMenuFragment.Route.forAccount(null, null))
            is MmbVoting -> startPoint.navigate(EncountersFragment.Route())
            is MmbAnketa -> {
                // Encounters is pushed as the base screen before the profile is opened from the
                // same start point.
                startPoint.navigate(EncountersFragment.Route())
                navigator.openProfile(startPoint, redirection.anketaId, PlaceCode.DIRECT)
            }
            is MmbPhoto -> {
                startPoint.navigate(EncountersFragment.Route())
                // Same as the profile case, with the photo id passed on as well.
                navigator.openProfile(startPoint, redirection.anketaId, PlaceCode.DIRECT, redirection.photoId)
            }
            is MmbContacts -> startPoint.navigate(ContactsFragment.Route(false))
            is MmbHitListShowcase -> startPoint.navigate(AccountEventsFragment.Route())
            is MmbVipShowcase -> {
                // The default route is pushed as the base before the VIP showcase opens, with the
                // push-VIP caller.
                startPoint.navigate(FragmentRoute.defaultRoute())
                navigator.openVipShowcase(startPoint, VipOpeningPlace.DIRECT, caller = SalesCaller.PUSH_VIP)
            }
            is MmbPromocode -> {
                // Signed out, the user is sent to onboarding instead; the promo screen opens only
                // for an authorized account.
                if (!accountGateway.isAuthorized) {
                    startPoint.navigate(OnboardingFragment.Route(null, true))
                } else {
                    startPoint.navigate(PromoCodeFragment.Route(redirection.promocode))
                }
            }
        }
    }

    companion object {
        private val schemes = listOf("mmb", "lmr", "mbl")
        /**
         * With manifestOnly true, only this host passes, so every other known host resolves only
         * when the caller sets manifestOnly to false.
         */
        private val hosts = listOf("anketa")

        fun create(uri: Uri,
                   promoCodeInteractor: PromoCodeInteractor,
                   accountGateway: IAccountGateway,
                   manifestOnly: Boolean = true): MmbDeepLink? {
            // Check scheme
            if (uri.scheme !in schemes) {
                return null
            }

            // Check host if validation enabled
            if (manifestOnly && uri.host !in hosts) {
                return null
            }

            // An unknown host ends here with null even when the scheme and host checks passed.
            val redirection = resolveRedirection(uri) ?: return null

            return MmbDeepLink(uri, promoCodeInteractor, accountGateway, redirection)
        }

        fun resolveRedirection(uri: Uri): MmbRedirection? {
            return when (uri.host) {
                "anketa" -> {
                    val (anketaId, photoId) = uri.toString().let {
                        // The whole link string is parsed for its query. A value that is not a
                        // number becomes null through toLongOrNull.
                        val parser = UrlQuerySanitizer(it)
                        val anketaId = parser.getValue("anketaID")?.toLongOrNull()
                        val photoId = parser.getValue("photoID")?.toLongOrNull()
                        anketaId to photoId
                    }

                    // anketaID=12&photoID=34 gives MmbPhoto(12, 34); anketaID=12 alone gives
                    // MmbAnketa(12); a missing or non-numeric anketaID gives MmbMyAnketa even when
                    // a photoID is present.
                    if (anketaId == null) MmbMyAnketa
                    else if (photoId == null) MmbAnketa(anketaId)
                    else MmbPhoto(anketaId, photoId)
                }
                "account" -> MmbMyAnketa
                "voting" -> MmbVoting
                "subscription" -> MmbVipShowcase
                "promocode" -> MmbPromocode(uri.getQueryParameter("promocode"))
                "hitlist" -> MmbHitListShowcase
                "contacts" -> MmbContacts
                else -> null
            }
        }
    }

    /**
     * Sealed, so the when in navigate covers every subclass and a new target must be handled
     * there.
     */
    sealed class MmbRedirection

    object MmbMyAnketa : MmbRedirection()
    object MmbVoting : MmbRedirection()
    class MmbAnketa(val anketaId: Long) : MmbRedirection()
    class MmbPhoto(val anketaId: Long, val photoId: Long) : MmbRedirection()
    /**
     * The code is null when the link has no promocode query parameter.
     */
    class MmbPromocode(val promocode: String?) : MmbRedirection()
    object MmbContacts : MmbRedirection()
    object MmbHitListShowcase : MmbRedirection()
    object MmbVipShowcase : MmbRedirection()
}
