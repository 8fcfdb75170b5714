/*
 * Turns the outcome of a make-top order request into calls on a Callbacks.PlaceMakeTopOrder. A
 * response with a body and one without both end in onSuccess, so the caller cannot tell them
 * apart. An error response reaches the caller only when the inherited error value is set. The
 * callback is fetched from the ServiceSalesController passed in, by handing it this listener.
 */
package ru.lorrevio.client.v3.domain.controller.sales

import ru.lorrevio.client.v2.controlles.callbacks.Callbacks
import ru.lorrevio.client.v2.controlles.callbacks.error.ProcessErrorInfo
import ru.lorrevio.client.v2.network.api.data.IApiData
import ru.lorrevio.client.v3.domain.controller.BaseController

internal class PlaceMakeTopOrderApiListener(
    private val controller: ServiceSalesController
): BaseController.NullableApiResponse<IApiData, Callbacks.PlaceMakeTopOrder>() {

    override fun onResponse(
        responseData: IApiData,
        callback: Callbacks.PlaceMakeTopOrder
    ) {
        ServiceSalesController.logInfo("Place order nonnull response. Proceed")
        callback.onSuccess()
    }

    override fun handleNullResponse(callback: Callbacks.PlaceMakeTopOrder) {
        ServiceSalesController.logInfo("Place order null response. Proceed")
        callback.onSuccess()
    }

    override fun onErrorResponse(
        processErrorInfo: ProcessErrorInfo,
        callback: Callbacks.PlaceMakeTopOrder
    ) {
        // Logging comes first. onError is called only if error is non-null. With a null error the
        // method ends after this line and the callback gets no call at all.
        ServiceSalesController.logInfo("Post makeTop order. On unresolved error: $error")
        error?.let {
            ServiceSalesController.logException("Unsupported place order error")
            callback.onError(processErrorInfo)
        }
    }

    override fun getCallback(): Callbacks.PlaceMakeTopOrder? {
        return controller.findCallback<Callbacks.PlaceMakeTopOrder>(this)
    }
}
