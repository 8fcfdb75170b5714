/*
 * A gift category with its products and optional nested subcategories; gift lookup checks only
 * this category's own gifts, not its subcategories.
 */
package ru.lorrevio.client.v3.ui.gifts.adapter.model

class GiftCategoryModel(override val id: Int, override val name: String, val gifts: List<GiftProduct>, val subcategories: List<GiftCategoryModel>?) :
        ICategoryModel {
    override fun containsGift(giftId: Int): Boolean {
        if (gifts.isEmpty())
            return false

        return gifts.any { giftId == it.giftId };
    }
}
