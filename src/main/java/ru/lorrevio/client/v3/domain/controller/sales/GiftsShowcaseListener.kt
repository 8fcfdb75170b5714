/*
 * Loads the gifts showcase in two steps. The showcase response is kept in the shared responseRef,
 * and a tariffs request for its service and order is started with tariffsListener, which completes
 * the showcase. On failure, three specific error codes are reported as an empty gifts showcase
 * instead of as an error.
 */
package ru.lorrevio.client.v3.domain.controller.sales

import kotlin.jvm.internal.Ref

import ru.lorrevio.client.v2.controlles.callbacks.Callbacks
import ru.lorrevio.client.v2.controlles.callbacks.error.ProcessErrorInfo
import ru.lorrevio.client.v2.network.api.retrofit.response.v6.sales.gift.GiftsServiceShowcase
import ru.lorrevio.client.v2.utils.logDebug
import ru.lorrevio.client.v3.domain.controller.BaseController

/**
 * Слушатель загрузки начальных вариантов тарифов витрины со списком подарков
 */
internal class GiftsShowcaseListener(
    val controller: ServiceSalesController,
    val responseRef: Ref.ObjectRef<GiftsServiceShowcase>,
    val tariffsListener: GiftsTariffsListener
) : BaseController.OftenApiResponse<GiftsServiceShowcase, Callbacks.GiftShowcaseCallback>() {

    /**
     * Resolves the callback registered in the controller for this listener; it may be null.
     */
    override fun getCallback(): Callbacks.GiftShowcaseCallback? =
        controller.findCallback<Callbacks.GiftShowcaseCallback>(this)

    override fun onResponse(data: GiftsServiceShowcase, callback: Callbacks.GiftShowcaseCallback) {
        ServiceSalesController.logInfo("Get gifts showcase. onNonullResponse. gifts showcase loaded: $data")
        // Stored first so that GiftsTariffsListener, reading the same Ref, has a showcase to fill
        // when the tariffs arrive.
        responseRef.element = data
        val apiCall = controller.networkCallsManager.getServiceTariffs(
            service = data.serviceId,
            orderId = data.orderId,
            callback = tariffsListener
        )
        // Passes the caller's callback along with the tariffs call; the final result is reported
        // from the tariffs step.
        controller.bindAndExecute(apiCall, callback)
    }

    override fun onErrorResponse(requestError: ProcessErrorInfo, callback: Callbacks.GiftShowcaseCallback) {
        logDebug("Get gifts showcase. Can't load gifts showcase because of unresolved error: $error")
        // The code is read from error, not from requestError; if error is null, errorCode is null
        // and the else branch reports onError.
        val errorCode = error?.getErrorCode()
        when (errorCode) {
            // Only these three codes mean an empty gift showcase. For example, 1675754 calls
            // onGiftShowcaseEmpty, while any other code or a missing code calls onError with
            // requestError.
            1675745,
            1675754,
            1675755 -> {
                callback.onGiftShowcaseEmpty()
            }
            else -> {
                callback.onError(requestError)
            }
        }
    }
}
