/*
 * Turns each way the advanced payment screen can end into a result intent built with
 * ResultIntentOptions. It hands that intent to the view's finishWithResult, whose second argument
 * says whether the payment completed.
 */
package ru.lorrevio.client.v3.mvp.sales.presenter

import android.content.Intent
import ru.lorrevio.client.v3.mvp.common.presenter.BaseLifecyclePresenter
import ru.lorrevio.client.v3.mvp.sales.model.IAdvancedPaymentResultViewModel
import ru.lorrevio.client.v3.mvp.sales.model.IAdvancedPaymentViewModel.Companion.ResultIntentOptions
import unnamed.IAdvancedPaymentActivity
import unnamed.IAdvancedPaymentActivityViewModel

/**
 * Closes the advanced payment screen: unpaid on a close request, and with the payment result
 * (success, amount, issue in [ResultIntentOptions]) when the payment fragment reports one.
 */
class AdvancedPaymentActivityPresenter(
    view: IAdvancedPaymentActivity,
) : BaseLifecyclePresenter<IAdvancedPaymentActivity>(view), IAdvancedPaymentActivityViewModel {

    /**
     * A close request carries no amount. Its issue is CANCELLED_BY_USER, and both the success
     * extra and the finish flag are false.
     */
    override fun onCloseRequested() {
        val resultIntent = Intent()
        ResultIntentOptions.putSuccess(resultIntent, false)
        ResultIntentOptions.putIssue(resultIntent, IAdvancedPaymentResultViewModel.Issue.CANCELLED_BY_USER)
        view.finishWithResult(resultIntent, false)
    }

    /**
     * The result's isCompleted is written both as the success extra and as the flag passed to
     * finishWithResult, so the two always agree.
     */
    override fun onPaymentResources(result: IAdvancedPaymentResultViewModel.PaymentResult) {
        val resultIntent = Intent()
        ResultIntentOptions.putSuccess(resultIntent, result.isCompleted)
        ResultIntentOptions.putAmount(resultIntent, result.amount)
        ResultIntentOptions.putIssue(resultIntent, result.issue)
        view.finishWithResult(resultIntent, result.isCompleted)
    }
}
