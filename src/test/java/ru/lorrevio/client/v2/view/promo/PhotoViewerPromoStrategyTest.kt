package ru.lorrevio.client.v2.view.promo

import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import ru.lorrevio.client.v2.domain.social.advertising.IAd
import ru.lorrevio.client.v2.domain.social.advertising.IPromoAd
import ru.lorrevio.client.v2.domain.social.advertising.SourceType
import ru.lorrevio.client.v2.domain.social.advertising.promo.PromoType

/** Promos among the photo viewer's photos, slot by slot as the promo items provider asks for them. */
class PhotoViewerPromoStrategyTest {

    @Test
    fun theSlotsEndWhenTheEndOfListSlotGetsNoPromo() {
        val strategy = PhotoViewerPromoStrategy().apply {
            promoTypes = arrayOf(PromoType.PROMO_TYPE_ADD_PHOTO)
            pendingPromos = mutableListOf()
        }
        // A factory with no promo to give.
        val factory = object : MutablePromoItemsProvider.PromoItemsFactory {
            override fun createPromoAd(promoType: PromoType): IPromoAd? = null
            override fun createAd(): IAd? = null
            override fun getSourceType(): SourceType = SourceType.UNDEFINED
        }

        // Three photos: the first slot (5) lies past them, so the end-of-list slot is offered.
        val endSlot = strategy.nextPromoInfo(-1, 3, factory)
        assertEquals(3, endSlot.position)
        // No promo was added there, so the list did not grow: the provider asks again and gets no more slots.
        assertNull(strategy.nextPromoInfo(endSlot.position, 3, factory))
    }
}
