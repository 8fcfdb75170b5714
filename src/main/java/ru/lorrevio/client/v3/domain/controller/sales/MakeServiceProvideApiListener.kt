/*
 * Handles the result of a payment request made through ServiceSalesController and turns it into
 * calls on a PaymentProvideCallback. A response with a body and one without both count as success.
 * Errors are sorted by the type of the error value in scope: two known types map to their own
 * callback methods, and any other type is reported as a generic error. The callback is found
 * through the controller, with this listener as the key.
 */
package ru.lorrevio.client.v3.domain.controller.sales

import ru.lorrevio.client.util.LogHelper
import ru.lorrevio.client.v2.controlles.callbacks.Callbacks
import ru.lorrevio.client.v2.controlles.callbacks.error.ProcessErrorInfo
import ru.lorrevio.client.v2.network.api.retrofit.response.v6.sales.PaymentResult
import ru.lorrevio.client.v3.domain.controller.BaseController

class MakeServiceProvideApiListener(
    private val controller: ServiceSalesController
) : BaseController.NullableApiResponse<PaymentResult, Callbacks.PaymentProvideCallback>() {

    override fun onResponse(
        responseData: PaymentResult,
        callback: Callbacks.PaymentProvideCallback
    ) {
        ServiceSalesController.logInfo("Request payment. onNonullResponse: $responseData")
        callback.onSuccess()
    }

    /**
     * An empty body is still treated as a completed payment, so the caller gets the same onSuccess
     * as for a response with a body.
     */
    override fun handleNullResponse(callback: Callbacks.PaymentProvideCallback) {
        ServiceSalesController.logInfo("Request payment. On null response")
        callback.onSuccess()
    }

    override fun onErrorResponse(
        processErrorInfo: ProcessErrorInfo,
        callback: Callbacks.PaymentProvideCallback
    ) {
        ServiceSalesController.logError("Request payment. Unresolved error: $error")
        // The branches run only when error is non-null. For example, type 136 calls
        // onPaymentFailed, 5649 calls onPaymentProvided, and 42 falls to the else branch.
        error?.apply {
            when (type) {
                136 -> callback.onPaymentFailed()
                5649 -> callback.onPaymentProvided()
                else -> {
                    // Unknown types are logged as a throwable under the controller's log tag
                    // before the ProcessErrorInfo is forwarded unchanged.
                    LogHelper.logThrowable(ServiceSalesController.getLogTag(), IllegalStateException("Unsupported request payment error"))
                    callback.onError(processErrorInfo)
                }
            }
        }
    }

    override fun getCallback(): Callbacks.PaymentProvideCallback? {
        return controller.findCallback(this)
    }
}
