/*
 * Chooses and adds the promo code screens for the activity. The first call to
 * openPromoCodeOrResult adds either the input fragment or the success fragment into the content
 * view, and later calls are ignored. After a successful verification, handleResult routes by the
 * A/B group read once at construction: G1 finishes the activity, G2 and G3 add the success
 * fragment with the code, and any other value does nothing.
 */
package ru.lorrevio.client.v3.ui.promocode

import android.app.Activity
import androidx.fragment.app.FragmentManager
import ru.lorrevio.client.navigation.FragmentNavigator
import ru.lorrevio.client.v2.domain.gateway.ISessionSettingsGateway

class RegistrationPromoCodeNavigationManager(
    private var activity: Activity,
    fragmentManager: FragmentManager,
    private var sessionSettingsGateway: ISessionSettingsGateway
) {

    companion object {
        private const val CODE_TAG = "ru.lorrevio.client.v3.ui.promocode.CODE_TAG"
        private const val SUCCESS_TAG = "ru.lorrevio.client.v3.ui.promocode.SUCCESS_TAG"
    }

    class PromoCodeResult(
        val promoCode: String
    )

    /**
     * Guards openPromoCodeOrResult so repeated view model emissions add no second screen;
     * handleResult does not check it.
     */
    private var hasOpened = false

    private val navigator = FragmentNavigator(fragmentManager, 1)

    private var flowName: String = ""

    init {
        flowName = sessionSettingsGateway.getAbTestGroup("promocodereg")
    }

    fun openPromoCodeOrResult(promoCode: String?, openSuccess: Boolean) {
        if (hasOpened) {
            return
        }
        hasOpened = true
        if (openSuccess) {
            openPromoCodeResult(promoCode)
        } else {
            openPromoCode()
        }
    }

    fun handleResult(result: PromoCodeResult?) {
        when (flowName) {
            "G1" -> activity.finish()
            "G2" -> openPromoCodeResult(result?.promoCode)
            "G3" -> openPromoCodeResult(result?.promoCode)
        }
    }

    fun openPromoCode() {
        navigator.addNewFragment(CODE_TAG, android.R.id.content) {
            RegistrationPromoCodeFragment.newInstance()
        }
    }

    fun openPromoCodeResult(promoCode: String?) {
        navigator.addNewFragment(SUCCESS_TAG, android.R.id.content) {
            RegistrationPromoCodeSuccessFragment.newInstance(promoCode)
        }
    }

}
