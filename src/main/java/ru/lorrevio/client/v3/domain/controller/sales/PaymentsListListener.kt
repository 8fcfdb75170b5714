/*
 * Passes the loaded list of available payment methods unchanged to the caller's callback, and
 * passes any request error the same way. It is a single-step load with no shared Ref and no
 * follow-up request.
 */
package ru.lorrevio.client.v3.domain.controller.sales

import ru.lorrevio.client.core_module.products.payment.IPaymentTypeList
import ru.lorrevio.client.v2.controlles.callbacks.Callbacks
import ru.lorrevio.client.v2.controlles.callbacks.error.ProcessErrorInfo
import ru.lorrevio.client.v2.network.api.retrofit.response.v6.sales.PaymentTypeList
import ru.lorrevio.client.v3.domain.controller.BaseController

/**
 * Слушатель загрузки доступных способов оплаты
 */
internal class PaymentsListListener(
    private val controller: ServiceSalesController
) : BaseController.OftenApiResponse<PaymentTypeList,
        Callbacks.NullSafetyObjectCallback<IPaymentTypeList>>() {

    /**
     * Resolves the callback registered in the controller for this listener; it may be null.
     */
    override fun getCallback(): Callbacks.NullSafetyObjectCallback<IPaymentTypeList>? =
        controller.findCallback<Callbacks.NullSafetyObjectCallback<IPaymentTypeList>>(this)


    override fun onResponse(
        data: PaymentTypeList,
        callback: Callbacks.NullSafetyObjectCallback<IPaymentTypeList>
    ) {
        ServiceSalesController.logInfo("PaymentList.ApiCallback: received $data")
        // The PaymentTypeList response is handed over directly as the IPaymentTypeList the
        // callback expects.
        callback.onObjectLoaded(data)
    }

    override fun onErrorResponse(
        requestError: ProcessErrorInfo,
        callback: Callbacks.NullSafetyObjectCallback<IPaymentTypeList>
    ) {
        ServiceSalesController.logError("PaymentList.ApiCallback: unresolved error")
        // Every error is forwarded as is, with no special handling for particular codes.
        callback.onError(requestError)
    }
}
