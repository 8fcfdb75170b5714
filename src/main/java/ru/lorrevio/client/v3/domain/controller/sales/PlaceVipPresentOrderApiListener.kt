/*
 * Delivers the result of a VIP present order request to a Callbacks.PlaceVipPresentOrder, fetched
 * from the ServiceSalesController with this listener as the argument. Responses with or without a
 * body both end in onSuccess. On an error response the listener logs first. Then, only when the
 * inherited error value is non-null, it writes an exception log and calls onError with the
 * ProcessErrorInfo it received.
 */
package ru.lorrevio.client.v3.domain.controller.sales

import ru.lorrevio.client.v2.controlles.callbacks.Callbacks
import ru.lorrevio.client.v2.controlles.callbacks.error.ProcessErrorInfo
import ru.lorrevio.client.v2.network.api.data.IApiData
import ru.lorrevio.client.v3.domain.controller.BaseController

internal class PlaceVipPresentOrderApiListener(
    private val controller: ServiceSalesController
): BaseController.NullableApiResponse<IApiData, Callbacks.PlaceVipPresentOrder>() {

    override fun onResponse(
        responseData: IApiData,
        callback: Callbacks.PlaceVipPresentOrder
    ) {
        ServiceSalesController.logInfo("Place order nonnull response. Proceed")
        callback.onSuccess()
    }

    override fun handleNullResponse(callback: Callbacks.PlaceVipPresentOrder) {
        ServiceSalesController.logInfo("Place order null response. Proceed")
        callback.onSuccess()
    }

    override fun onErrorResponse(
        processErrorInfo: ProcessErrorInfo,
        callback: Callbacks.PlaceVipPresentOrder
    ) {
        ServiceSalesController.logInfo("Post vip present order. On unresolved error: $error")
        // If error is null, the method returns after the first log line and the callback receives
        // nothing.
        error?.let {
            ServiceSalesController.logException("Unsupported place order error")
            callback.onError(processErrorInfo)
        }
    }

    override fun getCallback(): Callbacks.PlaceVipPresentOrder? {
        return controller.findCallback<Callbacks.PlaceVipPresentOrder>(this)
    }
}
