/*
 * The shape shared by gift and VIP categories: id, name and gift lookup.
 */
package ru.lorrevio.client.v3.ui.gifts.adapter.model

interface ICategoryModel {
    val id: Int
    val name: String
    fun containsGift(giftId: Int): Boolean
}
