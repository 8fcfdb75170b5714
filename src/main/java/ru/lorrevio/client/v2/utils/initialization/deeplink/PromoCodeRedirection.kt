/*
 * Handles deep links whose text contains "/code" and reads a "promocode" query parameter from
 * them. prepare must run before navigate: it reads the code, asks the interactor whether it is
 * valid and stores both values in fields that navigate reads. Signed-in users go to the promo code
 * screen with the code. Everyone else goes to onboarding with only the validity flag.
 */
package ru.lorrevio.client.v2.utils.initialization.deeplink

import android.net.Uri
import kotlin.jvm.JvmStatic
import ru.lorrevio.client.navigation.NavigationStartPoint
import ru.lorrevio.client.navigation.Navigator
import ru.lorrevio.client.util.LogHelper
import ru.lorrevio.client.util.UriUtils
import ru.lorrevio.client.v2.domain.gateway.IAccountGateway
import ru.lorrevio.client.v3.domain.interactors.promocode.PromoCodeInteractor
import ru.lorrevio.client.v3.ui.onboarding.OnboardingFragment
import ru.lorrevio.client.v3.ui.settings.promo_code.PromoCodeFragment

class PromoCodeRedirection private constructor(
    override val uri: Uri,
    private val accountGateway: IAccountGateway,
    private val promoCodeInteractor: PromoCodeInteractor
) : IDeepLink {

    companion object {

        private val TAG = PromoCodeRedirection::class.java.simpleName

        fun create(
            uri: Uri,
            acountGateway: IAccountGateway,
            promoCodeInteractor: PromoCodeInteractor
        ): PromoCodeRedirection? {
            if (!IDeepLink.isDeepLinkUri(uri)) return null
            if (!isPromoCodeUri(uri)) return null
            return PromoCodeRedirection(uri, acountGateway, promoCodeInteractor)
        }

        /**
         * A plain substring test on the whole URI text, so "/code" also matches inside longer
         * paths or in the query.
         */
        @JvmStatic
        fun isPromoCodeUri(uri: Uri) = uri.toString().contains("/code")
    }

    /**
     * Stays null when the parameter is absent or the query cannot be parsed; that null is passed
     * to both the check and the screen.
     */
    private var promoCode: String? = null
    private var isPromoValid = false

    override fun navigate(navigator: Navigator, startPoint: NavigationStartPoint) {
        LogHelper.logVerbose(TAG, "Redirect to uri=${uri}")
        if (accountGateway.isAuthorized) {
            //open "Apply PromoCode" screen with code provided as a param
            startPoint.navigate(PromoCodeFragment.Route(promoCode))
        } else {
            //open onboarding screen with open promo
            startPoint.navigate(OnboardingFragment.Route(null, isPromoValid))
        }
    }

    /**
     * Every promo link reports true here, regardless of its contents.
     */
    override fun needsAuthorization() = true

    override suspend fun prepare(): Boolean {
        val parseUrlParams = UriUtils.parseUrlParams(uri.toString())
        promoCode = parseUrlParams?.get("promocode")
        isPromoValid = promoCodeInteractor.checkPromoCode(promoCode)
        return true
    }
}
