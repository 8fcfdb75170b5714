/*
 * Holds regular items and ads in one positional sequence. Ads are stored in a SparseArray keyed by
 * their absolute display position. Regular items sit in a LinkedList in order, and getSize is the
 * sum of both. A display position maps to a regular item by subtracting the number of ad keys at
 * or before it. For example, with ads at 2 and 5, position 3 reads items[2]. The copy constructor
 * clones both collections and copies sourceType. toImmutable builds a snapshot from such a copy.
 */
package ru.lorrevio.client.v2.view.promo

import android.util.SparseArray
import java.util.LinkedList
import ru.lorrevio.client.v2.domain.social.advertising.IAd
import ru.lorrevio.client.v2.domain.social.advertising.SourceType

/**
 * Container for promo and regular items
 */
open class PromoItemsProvider<ItemType> {
    private var sourceType: SourceType = SourceType.UNDEFINED
    private val items: LinkedList<ItemType>
    private val adsByPosition: SparseArray<IAd>

    constructor() {
        items = LinkedList()
        adsByPosition = SparseArray()
    }

    constructor(itemProvider: PromoItemsProvider<ItemType>) {
        // The clone is shallow, so the copy shares the item objects but not the list.
        items = itemProvider.items.clone() as LinkedList<ItemType>
        adsByPosition = itemProvider.adsByPosition.clone()
        sourceType = itemProvider.getSourceType()
    }

    fun toImmutable(): ImmutablePromoItemsProvider<ItemType> =
            ImmutablePromoItemsProvider(this)

    open fun getSourceType(): SourceType {
        return sourceType
    }

    fun getSize(): Int {
        // Every ad key counts as a position; two ads stored at one key would count once.
        return items.size + adsByPosition.size()
    }

    fun getItem(position: Int): ItemType {
        // Meaningful only for non-ad positions; call hasAd first, since an ad at position itself
        // is counted too.
        return items[position - countAdsBefore(position)]
    }

    fun getItems(): LinkedList<ItemType> {
        // Returns the live list, so changes made through it alter this provider.
        return items
    }

    fun countAdsBefore(position: Int): Int {
        var adsBefore = 0
        val elementsCount: Int = adsByPosition.size()
        // SparseArray keeps keys sorted ascending, so the loop can stop at the first key greater
        // than position.
        for (i in 0 until elementsCount) {
            val ads: Int = adsByPosition.keyAt(i)
            if (position >= ads) {
                ++adsBefore
            } else {
                break
            }
        }
        return adsBefore
    }

    fun getAd(position: Int): IAd {
        // Use only where hasAd(position) is true, because the SparseArray has no entry elsewhere.
        return adsByPosition.get(position)
    }

    fun getAds(): SparseArray<IAd> {
        // Returns the live SparseArray rather than a copy.
        return adsByPosition
    }

    fun hasAd(position: Int): Boolean {
        return adsByPosition.get(position) != null
    }
}
