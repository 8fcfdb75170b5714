/*
 * Turns the outcome of an advanced payment into a result Intent for the view. A user close becomes
 * success false, amount 0 and CANCELLED_BY_USER, while a PaymentResult is copied field by field.
 * Both paths write through ResultIntentOptions and give the view the success flag read back from
 * the built Intent rather than a local value.
 */
package ru.lorrevio.client.v3.mvp.sales.presenter

import android.content.Intent
import javax.inject.Inject
import ru.lorrevio.client.v2.utils.logTraceGroup
import ru.lorrevio.client.v3.mvp.common.presenter.BaseLifecyclePresenter
import ru.lorrevio.client.v3.mvp.sales.model.IAdvancedPaymentResultViewModel
import ru.lorrevio.client.v3.mvp.sales.model.IAdvancedPaymentViewModel
import ru.lorrevio.client.v3.mvp.sales.view.IAdvancedPaymentScreen

class AdvancedPaymentScreenPresenter @Inject constructor(
        view: IAdvancedPaymentScreen
) : BaseLifecyclePresenter<IAdvancedPaymentScreen>(view), IAdvancedPaymentScreenPresenter {

    private fun logb(message: String) = logTraceGroup(this, "Billing", message)

    override fun onCloseRequest() {
        logb("On close request from view. Set false result")
        val options = IAdvancedPaymentViewModel.Companion.ResultIntentOptions
        val resultIntent = Intent().also {
            options.putSuccess(it, false)
            options.putAmount(it, 0L)
            options.putIssue(it, IAdvancedPaymentResultViewModel.Issue.CANCELLED_BY_USER)
        }
        logb("Send close view request with no issue, because of the cancel")
        // The flag comes from options.isSuccess on the Intent, so the view sees whatever
        // putSuccess stored.
        view.onPaymentResult(resultIntent, options.isSuccess(resultIntent))
    }

    override fun processAdvancedPaymentResult(
            result: IAdvancedPaymentResultViewModel.PaymentResult
    ) {
        logb("On payment results: $result")
        val options = IAdvancedPaymentViewModel.Companion.ResultIntentOptions
        val resultIntent = Intent().also {
            // isCompleted becomes the success flag, and amount and issue are copied even when the
            // payment did not complete.
            options.putSuccess(it, result.isCompleted)
            options.putAmount(it, result.amount)
            options.putIssue(it, result.issue)
        }
        logb("Send close view request with success=${result.isCompleted} and data=$resultIntent")
        view.onPaymentResult(resultIntent, options.isSuccess(resultIntent))
    }

}
