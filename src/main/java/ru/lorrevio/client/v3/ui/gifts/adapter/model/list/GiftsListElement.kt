/*
 * List rows: either a single gift or a named subcategory grouping its gifts.
 */
package ru.lorrevio.client.v3.ui.gifts.adapter.model.list

import ru.lorrevio.client.v3.ui.gifts.adapter.model.GiftProduct

sealed class GiftsListElement {
    data class Gift(val gift: GiftProduct): GiftsListElement()
    data class Subcategory(val name: String, val gifts: List<GiftProduct>): GiftsListElement()
}
