/*
 * Row types for the account screen list, each subtype carrying only the data that one kind of row
 * needs. Promo has no data, so it is a singleton.
 */
package ru.lorrevio.client.v3.ui.account.compose

import ru.lorrevio.client.model.api.graphql.account.DatingField

sealed class AccountListItem {

    data object Promo : AccountListItem()

    /**
     * The photo slots are nullable, so any of them can be absent. morePhotoCount is carried
     * separately from the morePhoto preview.
     */
    data class PhotoBlock(
        val mainPhoto: PhotoWithStatus?,
        val secondaryPhoto: PhotoWithStatus?,
        val morePhoto: PhotoWithStatus?,
        val morePhotoCount: Int,
    ) : AccountListItem()

    data class PayServiceStatus(
        val hasVip: Boolean,
        val coinBalance: Int,
    ) : AccountListItem()

    data class Travel(
        val visibleTravels: List<CountryItem>,
        val totalTravels: Int,
    ) : AccountListItem()

    data class DatingFieldItem(
        val datingField: DatingField
    ) : AccountListItem()
}
