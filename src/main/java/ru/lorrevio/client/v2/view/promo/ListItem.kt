/*
 * One display row: a regular item, a promo card, a native ad, or an ad of unrecognized type.
 */
package ru.lorrevio.client.v2.view.promo

import ru.lorrevio.client.v2.domain.social.advertising.NativeAd
import ru.lorrevio.client.v2.domain.social.advertising.promo.PromoAd

sealed class ListItem<T> {
    class Regular<T>(val item: T) : ListItem<T>()

    class Promo<T>(val promoAd: PromoAd) : ListItem<T>()

    class Ad<T>(val nativeAd: NativeAd) : ListItem<T>()

    class Unknown<T> : ListItem<T>()
}
