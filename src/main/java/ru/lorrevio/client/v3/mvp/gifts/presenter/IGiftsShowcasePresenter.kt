/*
 * Operations of the gift showcase presenter: setParams takes the recipient id, the event source
 * and a nullable sales caller, and the others prepare showcases, select VIP or gift categories,
 * open diamonds and purchase, by default without advanced payment.
 */
package ru.lorrevio.client.v3.mvp.gifts.presenter

import ru.lorrevio.client.model.coubstat.CoubstatFromEvent
import ru.lorrevio.client.v3.domain.controller.sales.SalesCaller
import ru.lorrevio.client.v3.mvp.common.presenter.ILifecyclePresenter
import ru.lorrevio.client.v3.ui.gifts.adapter.model.ICategoryModel

interface IGiftsShowcasePresenter : ILifecyclePresenter {

    fun setParams(recipientId: Long, eventSource: CoubstatFromEvent, caller: SalesCaller?)
    fun prepareShowcases()
    fun onVipCategorySelected(category: ICategoryModel)
    fun onGiftCategorySelected(category: ICategoryModel)
    fun onDiamondsOpen()
    fun onPurchase(advancedPayment: Boolean = false)

}
