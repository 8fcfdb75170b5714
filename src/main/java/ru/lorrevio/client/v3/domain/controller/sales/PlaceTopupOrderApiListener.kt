/*
 * Reports the outcome of a top-up order request to the Callbacks.PlaceTopupOrder that the
 * ServiceSalesController returns for this listener. Success does not depend on the body, since
 * both the non-null and the null path call onSuccess. Errors get no filtering: each one is logged
 * and then passed to onError with the same ProcessErrorInfo.
 */
package ru.lorrevio.client.v3.domain.controller.sales

import ru.lorrevio.client.v2.controlles.callbacks.Callbacks
import ru.lorrevio.client.v2.controlles.callbacks.error.ProcessErrorInfo
import ru.lorrevio.client.v2.network.api.data.IApiData
import ru.lorrevio.client.v3.domain.controller.BaseController

internal class PlaceTopupOrderApiListener(
    private val controller: ServiceSalesController
): BaseController.NullableApiResponse<IApiData, Callbacks.PlaceTopupOrder>() {

    override fun onResponse(
        responseData: IApiData,
        callback: Callbacks.PlaceTopupOrder
    ) {
        ServiceSalesController.logInfo("Place topup order nonnull response: $responseData")
        callback.onSuccess()
    }

    override fun handleNullResponse(callback: Callbacks.PlaceTopupOrder) {
        ServiceSalesController.logInfo("Place topup order null response")
        callback.onSuccess()
    }

    override fun onErrorResponse(
        processErrorInfo: ProcessErrorInfo,
        callback: Callbacks.PlaceTopupOrder
    ) {
        ServiceSalesController.logError("Place topup order error: $processErrorInfo")
        callback.onError(processErrorInfo)
    }

    /**
     * Asks the controller for the callback tied to this listener. The declared return type allows
     * null.
     */
    override fun getCallback(): Callbacks.PlaceTopupOrder? {
        return controller.findCallback<Callbacks.PlaceTopupOrder>(this)
    }
}
