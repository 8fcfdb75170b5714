/*
 * Operations of a gift category screen's presenter: choosing a category and a gift, editing the
 * gift message, presetting a starting gift, anonymity, and purchase, which defaults to
 * advancedPayment false.
 */
package ru.lorrevio.client.v3.mvp.gifts.presenter

import ru.lorrevio.client.v3.mvp.common.presenter.ILifecyclePresenter
import ru.lorrevio.client.v3.ui.gifts.adapter.model.GiftCategoryModel
import ru.lorrevio.client.v3.ui.gifts.adapter.model.GiftProduct

interface IGiftsCategoryPresenter : ILifecyclePresenter {

    fun selectCategoryModel(categoryModel: GiftCategoryModel)
    fun onGiftSelected(gift: GiftProduct)
    fun onGiftMessageChange(text: String)
    fun setStartingGift(giftId: Int?)
    fun setIsAnonymous(isAnonymous: Boolean)
    fun onPurchase(advancedPayment: Boolean = false)
}
