package ru.lorrevio.client.v3.domain.controller.sales

import ru.lorrevio.client.v2.controlles.callbacks.Callbacks
import ru.lorrevio.client.v2.controlles.callbacks.error.ProcessErrorInfo
import ru.lorrevio.client.v2.network.api.data.IApiData
import ru.lorrevio.client.v3.domain.controller.BaseController

/**
 * Reports the outcome of placing a VIP present order. Both empty and data replies count as
 * success.
 */
internal class PlaceVipPresentOrderApiListener(
    private val controller: ServiceSalesController
): BaseController.NullableApiResponse<IApiData, Callbacks.PlaceVipPresentOrder>(controller) {

    override fun onResponse(
        responseData: IApiData,
        callback: Callbacks.PlaceVipPresentOrder
    ) {
        controller.logTariffsLoaded("Place order nonnull response. Proceed")
        callback.onSuccess()
    }

    override fun handleNullResponse(callback: Callbacks.PlaceVipPresentOrder) {
        controller.logTariffsLoaded("Place order null response. Proceed")
        callback.onSuccess()
    }

    override fun onErrorResponse(
        processErrorInfo: ProcessErrorInfo,
        callback: Callbacks.PlaceVipPresentOrder
    ) {
        controller.logTariffsLoaded("Post vip present order. On unresolved error: $error")
        // The callback gets onError only when error is set. Otherwise the failure is only logged.
        error?.let {
            controller.logEmptyTariffs("Unsupported place order error")
            callback.onError(processErrorInfo)
        }
    }

    /**
     * The cast relies on wrapCallback returning a PlaceVipPresentOrder for this listener.
     */
    override fun getCallback(): Callbacks.PlaceVipPresentOrder? {
        return controller.wrapCallback(this) as Callbacks.PlaceVipPresentOrder
    }
}
