/*
 * Clicks the VIP showcase reports: a product by its id, buy, the secondary action, and the
 * agreement and offer-rules links.
 */
package ru.lorrevio.client.v3.ui.common.compose.component.showcase.vip

sealed class VipShowcaseEvent {

    data class ProductClicked(
        val productId: String,
    ) : VipShowcaseEvent()

    data object BuyClicked : VipShowcaseEvent()

    data object SecondaryActionClicked : VipShowcaseEvent()

    data object UserAgreementClicked : VipShowcaseEvent()

    data object OfferRulesClicked : VipShowcaseEvent()
}
