/*
 * Builds the fixed list of animated VIP promo pages for the showcase carousel. Each entry pairs a
 * type string with a Lottie asset path, a title string resource and a description. Only the
 * pre-match entry's description depends on input, taking the contacts limit as a parameter, while
 * every other description is a plain resource. The list keeps the order in which the entries are
 * written here.
 */
package ru.lorrevio.client.v3.ui.common.compose.component.showcase.vip

import androidx.compose.runtime.Stable
import ru.lorrevio.client.R
import ru.lorrevio.client.v3.extension.Text
import ru.lorrevio.client.v3.ui.common.compose.component.showcase.promo.AnimatedPromoCarouselItem

/**
 * A stateless holder with no fields, so the output of buildPromos depends only on its argument.
 */
object VipPromos {
    /**
     * Returns ten entries. listOf builds a new list on each call, so callers never share an
     * instance. vipContactsLimit reaches only the chat-before-match description, through
     * Text.resourceParams. For a limit of 5, that one description is formed from its resource with
     * 5 as its argument, and the other nine are unaffected. Each entry here sets four fields: the
     * asset path points under the lottie folder, and the type string follows the
     * VIP_PROMO_..._PLUS pattern used by every entry.
     */
    @Stable
    fun buildPromos(vipContactsLimit: Int): List<AnimatedPromoCarouselItem> = listOf(
        AnimatedPromoCarouselItem(
            type = "VIP_PROMO_MORE_LIKES_PLUS",
            assetPath = "lottie/more-likes-plus.lottie",
            title = R.string.vip_showcase_promo_more_likes_title,
            description = Text.resource(R.string.vip_showcase_promo_more_likes_description),
        ),
        AnimatedPromoCarouselItem(
            type = "VIP_PROMO_PRE_MATCH_PLUS",
            assetPath = "lottie/pre-match-plus.lottie",
            title = R.string.vip_showcase_promo_chat_before_match_title,
            description = Text.resourceParams(
                value = R.string.vip_showcase_promo_chat_before_description,
                vipContactsLimit,
            ),
        ),
        AnimatedPromoCarouselItem(
            type = "VIP_PROMO_FAVORITE_PLUS",
            assetPath = "lottie/favorite-plus.lottie",
            title = R.string.vip_showcase_promo_favorite_title,
            description = Text.resource(R.string.vip_showcase_promo_favorite_description),
        ),
        AnimatedPromoCarouselItem(
            type = "VIP_PROMO_VIEW_VISITS_PLUS",
            assetPath = "lottie/view-visits-plus.lottie",
            title = R.string.vip_showcase_promo_view_visits_title,
            description = Text.resource(R.string.vip_showcase_promo_view_visits_description),
        ),
        AnimatedPromoCarouselItem(
            type = "VIP_PROMO_VIEW_LIKES_PLUS",
            assetPath = "lottie/view-likes-plus.lottie",
            title = R.string.vip_showcase_promo_view_likes_title,
            description = Text.resource(R.string.vip_showcase_promo_view_likes_description),
        ),
        AnimatedPromoCarouselItem(
            type = "VIP_PROMO_RETURN_PROFILE_PLUS",
            assetPath = "lottie/return-profile-plus.lottie",
            title = R.string.vip_showcase_promo_return_profile_title,
            description = Text.resource(R.string.vip_showcase_promo_return_profile_description),
        ),
        AnimatedPromoCarouselItem(
            type = "VIP_PROMO_INCOGNITO_PLUS",
            assetPath = "lottie/incognito-plus.lottie",
            title = R.string.vip_showcase_promo_incognito_title,
            description = Text.resource(R.string.vip_showcase_promo_incognito_description),
        ),
        AnimatedPromoCarouselItem(
            type = "VIP_PROMO_SEARCH_OPTIONS_PLUS",
            assetPath = "lottie/search-options-plus.lottie",
            title = R.string.vip_showcase_promo_search_options_title,
            description = Text.resource(R.string.vip_showcase_promo_search_options_description),
        ),
        AnimatedPromoCarouselItem(
            type = "VIP_PROMO_STICKERS_PLUS",
            assetPath = "lottie/stickers-plus.lottie",
            title = R.string.vip_showcase_promo_stickers_title,
            description = Text.resource(R.string.vip_showcase_promo_stickers_description),
        ),
        AnimatedPromoCarouselItem(
            type = "VIP_PROMO_DISABLE_ADVERTISING_PLUS",
            assetPath = "lottie/disable-advertising-plus.lottie",
            title = R.string.vip_showcase_promo_disable_advertising_title,
            description = Text.resource(R.string.vip_showcase_promo_disable_advertising_description),
        ),
    )
}
