/*
 * Passes a loaded payment form unchanged to the caller's callback, and passes any request error
 * the same way; unlike the showcase listeners, it makes no further request and keeps no shared
 * state.
 */
package ru.lorrevio.client.v3.domain.controller.sales

import ru.lorrevio.client.core_module.products.payment.IPaymentForm
import ru.lorrevio.client.v2.controlles.callbacks.Callbacks
import ru.lorrevio.client.v2.controlles.callbacks.error.ProcessErrorInfo
import ru.lorrevio.client.v2.network.api.retrofit.response.v6.sales.PaymentForm
import ru.lorrevio.client.v3.domain.controller.BaseController

/**
 * Слушатель загрузки данных для отрисовки формы заказа
 */
internal class PaymentFormListener(
    private val controller: ServiceSalesController
) : BaseController.OftenApiResponse<PaymentForm,
        Callbacks.NullSafetyObjectCallback<IPaymentForm>>() {

    /**
     * Resolves the callback registered in the controller for this listener; it may be null.
     */
    override fun getCallback(): Callbacks.NullSafetyObjectCallback<IPaymentForm>? =
        controller.findCallback<Callbacks.NullSafetyObjectCallback<IPaymentForm>>(this)

    override fun onResponse(
        data: PaymentForm,
        callback: Callbacks.NullSafetyObjectCallback<IPaymentForm>
    ) {
        ServiceSalesController.logInfo("PaymentForm.ApiCallback: received $data")
        // The PaymentForm is given where an IPaymentForm is expected, so the response object
        // itself reaches the caller.
        callback.onObjectLoaded(data)
    }

    override fun onErrorResponse(
        requestError: ProcessErrorInfo,
        callback: Callbacks.NullSafetyObjectCallback<IPaymentForm>
    ) {
        ServiceSalesController.logError("PaymentForm.ApiCallback: unresolved error")
        // Every error is forwarded as is; no error code is checked here.
        callback.onError(requestError)
    }
}
