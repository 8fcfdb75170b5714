/*
 * Holds the display data for one gift tile; @Immutable lets Compose skip unchanged tiles.
 */
package ru.lorrevio.client.v3.ui.common.compose.component.showcase.gift

import androidx.compose.runtime.Immutable

@Immutable
data class GiftVO(
    val giftId: Int,
    val imageUrl: String,
    val cost: Double,
    val price: String,
    val isInternalCurrency: Boolean,
    val isFree: Boolean,
)
