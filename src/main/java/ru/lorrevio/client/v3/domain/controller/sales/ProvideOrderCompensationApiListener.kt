/*
 * Reacts to the answer of a payment provide request and reports to a
 * Callbacks.PaymentProvideCallback, found through the ServiceSalesController for this listener. A
 * PaymentResult body and an empty response both count as success through onSuccess. Error
 * responses are sorted by the type of the inherited error into provided, failed or generic-error
 * outcomes. As a result, some error codes still reach the caller as a provided payment.
 */
package ru.lorrevio.client.v3.domain.controller.sales

import ru.lorrevio.client.util.LogHelper
import ru.lorrevio.client.v2.controlles.callbacks.Callbacks
import ru.lorrevio.client.v2.controlles.callbacks.error.ProcessErrorInfo
import ru.lorrevio.client.v2.network.api.retrofit.response.v6.sales.PaymentResult
import ru.lorrevio.client.v3.domain.controller.BaseController

internal class ProvideOrderCompensationApiListener(
        private val controller: ServiceSalesController
) : BaseController.NullableApiResponse<PaymentResult, Callbacks.PaymentProvideCallback>() {

    override fun onResponse(
            responseData: PaymentResult,
            callback: Callbacks.PaymentProvideCallback
    ) {
        ServiceSalesController.logInfo("Request payment. onNonullResponse: $responseData")
        callback.onSuccess()
    }

    override fun handleNullResponse(callback: Callbacks.PaymentProvideCallback) {
        ServiceSalesController.logInfo("Request payment. On null response")
        callback.onSuccess()
    }


    override fun onErrorResponse(
            processErrorInfo: ProcessErrorInfo,
            callback: Callbacks.PaymentProvideCallback
    ) {
        ServiceSalesController.logError("Request orderless service provide. Unresolved error: $error")
        // Nothing reaches the callback when error is null. For example, an error of type 5649
        // calls onPaymentProvided and one of type 136 calls onPaymentFailed. Type 42 logs an
        // IllegalStateException and then calls onError.
        error?.let {
            when (it.type) {
                5648 -> callback.onPaymentProvided()
                5649 -> callback.onPaymentProvided()
                136 -> callback.onPaymentFailed()
                else -> {
                    LogHelper.logThrowable(ServiceSalesController.getLogTag(), IllegalStateException("Unsupported request payment error"))
                    callback.onError(processErrorInfo)
                }
            }
        }
    }

    override fun getCallback(): Callbacks.PaymentProvideCallback? {
        return controller.findCallback<Callbacks.PaymentProvideCallback>(this)
    }

}
