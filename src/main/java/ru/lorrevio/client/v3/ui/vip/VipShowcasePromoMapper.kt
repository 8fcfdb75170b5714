/*
 * Chooses the order in which VIP promo cards appear in the showcase carousel, based on the place
 * the VIP screen was opened from. getPromoTypes maps each opening place to a fixed ranking of
 * promo types. Most rankings put the promo tied to that place first and keep the rest in one
 * shared default order. buildCarouselItems asks VipPromos for the cards, passing the contacts
 * limit taken from the session settings gateway, then sorts those cards by each card type's
 * position in that ranking. The injected gateway is the only state, and it is read on every build.
 */
package ru.lorrevio.client.v3.ui.vip

import javax.inject.Inject
import ru.lorrevio.client.v2.domain.gateway.ISessionSettingsGateway
import ru.lorrevio.client.v3.ui.common.compose.component.showcase.promo.CarouselItem
import ru.lorrevio.client.v3.ui.common.compose.component.showcase.vip.VipPromoType
import ru.lorrevio.client.v3.ui.common.compose.component.showcase.vip.VipPromoType.*
import ru.lorrevio.client.v3.ui.common.compose.component.showcase.vip.VipPromos

/**
 * Built by constructor injection. The gateway is the only dependency and is used just to supply
 * the contacts limit when cards are built; getPromoTypes does not touch it.
 */
class VipShowcasePromoMapper @Inject constructor(
    private val sessionSettingsGateway: ISessionSettingsGateway
) {

    /**
     * Returns the ranking for one opening place. Every list holds the same ten promo types and
     * only the order differs. The when is the return value and has no else branch, so a new
     * opening place will not compile until it gets its own list here. The shared default order is
     * VIEW_LIKES, PRE_MATCH, VIEW_VISITS, MORE_LIKES, FAVORITE, RETURN_PROFILE, INCOGNITO,
     * SEARCH_OPTIONS, STICKERS, DISABLE_ADVERTISING.
     */
    fun getPromoTypes(vipOpenedFrom: VipOpeningPlace): List<VipPromoType> {
        return when(vipOpenedFrom) {
            // Uses the default order unchanged, exactly like the DIRECT branch.
            VipOpeningPlace.STOP_CHAT_LIMIT -> listOf(VIP_PROMO_VIEW_LIKES_PLUS,
                                                      VIP_PROMO_PRE_MATCH_PLUS,
                                                      VIP_PROMO_VIEW_VISITS_PLUS,
                                                      VIP_PROMO_MORE_LIKES_PLUS,
                                                      VIP_PROMO_FAVORITE_PLUS,
                                                      VIP_PROMO_RETURN_PROFILE_PLUS,
                                                      VIP_PROMO_INCOGNITO_PLUS,
                                                      VIP_PROMO_SEARCH_OPTIONS_PLUS,
                                                      VIP_PROMO_STICKERS_PLUS,
                                                      VIP_PROMO_DISABLE_ADVERTISING_PLUS)

            // Search options moves from eighth place to the front, and the other nine keep the
            // default order.
            VipOpeningPlace.ADVANCED_FILTERS -> listOf(VIP_PROMO_SEARCH_OPTIONS_PLUS,
                                                       VIP_PROMO_VIEW_LIKES_PLUS,
                                                       VIP_PROMO_PRE_MATCH_PLUS,
                                                       VIP_PROMO_VIEW_VISITS_PLUS,
                                                       VIP_PROMO_MORE_LIKES_PLUS,
                                                       VIP_PROMO_FAVORITE_PLUS,
                                                       VIP_PROMO_RETURN_PROFILE_PLUS,
                                                       VIP_PROMO_INCOGNITO_PLUS,
                                                       VIP_PROMO_STICKERS_PLUS,
                                                       VIP_PROMO_DISABLE_ADVERTISING_PLUS)

            // Incognito moves from seventh place to first, and the rest keep the default order.
            VipOpeningPlace.INCOGNITO_FILTERS -> listOf(VIP_PROMO_INCOGNITO_PLUS,
                                                        VIP_PROMO_VIEW_LIKES_PLUS,
                                                        VIP_PROMO_PRE_MATCH_PLUS,
                                                        VIP_PROMO_VIEW_VISITS_PLUS,
                                                        VIP_PROMO_MORE_LIKES_PLUS,
                                                        VIP_PROMO_FAVORITE_PLUS,
                                                        VIP_PROMO_RETURN_PROFILE_PLUS,
                                                        VIP_PROMO_SEARCH_OPTIONS_PLUS,
                                                        VIP_PROMO_STICKERS_PLUS,
                                                        VIP_PROMO_DISABLE_ADVERTISING_PLUS)

            // Stickers moves from ninth place to first, and the rest keep the default order.
            VipOpeningPlace.STICKERS -> listOf(VIP_PROMO_STICKERS_PLUS,
                                               VIP_PROMO_VIEW_LIKES_PLUS,
                                               VIP_PROMO_PRE_MATCH_PLUS,
                                               VIP_PROMO_VIEW_VISITS_PLUS,
                                               VIP_PROMO_MORE_LIKES_PLUS,
                                               VIP_PROMO_FAVORITE_PLUS,
                                               VIP_PROMO_RETURN_PROFILE_PLUS,
                                               VIP_PROMO_INCOGNITO_PLUS,
                                               VIP_PROMO_SEARCH_OPTIONS_PLUS,
                                               VIP_PROMO_DISABLE_ADVERTISING_PLUS)

            // Pre-match first, which here only swaps the first two entries of the default order.
            VipOpeningPlace.STOP_CHAT_VIP_OR_GIFT -> listOf(VIP_PROMO_PRE_MATCH_PLUS,
                                                            VIP_PROMO_VIEW_LIKES_PLUS,
                                                            VIP_PROMO_VIEW_VISITS_PLUS,
                                                            VIP_PROMO_MORE_LIKES_PLUS,
                                                            VIP_PROMO_FAVORITE_PLUS,
                                                            VIP_PROMO_RETURN_PROFILE_PLUS,
                                                            VIP_PROMO_INCOGNITO_PLUS,
                                                            VIP_PROMO_SEARCH_OPTIONS_PLUS,
                                                            VIP_PROMO_STICKERS_PLUS,
                                                            VIP_PROMO_DISABLE_ADVERTISING_PLUS)

            // Favorite moves from fifth place to first, and the rest keep the default order.
            VipOpeningPlace.FAVOURITE -> listOf(VIP_PROMO_FAVORITE_PLUS,
                                                VIP_PROMO_VIEW_LIKES_PLUS,
                                                VIP_PROMO_PRE_MATCH_PLUS,
                                                VIP_PROMO_VIEW_VISITS_PLUS,
                                                VIP_PROMO_MORE_LIKES_PLUS,
                                                VIP_PROMO_RETURN_PROFILE_PLUS,
                                                VIP_PROMO_INCOGNITO_PLUS,
                                                VIP_PROMO_SEARCH_OPTIONS_PLUS,
                                                VIP_PROMO_STICKERS_PLUS,
                                                VIP_PROMO_DISABLE_ADVERTISING_PLUS)

            // View-visits moves from third place to first, and the rest keep the default order.
            VipOpeningPlace.VISITOR -> listOf(VIP_PROMO_VIEW_VISITS_PLUS,
                                              VIP_PROMO_VIEW_LIKES_PLUS,
                                              VIP_PROMO_PRE_MATCH_PLUS,
                                              VIP_PROMO_MORE_LIKES_PLUS,
                                              VIP_PROMO_FAVORITE_PLUS,
                                              VIP_PROMO_RETURN_PROFILE_PLUS,
                                              VIP_PROMO_INCOGNITO_PLUS,
                                              VIP_PROMO_SEARCH_OPTIONS_PLUS,
                                              VIP_PROMO_STICKERS_PLUS,
                                              VIP_PROMO_DISABLE_ADVERTISING_PLUS)

            // More-likes moves from fourth place to first, and the rest keep the default order.
            VipOpeningPlace.VOTES_LIMIT -> listOf(VIP_PROMO_MORE_LIKES_PLUS,
                                                  VIP_PROMO_VIEW_LIKES_PLUS,
                                                  VIP_PROMO_PRE_MATCH_PLUS,
                                                  VIP_PROMO_VIEW_VISITS_PLUS,
                                                  VIP_PROMO_FAVORITE_PLUS,
                                                  VIP_PROMO_RETURN_PROFILE_PLUS,
                                                  VIP_PROMO_INCOGNITO_PLUS,
                                                  VIP_PROMO_SEARCH_OPTIONS_PLUS,
                                                  VIP_PROMO_STICKERS_PLUS,
                                                  VIP_PROMO_DISABLE_ADVERTISING_PLUS)

            // Disable-advertising moves from last place to first, which shifts every other promo
            // down by one position.
            VipOpeningPlace.ADVERTISING -> listOf(VIP_PROMO_DISABLE_ADVERTISING_PLUS,
                                                  VIP_PROMO_VIEW_LIKES_PLUS,
                                                  VIP_PROMO_PRE_MATCH_PLUS,
                                                  VIP_PROMO_VIEW_VISITS_PLUS,
                                                  VIP_PROMO_MORE_LIKES_PLUS,
                                                  VIP_PROMO_FAVORITE_PLUS,
                                                  VIP_PROMO_RETURN_PROFILE_PLUS,
                                                  VIP_PROMO_INCOGNITO_PLUS,
                                                  VIP_PROMO_SEARCH_OPTIONS_PLUS,
                                                  VIP_PROMO_STICKERS_PLUS)

            // Identical to the STOP_CHAT_LIMIT list, so no single promo is lifted to the front
            // here.
            VipOpeningPlace.DIRECT -> listOf(VIP_PROMO_VIEW_LIKES_PLUS,
                                             VIP_PROMO_PRE_MATCH_PLUS,
                                             VIP_PROMO_VIEW_VISITS_PLUS,
                                             VIP_PROMO_MORE_LIKES_PLUS,
                                             VIP_PROMO_FAVORITE_PLUS,
                                             VIP_PROMO_RETURN_PROFILE_PLUS,
                                             VIP_PROMO_INCOGNITO_PLUS,
                                             VIP_PROMO_SEARCH_OPTIONS_PLUS,
                                             VIP_PROMO_STICKERS_PLUS,
                                             VIP_PROMO_DISABLE_ADVERTISING_PLUS)

            // Return-profile moves from sixth place to first, and the rest keep the default order.
            VipOpeningPlace.DISLIKE_CANCEL -> listOf(VIP_PROMO_RETURN_PROFILE_PLUS,
                                                     VIP_PROMO_VIEW_LIKES_PLUS,
                                                     VIP_PROMO_PRE_MATCH_PLUS,
                                                     VIP_PROMO_VIEW_VISITS_PLUS,
                                                     VIP_PROMO_MORE_LIKES_PLUS,
                                                     VIP_PROMO_FAVORITE_PLUS,
                                                     VIP_PROMO_INCOGNITO_PLUS,
                                                     VIP_PROMO_SEARCH_OPTIONS_PLUS,
                                                     VIP_PROMO_STICKERS_PLUS,
                                                     VIP_PROMO_DISABLE_ADVERTISING_PLUS)
        }

    }

    /**
     * Produces the carousel cards for the given opening place, ordered to match the ranking from
     * getPromoTypes.
     */
    fun buildCarouselItems(vipOpenedFrom: VipOpeningPlace): List<CarouselItem> {
        val promoTypes = getPromoTypes(vipOpenedFrom)

        // Maps each enum name to its index, so cards are matched by name string rather than by
        // enum value. For VISITOR this gives VIP_PROMO_VIEW_VISITS_PLUS to 0,
        // VIP_PROMO_VIEW_LIKES_PLUS to 1 and VIP_PROMO_PRE_MATCH_PLUS to 2.
        val promoTypePositions = promoTypes.withIndex().associate { it.value.name to it.index }

        // A card whose type string equals one of those names sorts by that index. sortedBy is
        // stable and orders null keys first, so a card whose type matches no name lands ahead of
        // all ranked cards, in its original relative order. The contacts limit is read from the
        // gateway each time this runs.
        val promos = VipPromos.buildPromos(
            sessionSettingsGateway.vipContactsLimit
        ).sortedBy { promoTypePositions[it.type] }
        // sortedBy returns a new list, so the list built by VipPromos keeps its own order.
        return promos
    }
}
