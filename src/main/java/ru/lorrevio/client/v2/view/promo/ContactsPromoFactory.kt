/*
 * Builds promo cards for the contacts screen by mapping a PromoType to a PromoAd. Each card gets a
 * drawable plus title, description and button strings read from resources at call time. Some texts
 * depend on PromotionRepository: whether a promo is active picks the feature-photo wording, and
 * the promo counter fills the chat-limit text. Types this screen does not show map to null, and
 * createPromoAd then returns null instead of a card.
 */
package ru.lorrevio.client.v2.view.promo

import android.content.res.Resources
import javax.inject.Inject
import ru.lorrevio.client.R
import ru.lorrevio.client.data.promo.PromotionRepository
import ru.lorrevio.client.v2.domain.social.advertising.promo.PromoAd
import ru.lorrevio.client.v2.domain.social.advertising.promo.PromoType

class ContactsPromoFactory @Inject constructor(
        private val res: Resources,
        private val promoRepo: PromotionRepository
) {
    fun createPromoAd(promoType: PromoType): PromoAd? {
        // The when is used as an expression over the enum, so it must be exhaustive; adding a
        // PromoType constant will not compile until it is handled here.
        val builder = when (promoType) {
            PromoType.PROMO_TYPE_ADD_PHOTO -> {
                PromoAd.Builder(promoType, R.drawable.promo_rounded_corner_icon_add_photo)
                        .setTitle(res.getString(R.string.add_photo))
                        .setDescription(res.getString(R.string.most_matches_at_first_look_add_photo_to_make_attention))
                        .setButtonText(res.getString(R.string.button_add))
            }
            PromoType.PROMO_TYPE_GET_UP -> {
                PromoAd.Builder(promoType, R.drawable.promo_rounded_corner_icon_get_up)
                        .setTitle(res.getString(R.string.get_up_anketa))
                        .setDescription(res.getString(R.string.be_visible_to_everyone_raise_your_profile_to_the_top))
                        .setButtonText(res.getString(R.string.to_get_up))
            }
            PromoType.PROMO_TYPE_FEATURE_PHOTO -> {
                // The branch is chosen on each call, so the same type can yield different titles
                // and descriptions as the promo state changes.
                if (promoRepo.isPromoActive()) {
                    PromoAd.Builder(promoType, R.drawable.promo_rounded_corner_icon_feature_photo)
                            .setTitle(res.getString(R.string.get_x_three_shows))
                            .setDescription(res.getString(R.string.get_three_times_more_shows_and_see_who_likes_you))
                            .setButtonText(res.getString(R.string.feature_photos_get))
                } else {
                    PromoAd.Builder(promoType, R.drawable.promo_rounded_corner_icon_feature_photo)
                            .setTitle(res.getString(R.string.title_activity_feature_photos))
                            .setDescription(res.getString(R.string.get_up_to_n_showes_and_see_who_likes_you, 100))
                            .setButtonText(res.getString(R.string.feature_photos_get))
                }
            }
            // This factory gives no card for BUY_VIP_STATUS, unlike PromoFactory.
            PromoType.PROMO_TYPE_BUY_VIP_STATUS -> null
            PromoType.PROMO_TYPE_BUY_VIP_LIKE -> {
                PromoAd.Builder(promoType, R.drawable.ic_showcase_promo_who_voted)
                        .setTitle(res.getString(R.string.likes_showing))
                        .setDescription(res.getString(R.string.open_profiles_all_who_likes_you))
                        .setButtonText(res.getString(R.string.buy_vip_status))
            }
            PromoType.PROMO_TYPE_BUY_VIP_INVISIBLE -> {
                PromoAd.Builder(promoType, R.drawable.ic_showcase_promo_incognito)
                        .setTitle(res.getString(R.string.promo_block_invisible_title))
                        .setDescription(res.getString(R.string.use_invisible_mode_to_see_profiles_secretly))
                        .setButtonText(res.getString(R.string.buy_vip_status))
            }
            PromoType.PROMO_TYPE_BUY_VIP_SEARCH -> {
                PromoAd.Builder(promoType, R.drawable.ic_showcase_promo_adv_search)
                        .setTitle(res.getString(R.string.promo_block_adv_search_title))
                        .setDescription(res.getString(R.string.configure_more_filters_in_search_from_interests_to_personal))
                        .setButtonText(res.getString(R.string.buy_vip_status))
            }
            PromoType.PROMO_TYPE_BUY_VIP_STICKERS -> {
                PromoAd.Builder(promoType, R.drawable.ic_showcase_promo_sticker)
                        .setTitle(res.getString(R.string.promo_block_stickers_title))
                        .setDescription(res.getString(R.string.promo_block_showcase_stickers_description))
                        .setButtonText(res.getString(R.string.buy_vip_status))
            }
            PromoType.PROMO_TYPE_BUY_VIP_FAVORITES -> {
                PromoAd.Builder(promoType, R.drawable.ic_showcase_promo_favorites)
                        .setTitle(res.getString(R.string.you_in_the_favourites))
                        .setDescription(res.getString(R.string.know_who_add_you_in_favourites))
                        .setButtonText(res.getString(R.string.buy_vip_status))
            }
            PromoType.PROMO_TYPE_BUY_VIP_LIMITS -> {
                PromoAd.Builder(promoType, R.drawable.ic_showcase_promo_unlim)
                        .setTitle(res.getString(R.string.vip_showcase_promo_chat_before_match_title))
                        .setDescription(res.getString(R.string.with_vip_you_can_create_until_n_chats_in_a_day, promoRepo.getPromoCounter()))
                        .setButtonText(res.getString(R.string.buy_vip_status))
            }
            // These four types have no card here and fall through to a null result.
            PromoType.PROMO_TYPE_GIFT, PromoType.PROMO_TYPE_CHAT, PromoType.PROMO_TYPE_RIDE_ON_PHOTOLINE, PromoType.PROMO_TYPE_GAME -> null
        }

        // A null builder from the mapping yields null; otherwise the builder produces the finished
        // PromoAd.
        return builder?.build()
    }
}
