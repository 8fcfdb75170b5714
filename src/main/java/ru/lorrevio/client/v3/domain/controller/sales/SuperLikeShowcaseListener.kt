/*
 * Loads the SuperLike showcase in two steps. The showcase is stored in the shared responseRef, and
 * a tariffs request for its service and order is started with tariffsListener, which finishes the
 * load. Unlike the gifts and MakeTop listeners, it treats every error code the same and forwards
 * it to onError.
 */
package ru.lorrevio.client.v3.domain.controller.sales

import kotlin.jvm.internal.Ref

import ru.lorrevio.client.v2.controlles.callbacks.Callbacks
import ru.lorrevio.client.v2.controlles.callbacks.error.ProcessErrorInfo
import ru.lorrevio.client.v2.network.api.retrofit.response.v6.sales.superlike.SuperLikeShowcase
import ru.lorrevio.client.v2.utils.logDebug
import ru.lorrevio.client.v3.domain.controller.BaseController

/**
 * Слушатель загрузки начальных вариантов тарифов витрины
 */
internal class SuperLikeShowcaseListener(
    val controller: ServiceSalesController,
    val responseRef: Ref.ObjectRef<SuperLikeShowcase>,
    val tariffsListener: SuperLikeTariffsListener
) : BaseController.OftenApiResponse<SuperLikeShowcase, Callbacks.SuperLikeServiceShowcaseCallback>() {

    /**
     * Resolves the callback registered in the controller for this listener; it may be null.
     */
    override fun getCallback(): Callbacks.SuperLikeServiceShowcaseCallback? =
        controller.findCallback<Callbacks.SuperLikeServiceShowcaseCallback>(this)

    override fun onResponse(data: SuperLikeShowcase, callback: Callbacks.SuperLikeServiceShowcaseCallback) {
        ServiceSalesController.logInfo("Get SuperLike showcase. onNonullResponse. SuperLike showcase loaded: $data")
        // Stored before the tariffs call so the tariffs listener, reading the same Ref, finds the
        // showcase to complete.
        responseRef.element = data
        val apiCall = controller.networkCallsManager.getServiceTariffs(
            service = data.serviceId,
            orderId = data.orderId,
            callback = tariffsListener
        )
        // The caller's callback is passed on with the tariffs call; success or failure of the
        // whole load is reported from that step.
        controller.bindAndExecute(apiCall, callback)
    }

    override fun onErrorResponse(requestError: ProcessErrorInfo, callback: Callbacks.SuperLikeServiceShowcaseCallback) {
        // The log prints error rather than requestError, and requestError is what the callback
        // receives.
        logDebug("Get SuperLike showcase. Can't load SuperLike showcase because of unresolved error: $error")
        callback.onError(requestError)
    }
}
