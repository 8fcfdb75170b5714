/*
 * Bundles the gift categories, the selected gift id and two optional texts that a gift showcase
 * renders.
 */
package ru.lorrevio.client.v3.ui.common.compose.component.showcase.gift

import androidx.compose.runtime.Immutable

@Immutable
data class GiftsShowcaseState(
    val categories: List<GiftCategoryVO>,
    val selectedGiftId: Int,
    val stopChatText: String?,
    val paymentFlowDescription: String?,
)
