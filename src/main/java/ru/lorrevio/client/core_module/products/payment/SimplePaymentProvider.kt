package ru.lorrevio.client.core_module.products.payment

import android.os.Bundle
import ru.lorrevio.client.v2.network.api.retrofit.request.v6.sales.PaymentRequestParams

/**
 * Provider for payments settled outside the app: payOrder and finalizeOrder report success at
 * once.
 */
open class SimplePaymentProvider(orderId: String, serviceId: String, paymentType: String, productVolume: Long)
        : BaseOrderPaymentProvider(orderId, paymentType, serviceId, productVolume) {
    override val paymentRequestParams: PaymentRequestParams
        get() = PaymentRequestParams(null)

    override fun finalizeOrder(callback: FinalizeOrderCallback) {
        logMessage("Finalize $paymentName order request. Just Skip, there is nothing to do")
        callback.onSuccess()
    }

    override fun payOrder(callback: PayOrderCallback) {
        logMessage("$paymentName order request. Just Skip")
        // Reports the full productVolume as paid without any request.
        callback.onSuccess(productVolume)
    }

    override val paymentBundle: Bundle?
        get() = null

    /**
     * Bundle payments are not supported; this always reports an error.
     */
    override fun payWithBundle(paymentBundle: Bundle, callback: PayOrderCallback) {
        callback.onError()
    }
}
