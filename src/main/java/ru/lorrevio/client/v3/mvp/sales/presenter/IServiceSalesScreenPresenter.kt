/*
 * Declares the service sales screen presenter. It is set up from an event source, a service kind,
 * a saved Bundle and optional result notices. It then handles advanced payment requests, completed
 * or compensated purchases, reopen, back and close, and writes its state into a Bundle.
 */
package ru.lorrevio.client.v3.mvp.sales.presenter

import android.os.Bundle
import ru.lorrevio.client.model.coubstat.CoubstatFromEvent
import ru.lorrevio.client.v3.mvp.common.presenter.ILifecyclePresenter
import ru.lorrevio.client.v3.mvp.sales.model.IAdvancedPaymentResultViewModel
import ru.lorrevio.client.v3.mvp.sales.view.IServiceSalesScreen
import ru.lorrevio.client.v3.mvp.sales.view.ResultNotices

interface IServiceSalesScreenPresenter : ILifecyclePresenter {

    fun initWithArguments(
            eventSource: CoubstatFromEvent,
            serviceType: IServiceSalesScreen.Service,
            savedInstanceState: Bundle?,
            resultNotices: ResultNotices?
    )

    fun onAdvancedPaymentRequest(
            orderId: String,
            serviceId: String,
            amount: Long,
            renewable: Boolean = false
    )

    /**
     * amount is the purchased amount, a Long like the amount in the advanced showcase data.
     */
    fun onPurchaseMade(amount: Long)

    fun onPurchaseCompensated(paymentCancelled: Boolean)
    fun onReopenRequest()

    fun onBackFromAdvancedRequest()

    fun onCloseRequest()

    fun processAdvancedPaymentResult(
            result: IAdvancedPaymentResultViewModel.PaymentResult
    )

    fun saveInstanceState(outState: Bundle)
}
