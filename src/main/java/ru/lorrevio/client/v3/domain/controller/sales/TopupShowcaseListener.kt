/*
 * First step of loading a top-up showcase. On a successful showcase response it stores the
 * showcase in a Ref shared with TopupTariffsListener. It then starts a tariffs request for the
 * same service and order, and that listener completes the showcase and reports it. Errors from the
 * showcase request go straight to the caller's callback. The callback is found through the
 * controller, with this listener as the key.
 */
package ru.lorrevio.client.v3.domain.controller.sales

import kotlin.jvm.internal.Ref
import ru.lorrevio.client.core_module.products.showcase.topup.ITopupShowcase
import ru.lorrevio.client.v2.controlles.callbacks.Callbacks
import ru.lorrevio.client.v2.controlles.callbacks.error.ProcessErrorInfo
import ru.lorrevio.client.v2.network.api.retrofit.response.v6.sales.topup.TopupServiceShowcase
import ru.lorrevio.client.v3.domain.controller.BaseController

class TopupShowcaseListener(
    private val controller: ServiceSalesController,
    private val showcase: Ref.ObjectRef<TopupServiceShowcase>,
    private val tariffsListener: TopupTariffsListener
) : BaseController.OftenApiResponse<TopupServiceShowcase, Callbacks.NullSafetyObjectCallback<ITopupShowcase>>() {

    override fun onResponse(
        responseData: TopupServiceShowcase,
        callback: Callbacks.NullSafetyObjectCallback<ITopupShowcase>
    ) {
        ServiceSalesController.logInfo("Topupshowcase loaded: $responseData")
        // This must happen before the tariffs call is executed, because TopupTariffsListener reads
        // the showcase from the same Ref and skips its work while it is empty.
        showcase.element = responseData
        val apiCall = controller.networkCallsManager.getServiceTariffs(
            responseData.serviceId,
            responseData.orderId,
            tariffsListener
        )
        // The caller's callback is passed along with the tariffs call, so the final result of both
        // requests arrives through it.
        controller.bindAndExecute(apiCall, callback)
    }

    override fun onErrorResponse(
        processErrorInfo: ProcessErrorInfo,
        callback: Callbacks.NullSafetyObjectCallback<ITopupShowcase>
    ) {
        ServiceSalesController.logError("Get topup showcase. Can't load showcase beacuse of $processErrorInfo")
        callback.onError(processErrorInfo)
    }

    override fun getCallback(): Callbacks.NullSafetyObjectCallback<ITopupShowcase>? {
        return controller.findCallback(this)
    }
}
