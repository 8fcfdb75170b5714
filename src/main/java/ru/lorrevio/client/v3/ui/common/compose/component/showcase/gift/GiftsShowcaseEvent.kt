/*
 * Showcase events: send-gift tapped, or a gift tapped by its id.
 */
package ru.lorrevio.client.v3.ui.common.compose.component.showcase.gift

sealed class GiftsShowcaseEvent {
    data object SendGiftClicked : GiftsShowcaseEvent()
    data class GiftClicked(val giftId: Int) : GiftsShowcaseEvent()
}
