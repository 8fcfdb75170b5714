/*
 * Gives each list row a Parcelable key. Ads, promos and events are keyed by their id, while the
 * open-all-profiles and loading-more rows are single data objects.
 */
package ru.lorrevio.client.v3.mvp.event.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import java.util.UUID

sealed class ItemKey : Parcelable {
    @Parcelize
    data class Ad(val id: Int) : ItemKey()

    @Parcelize
    data class Promo(val promoId: UUID) : ItemKey()

    @Parcelize
    data object OpenAllProfiles : ItemKey()

    @Parcelize
    data class Event(val id: String) : ItemKey()

    @Parcelize
    data object LoadingMore : ItemKey()
}
