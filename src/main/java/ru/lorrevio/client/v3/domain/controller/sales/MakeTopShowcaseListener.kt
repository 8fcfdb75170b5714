/*
 * Loads the MakeTop showcase in two steps. The showcase response is stored in the shared
 * responseRef, and a tariffs request for its service and order is started with tariffsListener,
 * which finishes the showcase. On failure, one error code counts as an empty MakeTop showcase, but
 * only when the request error is marked as handled.
 */
package ru.lorrevio.client.v3.domain.controller.sales

import kotlin.jvm.internal.Ref

import ru.lorrevio.client.v2.controlles.callbacks.Callbacks
import ru.lorrevio.client.v2.controlles.callbacks.error.ProcessErrorInfo
import ru.lorrevio.client.v2.network.api.retrofit.response.v6.sales.maketop.MakeTopShowcase
import ru.lorrevio.client.v2.utils.logDebug
import ru.lorrevio.client.v3.domain.controller.BaseController

/**
 * Слушатель загрузки начальных вариантов тарифов витрины
 */
internal class MakeTopShowcaseListener(
    val controller: ServiceSalesController,
    val responseRef: Ref.ObjectRef<MakeTopShowcase>,
    val tariffsListener: MakeTopTariffsListener
) : BaseController.OftenApiResponse<MakeTopShowcase, Callbacks.MakeTopServiceShowcaseCallback>() {

    /**
     * Resolves the callback registered in the controller for this listener; it may be null.
     */
    override fun getCallback(): Callbacks.MakeTopServiceShowcaseCallback? =
        controller.findCallback<Callbacks.MakeTopServiceShowcaseCallback>(this)

    override fun onResponse(data: MakeTopShowcase, callback: Callbacks.MakeTopServiceShowcaseCallback) {
        ServiceSalesController.logInfo("Get MakeTop showcase. onNonullResponse. MakeTop showcase loaded: $data")
        // Must be set before the tariffs call, because MakeTopTariffsListener reads this Ref and
        // skips all callbacks while it is null.
        responseRef.element = data
        val apiCall = controller.networkCallsManager.getServiceTariffs(
            service = data.serviceId,
            orderId = data.orderId,
            callback = tariffsListener
        )
        // The caller's callback goes with the tariffs call, so the final outcome comes from the
        // tariffs step.
        controller.bindAndExecute(apiCall, callback)
    }

    override fun onErrorResponse(requestError: ProcessErrorInfo, callback: Callbacks.MakeTopServiceShowcaseCallback) {
        logDebug("Get MakeTop showcase. Can't load MakeTop showcase because of unresolved error: $error")
        // Reads the code from error, not from requestError; a null error gives a null code and
        // leads to onError.
        val errorCode = error?.getErrorCode()
        // Both conditions are needed. Code 1675737 with isHandled true gives
        // onMakeTopShowcaseEmpty; the same code with isHandled false, or any other code, falls
        // through to onError.
        if (errorCode == 1675737 && requestError.isHandled) {
            callback.onMakeTopShowcaseEmpty()
            // Returning here keeps onError from also firing.
            return
        }
        callback.onError(requestError)
    }
}
