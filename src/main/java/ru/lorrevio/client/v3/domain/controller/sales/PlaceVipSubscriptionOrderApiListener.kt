/*
 * Handles the response of a VIP subscription order request for the generic
 * Callbacks.PlaceOrderCallback rather than for an order-specific callback type. The callback comes
 * from the ServiceSalesController, which is given this listener to find it. Null and non-null
 * bodies are both treated as a placed order and call onSuccess. Any error is logged and passed to
 * onError as received.
 */
package ru.lorrevio.client.v3.domain.controller.sales

import ru.lorrevio.client.v2.controlles.callbacks.Callbacks
import ru.lorrevio.client.v2.controlles.callbacks.error.ProcessErrorInfo
import ru.lorrevio.client.v2.network.api.data.IApiData
import ru.lorrevio.client.v3.domain.controller.BaseController

internal class PlaceVipSubscriptionOrderApiListener(
        private val controller: ServiceSalesController
):  BaseController.NullableApiResponse<IApiData, Callbacks.PlaceOrderCallback>() {

    override fun onResponse(
            responseData: IApiData,
            callback: Callbacks.PlaceOrderCallback
    ) {
        ServiceSalesController.logInfo("Place vipSubs order nonnull response: $responseData")
        callback.onSuccess()
    }

    override fun handleNullResponse(callback: Callbacks.PlaceOrderCallback) {
        ServiceSalesController.logInfo("Place vipSubs order null response")
        callback.onSuccess()
    }

    override fun onErrorResponse(
            processErrorInfo: ProcessErrorInfo,
            callback: Callbacks.PlaceOrderCallback
    ) {
        ServiceSalesController.logError("Error to place order for vip subscription")
        callback.onError(processErrorInfo)

    }

    override fun getCallback(): Callbacks.PlaceOrderCallback? {
        return controller.findCallback<Callbacks.PlaceOrderCallback>(this)
    }
}
