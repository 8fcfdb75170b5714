/*
 * Maps the result of a superlike order request onto a Callbacks.PlaceSuperLikeOrder, which is
 * looked up from the ServiceSalesController by passing it this listener. A response with or
 * without a body counts as success and ends in onSuccess. Any error response is logged at error
 * level and handed to onError unchanged.
 */
package ru.lorrevio.client.v3.domain.controller.sales

import ru.lorrevio.client.v2.controlles.callbacks.Callbacks
import ru.lorrevio.client.v2.controlles.callbacks.error.ProcessErrorInfo
import ru.lorrevio.client.v2.network.api.data.IApiData
import ru.lorrevio.client.v3.domain.controller.BaseController

internal class PlaceSuperLikeOrderApiListener(
        private val controller: ServiceSalesController
): BaseController.NullableApiResponse<IApiData, Callbacks.PlaceSuperLikeOrder>() {

    override fun onResponse(
            responseData: IApiData,
            callback: Callbacks.PlaceSuperLikeOrder
    ) {
        ServiceSalesController.logInfo("Place superlike order nonnull response: $responseData")
        callback.onSuccess()
    }

    /**
     * A missing body is not treated as a failure here: it reports success exactly as onResponse
     * does.
     */
    override fun handleNullResponse(callback: Callbacks.PlaceSuperLikeOrder) {
        ServiceSalesController.logInfo("Place superlike order null response")
        callback.onSuccess()
    }

    override fun onErrorResponse(
            processErrorInfo: ProcessErrorInfo,
            callback: Callbacks.PlaceSuperLikeOrder
    ) {
        ServiceSalesController.logError("Place superlike order error: $processErrorInfo")
        callback.onError(processErrorInfo)
    }

    override fun getCallback(): Callbacks.PlaceSuperLikeOrder? {
        return controller.findCallback<Callbacks.PlaceSuperLikeOrder>(this)
    }
}
