/*
 * Contract for promotion state: banner visibility, promo end time and counter, and whether a
 * featured id is set.
 */
package ru.lorrevio.client.data.promo

interface IPromotionRepository {
    fun hidePromoBanner()
    fun updatePromoEndTime(secondsToEnd: Long)
    fun isPromoActive(): Boolean
    fun getPromoCounter(): Int
    fun getPromoEndTime(): Long
    fun isPromoAvailable(): Boolean
    val isFeatured: Boolean
    fun setFeaturedId(featuredId: Long)
}
