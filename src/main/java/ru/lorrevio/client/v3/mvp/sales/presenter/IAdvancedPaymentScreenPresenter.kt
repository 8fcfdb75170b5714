/*
 * Declares the advanced payment screen presenter: a user close request and the delivery of a
 * finished PaymentResult.
 */
package ru.lorrevio.client.v3.mvp.sales.presenter

import ru.lorrevio.client.v3.mvp.common.presenter.ILifecyclePresenter
import ru.lorrevio.client.v3.mvp.sales.model.IAdvancedPaymentResultViewModel

interface IAdvancedPaymentScreenPresenter : ILifecyclePresenter {

    fun onCloseRequest()

    fun processAdvancedPaymentResult(result: IAdvancedPaymentResultViewModel.PaymentResult)
}
