/*
 * Promo ad for the X3 featured-photo offer. It carries its end time and reports the feature-photo
 * promo type and the X3 ad type.
 */
package ru.lorrevio.client.v2.domain.social.advertising.promo

import ru.lorrevio.client.v2.domain.social.advertising.AdType

/**
 * Рекламное предложение видного фото X3
 */
class FeaturedPhotoX3PromoAd(private val promoEnds: Long, builder: PromoAd.Builder?) : PromoAd(builder) {

    override fun getPromoType() = PromoType.PROMO_TYPE_FEATURE_PHOTO

    override fun getType() = AdType.X3_FEATURED_PROMO

    fun getPromoEnds() = promoEnds

}
