/*
 * Lists the user actions the VIP showcase screen can emit; only a product click carries data, the
 * id of the chosen product.
 */
package ru.lorrevio.client.v3.ui.vip

sealed class VipShowcaseScreenEvent {

    data object RefreshRequested : VipShowcaseScreenEvent()

    data object UserAgreementClicked : VipShowcaseScreenEvent()

    data object OfferRulesClicked : VipShowcaseScreenEvent()

    data object BuyVipClicked : VipShowcaseScreenEvent()

    data object SecondaryActionClicked : VipShowcaseScreenEvent()

    data class OnProductClicked(val productId: String) : VipShowcaseScreenEvent()

}
