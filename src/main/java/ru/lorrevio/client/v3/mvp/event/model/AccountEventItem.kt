/*
 * Defines the entries of the account events list: event cards, promo banners, native ads, a
 * loading row and an open-all-profiles button. Each entry carries a span of 1 or 2 and a key;
 * event and ad keys come from the wrapped data, and the loading and open-all keys are fixed.
 */
package ru.lorrevio.client.v3.mvp.event.model

import java.util.UUID
import ru.lorrevio.client.v2.domain.social.advertising.NativeAd
import ru.lorrevio.client.v2.domain.social.advertising.promo.PromoType
import ru.lorrevio.client.v3.ui.common.compose.component.anketa.EventType
import ru.lorrevio.client.v3.ui.common.compose.component.anketa.PhotoWithCenterVO
import ru.lorrevio.client.v3.ui.common.compose.component.anketa.TeaserCardEventsStyle

sealed class AccountEventItem(val span: Int, val key: ItemKey) {

    data class Event(
        val id: Long,
        val style: TeaserCardEventsStyle,
        val eventType: EventType,
        val photoId: Long?,
        val photoWithCenter: PhotoWithCenterVO?,
        val name: String,
        val age: Int?,
        val isVerified: Boolean,
        val isOnline: Boolean,
        val isLiked: Boolean,
        val encryptedId: String,
    ) : AccountEventItem(1, ItemKey.Event(encryptedId))

    /**
     * The key is a fresh random UUID per instance and is not a data-class field, so two equal
     * promos still get different keys.
     */
    data class Promo(
        val promoType: PromoType,
        val text: String,
        val buttonText: String,
    ) : AccountEventItem(1, ItemKey.Promo(UUID.randomUUID()))

    data class Ad(val ad: NativeAd) : AccountEventItem(2, ItemKey.Ad(ad.cacheId))

    data object LoadingMore : AccountEventItem(1, ItemKey.LoadingMore)

    data class OpenAllProfiles(val profilesCount: Int) : AccountEventItem(2, ItemKey.OpenAllProfiles)
}
