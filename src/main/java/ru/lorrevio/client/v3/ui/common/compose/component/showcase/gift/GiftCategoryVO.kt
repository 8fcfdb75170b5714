/*
 * Holds one category's title, its gifts in row order, and two flags.
 */
package ru.lorrevio.client.v3.ui.common.compose.component.showcase.gift

import androidx.compose.runtime.Immutable

@Immutable
data class GiftCategoryVO(
    val title: String,
    val gifts: List<GiftVO>,
    val hasSelectedGift: Boolean,
    val isSubcategory: Boolean
)
