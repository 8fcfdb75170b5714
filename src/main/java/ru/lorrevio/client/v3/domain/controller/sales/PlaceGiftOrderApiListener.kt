/*
 * Maps the result of placing a gift order onto a PlaceGiftOrder callback. Both a response with a
 * body and one without are reported as onSuccess, and the body itself is never read.
 */
package ru.lorrevio.client.v3.domain.controller.sales

import ru.lorrevio.client.v2.controlles.callbacks.Callbacks
import ru.lorrevio.client.v2.controlles.callbacks.error.ProcessErrorInfo
import ru.lorrevio.client.v2.network.api.data.IApiData
import ru.lorrevio.client.v3.domain.controller.BaseController

class PlaceGiftOrderApiListener(
    private val controller: ServiceSalesController
) : BaseController.NullableApiResponse<IApiData, Callbacks.PlaceGiftOrder>() {

    override fun onResponse(responseData: IApiData, callback: Callbacks.PlaceGiftOrder) {
        ServiceSalesController.logInfo("Place order nonnull response. Proceed")
        callback.onSuccess()
    }

    override fun handleNullResponse(callback: Callbacks.PlaceGiftOrder) {
        ServiceSalesController.logInfo("Place order null response. Proceed")
        callback.onSuccess()
    }

    override fun onErrorResponse(processErrorInfo: ProcessErrorInfo, callback: Callbacks.PlaceGiftOrder) {
        ServiceSalesController.logInfo("Post gift order. On unresolved error: $error")
        // No error type is distinguished: any non-null error is logged as an unsupported exception
        // and forwarded to onError, while a null error reports nothing.
        error?.let {
            ServiceSalesController.logException("Unsupported place order error")
            callback.onError(processErrorInfo)
        }
    }

    /**
     * The callback is resolved through the controller on each call, keyed by this listener
     * instance.
     */
    override fun getCallback(): Callbacks.PlaceGiftOrder? {
        return controller.findCallback(this)
    }
}
