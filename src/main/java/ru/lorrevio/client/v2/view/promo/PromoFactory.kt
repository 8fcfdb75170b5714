/*
 * Builds the general promo cards used across screens. createFeaturedPhotoAd makes the timed
 * triple-shows card, whose end time comes from PromotionRepository and whose description length is
 * chosen by smallSize. createPromoAd first checks for an active feature-photo promo and, if there
 * is one, returns that card in its small form. Otherwise it maps the type to an image plus two
 * strings and assembles a PromoAd. Types without a card here give null. Strings are read from
 * resources on each call, so they follow the current configuration.
 */
package ru.lorrevio.client.v2.view.promo

import android.content.res.Resources
import javax.inject.Inject
import javax.inject.Singleton
import ru.lorrevio.client.R
import ru.lorrevio.client.data.promo.PromotionRepository
import ru.lorrevio.client.v2.domain.social.advertising.promo.FeaturedPhotoX3PromoAd
import ru.lorrevio.client.v2.domain.social.advertising.promo.PromoAd
import ru.lorrevio.client.v2.domain.social.advertising.promo.PromoType

@Singleton
class PromoFactory @Inject constructor(
    private val resources: Resources,
    private val promoRepo: PromotionRepository
) {
    /**
     * smallSize true selects the small description string; false selects the medium one.
     */
    fun createFeaturedPhotoAd(smallSize: Boolean) = FeaturedPhotoX3PromoAd(
        promoEnds = promoRepo.getPromoEndTime(),
        builder = PromoAd.Builder(PromoType.PROMO_TYPE_FEATURE_PHOTO, -1)
            .setTitle(resources.getString(R.string.x3_featured_promo_title_big))
            .setDescription(
                resources.getString(
                    if (smallSize) R.string.x3_featured_promo_title_small else R.string.x3_featured_promo_title_medium
                )
            )
            .setButtonText(resources.getString(R.string.x3_featured_promo_action))
    )

    fun createPromoAd(promoType: PromoType): PromoAd? {
        // An active promo takes priority over the regular FEATURE_PHOTO mapping below.
        if (promoType == PromoType.PROMO_TYPE_FEATURE_PHOTO && promoRepo.isPromoActive())
            return createFeaturedPhotoAd(true)
        val data = when (promoType) {
            PromoType.PROMO_TYPE_ADD_PHOTO -> {
                Triple(R.drawable.ic_showcase_promo_upload_photo,
                    resources.getString(R.string.promo_btn_add_photo),
                    resources.getString(R.string.contacts_material_promo_item_add_photo_description)
                )
            }
            PromoType.PROMO_TYPE_GET_UP -> {
                Triple(R.drawable.ic_showcase_promo_get_up,
                    resources.getString(R.string.promo_btn_get_up),
                    resources.getString(R.string.contacts_material_promo_item_get_up_description)
                )
            }
            // Unlike ContactsPromoFactory, BUY_VIP_STATUS does get a card here.
            PromoType.PROMO_TYPE_BUY_VIP_STATUS -> {
                Triple(R.drawable.ic_showcase_promo_no_vip_150,
                    resources.getString(R.string.promo_btn_activate_vip),
                    resources.getString(R.string.contacts_material_promo_item_buy_vip_description_1)
                )
            }
            // This branch is reached only when no promo is active, because the active case already
            // returned.
            PromoType.PROMO_TYPE_FEATURE_PHOTO -> {
                Triple(R.drawable.ic_showcase_promo_guarantee_view,
                    resources.getString(R.string.promo_btn_get_guarantee_views),
                    resources.getString(R.string.contacts_material_promo_item_feature_photo_description)
                )
            }
            PromoType.PROMO_TYPE_BUY_VIP_LIKE -> {
                Triple(R.drawable.ic_showcase_promo_who_voted,
                    resources.getString(R.string.promo_btn_activate_vip),
                    resources.getString(R.string.promo_description_vip_like)
                )
            }
            PromoType.PROMO_TYPE_BUY_VIP_INVISIBLE -> {
                Triple(R.drawable.ic_showcase_promo_incognito,
                    resources.getString(R.string.promo_btn_activate_vip),
                    resources.getString(R.string.promo_description_vip_invisible)
                )
            }
            PromoType.PROMO_TYPE_BUY_VIP_SEARCH -> {
                Triple(R.drawable.ic_showcase_promo_adv_search,
                    resources.getString(R.string.promo_btn_activate_vip),
                    resources.getString(R.string.promo_block_showcase_adv_search_description)
                )
            }
            PromoType.PROMO_TYPE_BUY_VIP_LIMITS -> {
                // The limit text is formatted with the current promo counter from the repository.
                Triple(R.drawable.ic_showcase_promo_unlim,
                    resources.getString(R.string.promo_btn_activate_vip),
                    resources.getString(R.string.promo_description_vip_limit_2,
                        promoRepo.getPromoCounter())
                )
            }
            PromoType.PROMO_TYPE_BUY_VIP_STICKERS -> {
                Triple(R.drawable.ic_showcase_promo_sticker,
                    resources.getString(R.string.promo_btn_activate_vip),
                    resources.getString(R.string.promo_block_showcase_stickers_description)
                )
            }
            PromoType.PROMO_TYPE_BUY_VIP_FAVORITES -> {
                Triple(R.drawable.ic_showcase_promo_favorites,
                    resources.getString(R.string.promo_btn_activate_vip),
                    resources.getString(R.string.promo_description_vip_favorites)
                )
            }
            // These four types have no card, so data is null and the method returns null.
            PromoType.PROMO_TYPE_GIFT, PromoType.PROMO_TYPE_CHAT, PromoType.PROMO_TYPE_RIDE_ON_PHOTOLINE, PromoType.PROMO_TYPE_GAME -> null
        }
        return data?.let {
            // The second element becomes the title and the third the description; setButtonText is
            // not called on this path.
            val (image, btnText, itemText) = data
            PromoAd.Builder(promoType, image)
                .setTitle(btnText)
                .setDescription(itemText)
                .build()
        }
    }
}
