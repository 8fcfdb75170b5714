/*
 * Declares the user actions a charge-account screen forwards to its presenter: starting a
 * purchase, selecting a product, and opening agreement, policy and notice screens.
 */
package ru.lorrevio.client.v3.mvp.topup.presenter

import ru.lorrevio.client.v3.mvp.common.presenter.ILifecyclePresenter
import ru.lorrevio.client.v3.mvp.showcase.view.adapter.ShowcaseProductPaymentViewModel

interface IChargeAccountViewPresenter : ILifecyclePresenter {

    /**
     * Callers that omit the argument request a purchase with advanced payment off.
     */
    fun onPurchaseRequest(withAdvancedPayment: Boolean = false)

    fun onDiamondsRequest()

    fun onAdvancedRequest()

    fun onViewAutoRenewAgreementRequest()

    fun onProductSelected(product: ShowcaseProductPaymentViewModel)

    fun onViewUserAgreementRequest()

    fun onViewPrivacyPolicyRequest()

    fun onNativePaymentNoticeRequest()

    fun onViewVipUserAgreementRequest()
}
