/*
 * Operations of the VIP category presenter: selecting a product, a purchase click whose
 * advancedPayment defaults to false, and the anonymity toggle.
 */
package ru.lorrevio.client.v3.mvp.gifts.presenter

import ru.lorrevio.client.v3.mvp.common.presenter.ILifecyclePresenter
import ru.lorrevio.client.v3.mvp.showcase.view.adapter.ShowcaseProductPaymentViewModel

interface IVipCategoryPresenter : ILifecyclePresenter {

    fun onProductSelected(product: ShowcaseProductPaymentViewModel)
    fun onPurchaseClick(advancedPayment: Boolean = false)
    fun setIsAnonymous(checked: Boolean)
}
