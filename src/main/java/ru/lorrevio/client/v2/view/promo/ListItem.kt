package ru.lorrevio.client.v2.view.promo

import ru.lorrevio.client.v2.domain.social.advertising.NativeAd
import ru.lorrevio.client.v2.domain.social.advertising.promo.PromoAd

/**
 * One row of a merged list: a regular item, a promo card, a native ad, or an unknown ad type.
 */
sealed class ListItem<T> {
    class Regular<T>(private val item: T) : ListItem<T>() {
        fun getItem(): T = item
    }

    class Promo<T>(private val promo: PromoAd) : ListItem<T>() {
        fun getPromoAd(): PromoAd = promo
    }

    class Ad<T>(private val ad: NativeAd) : ListItem<T>() {
        fun getNativeAd(): NativeAd = ad
    }

    class Unknown<T> : ListItem<T>()
}
