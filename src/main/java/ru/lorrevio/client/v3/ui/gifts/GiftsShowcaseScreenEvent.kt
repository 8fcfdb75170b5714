/*
 * User actions on the gift showcase screen: refresh, send gift, and picking a gift by its id.
 */
package ru.lorrevio.client.v3.ui.gifts

sealed class GiftsShowcaseScreenEvent {
    data object RefreshRequested : GiftsShowcaseScreenEvent()
    data object SendGiftClicked : GiftsShowcaseScreenEvent()
    data class GiftClicked(val giftId: Int) : GiftsShowcaseScreenEvent()
}
