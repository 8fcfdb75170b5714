/*
 * Assigns promo cards to fixed queue positions and remembers them, so a position keeps the same
 * card across queue rebuilds. A sorted table of places, each marked as an ad place or not, is
 * built at construction and again on reset. getCardForPosition looks a position up in that table
 * and fills it lazily from the ad source or with the featured-photo showcase card. removeCard
 * drops both the cached card and its place, so that position stays empty until reset.
 */
package ru.lorrevio.client.v3.mvp.encounters.model.cards

import android.util.SparseArray

import javax.inject.Inject

import ru.lorrevio.client.data.promo.IPromotionRepository
import ru.lorrevio.client.v2.domain.social.advertising.IAdsSource
import ru.lorrevio.client.v2.domain.social.advertising.NativeAd
import ru.lorrevio.client.v3.ui.encounters.adapter.item.AdCardItem
import ru.lorrevio.client.v3.ui.encounters.adapter.item.CardItem
import ru.lorrevio.client.v3.ui.encounters.adapter.item.ListInfoCardItem

class PromoCardsCache @Inject constructor(
    private val promotionRepository: IPromotionRepository
) {

    /**
     * One queue position that can hold a promo card; isAdPlace decides whether the ad source is
     * tried first.
     */
    data class PromoPlaceDescription(
        val position: Int,
        val isAdPlace: Boolean
    )

    /**
     * Cards already handed out, keyed by queue position.
     */
    private val cardsByPlace = SparseArray<CardItem>()
    /**
     * Kept sorted by position, which the binary search in getCardForPosition relies on.
     */
    private val placeDescriptions = mutableListOf<PromoPlaceDescription>()

    init {
        placeDescriptions.addAll(
            buildPlaceDescriptions()
        )
    }

    // Ad places at 9, 19, 29...; non-ad places at 4, 14, 34, 54...
    private fun buildPlaceDescriptions(): MutableList<PromoPlaceDescription> {
        val list = mutableListOf<PromoPlaceDescription>()
        list.add(PromoPlaceDescription(4, false))

        // Steps start at 4, 14, 24 and so on. Each step adds an ad place at +5 and, on every other
        // step beginning with the first, a non-ad place at +10. The last step starts at 494 and
        // adds only 499, so the table holds 76 places and none beyond 499.
        var nextPromotionPosition = 4
        var isAddressingToAd = true
        while (nextPromotionPosition < 500) {
            nextPromotionPosition += 5
            list.add(PromoPlaceDescription(nextPromotionPosition, true))
            nextPromotionPosition += 5
            if (isAddressingToAd) {
                list.add(PromoPlaceDescription(nextPromotionPosition, false))
            }
            isAddressingToAd = !isAddressingToAd
        }
        return list
    }

    /**
     * Drops every cached card and restores the places that removeCard deleted.
     */
    fun reset() {
        cardsByPlace.clear()
        placeDescriptions.clear()
        placeDescriptions.addAll(
            buildPlaceDescriptions()
        )
    }

    private fun obtainCard(
        adSource: IAdsSource?,
        showcaseEnabled: Boolean,
        placeDescription: PromoPlaceDescription
    ): CardItem? {
        // A cached card is returned even if adSource or showcaseEnabled has changed since it was
        // created.
        val cachedItem = cardsByPlace[placeDescription.position]
        if (cachedItem != null) {
            return cachedItem
        }
        // The ad source is tried when it is present and the place is an ad place or the showcase
        // is off. Otherwise the featured-photo card is used when the showcase is on, so place 14
        // with the showcase on gets FeaturedPhoto even when an ad source exists.
        val nextCard: CardItem? = if (
            adSource != null &&
            (placeDescription.isAdPlace || (!placeDescription.isAdPlace && !showcaseEnabled))
        ) {
            val nextAd = adSource.getNextAd()
            if (nextAd == null) {
                null
            } else {
                // Only NativeAd results become cards; any other ad type yields null.
                if (nextAd is NativeAd) {
                    val nativeAd: NativeAd = nextAd
                    val type = adSource.getType()
                    AdCardItem(nativeAd, type)
                } else {
                    null
                }
            }
        } else {
            if (showcaseEnabled) {
                ListInfoCardItem.FeaturedPhoto
            } else {
                null
            }
        }

        // Null results are not cached, so the next call for this position asks the ad source
        // again.
        if (nextCard != null) {
            cardsByPlace.put(placeDescription.position, nextCard)
        }
        return nextCard
    }

    fun getCardForPosition(adSource: IAdsSource?, showcaseEnabled: Boolean, position: Int): CardItem? {
        // Positions that are not in the table, such as 5 or 500, get no card.
        val index = placeDescriptions.binarySearch { desc -> compareValues(desc.position, position) }
        if (index >= 0) {
            val placeDescription =
                placeDescriptions[index]
            return obtainCard(adSource, showcaseEnabled, placeDescription)
        }
        return null
    }

    /**
     * Removes the first cached entry equal to card along with its place, so that position gets no
     * card again until reset; an unknown card changes nothing.
     */
    fun removeCard(card: CardItem) {
        val count = cardsByPlace.size()
        for (i in 0 until count) {
            if (cardsByPlace.valueAt(i) == card) {
                val position = cardsByPlace.keyAt(i)
                placeDescriptions.removeAll { desc -> desc.position == position }
                cardsByPlace.removeAt(i)
                return
            }
        }
    }
}
