/*
 * Takes a frozen snapshot of a PromoItemsProvider and flattens it into one list of ListItem, in
 * display order. Each position becomes a Regular item or a wrapper around its ad. A PromoAd
 * becomes Promo, a NativeAd becomes Ad, and any other ad type becomes Unknown.
 */
package ru.lorrevio.client.v2.view.promo

import androidx.compose.runtime.Immutable
import ru.lorrevio.client.v2.domain.social.advertising.IAd
import ru.lorrevio.client.v2.domain.social.advertising.NativeAd
import ru.lorrevio.client.v2.domain.social.advertising.promo.PromoAd

@Immutable
class ImmutablePromoItemsProvider<T> : PromoItemsProvider<T> {
    val items: List<ListItem<T>>

    /**
     * Starts with empty base collections, so the resulting list is empty.
     */
    constructor() : super() {
        items = ArrayList<ListItem<T>>().apply {
            // getSize counts regular items plus ads, so this walks every display position once.
            for (i in 0 until getSize()) {
                if (hasAd(i)) {
                    add(getAd(i).let {
                        when(it) {
                            is PromoAd -> ListItem.Promo(it)
                            is NativeAd -> ListItem.Ad(it)
                            else -> ListItem.Unknown()
                        }
                    })
                } else {
                    // getItem maps the display position back to the regular-item index by
                    // subtracting the ads at or before it.
                    add(ListItem.Regular(getItem(i)))
                }
            }
        }
    }

    /**
     * The base copy constructor clones the source collections first, so later changes to the
     * source do not alter this list.
     */
    constructor(itemsProvider: PromoItemsProvider<T>) : super(itemsProvider) {
        items = ArrayList<ListItem<T>>().apply {
            for (i in 0 until getSize()) {
                if (hasAd(i)) {
                    add(getAd(i).let {
                        when(it) {
                            is PromoAd -> ListItem.Promo(it)
                            is NativeAd -> ListItem.Ad(it)
                            else -> ListItem.Unknown()
                        }
                    })
                } else {
                    add(ListItem.Regular(getItem(i)))
                }
            }
        }
    }

    /**
     * Reads the prebuilt list directly, unlike getItem, which scans the ad keys and indexes a
     * LinkedList.
     */
    fun getItem2(position: Int): ListItem<T> {
        return items[position]
    }
}
