/*
 * A VIP category holding showcase payment products and a chosen index; because it holds no gifts,
 * gift lookup always returns false.
 */
package ru.lorrevio.client.v3.ui.gifts.adapter.model

import ru.lorrevio.client.v3.mvp.showcase.view.adapter.ShowcaseProductPaymentViewModel

class VipCategoryModel(override val id: Int, override val name: String, val chosenIndex: Int, val vipShowcaseProducts: List<ShowcaseProductPaymentViewModel>) :
        ICategoryModel {

    override fun containsGift(giftId: Int): Boolean {
        return false;
    }
}
