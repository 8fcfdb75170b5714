/*
 * Payment provider whose steps do no work of their own. payOrder reports success at once with
 * buildPayload(), and finalizeOrder completes immediately. No state is saved, and restorePurchase
 * ignores its bundle and always reports PaymentIssue.UNKNOWN.
 */
package ru.lorrevio.client.core_module.products.payment

import android.os.Bundle
import ru.lorrevio.client.v2.network.api.retrofit.request.v6.sales.PaymentRequestParams

open class SimplePaymentProvider(orderId: String, serviceId: String, paymentType: String, productVolume: Long)
        : BaseOrderPaymentProvider(orderId, paymentType, serviceId, productVolume) {
    /**
     * The request parameters are built from a null value.
     */
    override fun createRequestParams(): PaymentRequestParams? = PaymentRequestParams(null)

    override fun finalizeOrder(callback: FinalizeCallback) {
        logDebug("Finalize $paymentType order request. Just Skip, there is nothing to do")
        callback.onFinalized()
    }

    override fun payOrder(callback: PayCallback) {
        logDebug("$paymentType order request. Just Skip")
        callback.onPurchased(buildPayload())
    }

    override fun saveState(): Bundle? = null

    override fun restorePurchase(bundle: Bundle, callback: PayCallback) {
        callback.onPaymentIssue(PaymentIssue.UNKNOWN)
    }
}
