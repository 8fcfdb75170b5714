/*
 * Defines the hooks a top-up screen uses to vary price formatting, button captions, promo types
 * and the payment description, along with an agreement flag and listener. CoinsDecorator is one
 * implementation.
 */
package ru.lorrevio.client.v3.ui.topup

import android.content.res.Resources
import android.widget.TextView

import ru.lorrevio.client.core_module.products.showcase.IInstantPayment
import ru.lorrevio.client.core_module.products.showcase.ITariff
import ru.lorrevio.client.v3.mvp.showcase.view.adapter.IProductAdapterResources

interface IViewDecorator {
    fun createResources(res: Resources): IProductAdapterResources

    fun setAgreementListener(listener: AgreementListener?)

    fun getButtonText(res: Resources, paymentType: IInstantPayment.PaymentType, tariffType: ITariff.Type?, priceString: String, withAdvancedPayment: Boolean): String

    fun isAgreed(): Boolean

    fun getPromoTypes(): List<Int>

    /**
     * Receives agreement-link clicks; a decorator keeps the listener passed to
     * setAgreementListener, and passing null clears it.
     */
    interface AgreementListener {
        fun onUserAgreementClick()

        fun onVipUserAgreementClick()
    }

    /**
     * advancedRequest is the action to run when the user picks another payment type from the
     * description that this method binds.
     */
    fun bindPaymentDescription(view: TextView,
                               paymentType: IInstantPayment.PaymentType,
                               tariffType: ITariff.Type?,
                               withAdvancedPayment: Boolean,
                               isTrial: Boolean,
                               isTrialWithPrice: Boolean,
                               paymentFlowDescription: String?,
                               advancedRequest: () -> Unit)
}
