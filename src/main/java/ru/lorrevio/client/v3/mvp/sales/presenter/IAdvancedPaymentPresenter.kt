/*
 * Declares what the advanced payment form reports to its presenter: choosing a payment type, web,
 * native or async payment outcomes, back navigation, and the IFormInflater the form is built with.
 */
package ru.lorrevio.client.v3.mvp.sales.presenter

import ru.lorrevio.client.v3.mvp.common.presenter.ILifecyclePresenter
import ru.lorrevio.client.v3.mvp.sales.model.IAdvancedPaymentViewModel
import ru.lorrevio.client.v3.ui.sales.IFormInflater

interface IAdvancedPaymentPresenter : ILifecyclePresenter {

    fun onOpenPaymentUrl(url: String)
    fun onBackRequest()
    fun onTypeSelected(type: IAdvancedPaymentViewModel.IViewPaymentType)
    fun onWebPaymentComplete(type: String, noticeId: String?)
    fun onWebPaymentError(type: String, isFatal: Boolean, noticeId: String?)
    fun onNativePaymentRequired()
    fun onViewFormUnavailable(type: IAdvancedPaymentViewModel.IViewPaymentType)
    fun onAsyncPaymentRequest(type: String)

    fun provideInflater(): IFormInflater
}
