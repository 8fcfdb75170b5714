/*
 * Loads the featured photos showcase in two steps. When the showcase arrives, it is stored in the
 * shared responseRef, and a tariffs request for the same service and order is started with
 * tariffsListener. When tariffsListener holds the same Ref, it adds the tariffs to that stored
 * showcase and finishes the load. An error at this first step goes straight to the caller's
 * callback, and no tariffs request is made.
 */
package ru.lorrevio.client.v3.domain.controller.sales

import kotlin.jvm.internal.Ref

import ru.lorrevio.client.core_module.products.showcase.featuredphoto.IFeaturedPhotosShowcase
import ru.lorrevio.client.v2.controlles.callbacks.Callbacks
import ru.lorrevio.client.v2.controlles.callbacks.error.ProcessErrorInfo
import ru.lorrevio.client.v2.network.api.retrofit.response.v6.sales.FeaturedPhotosServiceShowcase
import ru.lorrevio.client.v3.domain.controller.BaseController

/**
 * Слушатель загрузки начальных вариантов тарифов витрины
 */
internal class FeaturedPhotosShowcaseListener(
    val controller: ServiceSalesController,
    val responseRef: Ref.ObjectRef<FeaturedPhotosServiceShowcase>,
    val tariffsListener: FeaturedPhotosTariffsListener
) : BaseController.OftenApiResponse<FeaturedPhotosServiceShowcase, Callbacks.NullSafetyObjectCallback<IFeaturedPhotosShowcase>>() {

    /**
     * Looks up the callback registered in the controller for this listener; the result may be
     * null.
     */
    override fun getCallback(): Callbacks.NullSafetyObjectCallback<IFeaturedPhotosShowcase>? =
        controller.findCallback<Callbacks.NullSafetyObjectCallback<IFeaturedPhotosShowcase>>(this)

    override fun onResponse(
        data: FeaturedPhotosServiceShowcase,
        callback: Callbacks.NullSafetyObjectCallback<IFeaturedPhotosShowcase>
    ) {
        ServiceSalesController.logInfo("Get featured photo showcase. onNonullResponse. Featured photo showcase loaded: $data")
        // Must be set before the tariffs call is issued, because the tariffs listener reads this
        // Ref and does nothing while it is null.
        responseRef.element = data
        val apiCall = controller.networkCallsManager.getServiceTariffs(
            service = data.serviceId,
            orderId = data.orderId,
            callback = tariffsListener
        )
        // The same outer callback is handed on with the tariffs call, so the caller's final
        // success or error comes from the tariffs step, not from here.
        controller.bindAndExecute(apiCall, callback)
    }

    override fun onErrorResponse(
        requestError: ProcessErrorInfo,
        callback: Callbacks.NullSafetyObjectCallback<IFeaturedPhotosShowcase>
    ) {
        // The log prints error, which is not the requestError parameter; requestError is the value
        // passed to the callback.
        ServiceSalesController.logError("Get featured photo showcase. Can't load featured photo showcase because of unresolved error: $error")
        callback.onError(requestError)
    }
}
