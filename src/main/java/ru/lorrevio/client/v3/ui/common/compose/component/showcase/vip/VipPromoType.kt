package ru.lorrevio.client.v3.ui.common.compose.component.showcase.vip

/**
 * The VIP benefit slides of VipPromos; each name is the slide's lottieSourceId, so the showcase
 * orders the slides by these names.
 */
enum class VipPromoType {
    VIP_PROMO_MORE_LIKES_PLUS,
    VIP_PROMO_PRE_MATCH_PLUS,
    VIP_PROMO_FAVORITE_PLUS,
    VIP_PROMO_VIEW_VISITS_PLUS,
    VIP_PROMO_VIEW_LIKES_PLUS,
    VIP_PROMO_RETURN_PROFILE_PLUS,
    VIP_PROMO_INCOGNITO_PLUS,
    VIP_PROMO_SEARCH_OPTIONS_PLUS,
    VIP_PROMO_STICKERS_PLUS,
    VIP_PROMO_DISABLE_ADVERTISING_PLUS
}
