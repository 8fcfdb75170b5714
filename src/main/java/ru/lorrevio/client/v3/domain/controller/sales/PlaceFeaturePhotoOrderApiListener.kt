/*
 * Turns the outcome of placing a featured-photo order into calls on a PlaceFeaturePhotoOrder
 * callback. Success, with or without a body, goes to onSuccess. An error is routed by its type:
 * three known types map to dedicated callback methods, and everything else is forwarded as a
 * generic error. orderId is used only in a log message, and the callback is looked up through the
 * controller, keyed by this listener.
 */
package ru.lorrevio.client.v3.domain.controller.sales

import ru.lorrevio.client.v2.controlles.callbacks.Callbacks
import ru.lorrevio.client.v2.controlles.callbacks.error.ProcessErrorInfo
import ru.lorrevio.client.v2.network.api.retrofit.response.v6.RetrofitResponseApi6
import ru.lorrevio.client.v3.domain.controller.BaseController

class PlaceFeaturePhotoOrderApiListener(
    private val controller: ServiceSalesController,
    private val orderId: String?
) : BaseController.NullableApiResponse<RetrofitResponseApi6, Callbacks.PlaceFeaturePhotoOrder>() {

    override fun onResponse(
        responseData: RetrofitResponseApi6,
        callback: Callbacks.PlaceFeaturePhotoOrder
    ) {
        ServiceSalesController.logInfo("Place order nonnull response. Proceed")
        callback.onSuccess()
    }

    /**
     * A missing body is not an error here: the order is taken as placed and onSuccess is called.
     */
    override fun handleNullResponse(callback: Callbacks.PlaceFeaturePhotoOrder) {
        ServiceSalesController.logInfo("Place order null response. Proceed")
        callback.onSuccess()
    }

    override fun onErrorResponse(
        processErrorInfo: ProcessErrorInfo,
        callback: Callbacks.PlaceFeaturePhotoOrder
    ) {
        ServiceSalesController.logError("Post featured photo order. On unresolved error: $error")
        // Nothing is reported when error is null. Otherwise type 5651 calls
        // onFeaturePhotoOrderPlaced, 5652 calls onFeaturePhotoOrderFailed, and any type other than
        // 5650 goes to onError.
        error?.apply {
            when (type) {
                5650 -> {
                    // An already placed order is logged both as info with the order id and as an
                    // exception, then reported through onOrderPlaced rather than onError.
                    ServiceSalesController.logInfo("Can't place order $orderId because it already placed")
                    ServiceSalesController.logException("Order already placed")
                    callback.onOrderPlaced()
                }

                5651 -> callback.onFeaturePhotoOrderPlaced()
                5652 -> callback.onFeaturePhotoOrderFailed()
                else -> {
                    ServiceSalesController.logException("Unsupported place order error")
                    callback.onError(processErrorInfo)
                }
            }
        }
    }

    override fun getCallback(): Callbacks.PlaceFeaturePhotoOrder? {
        return controller.findCallback(this)
    }
}
