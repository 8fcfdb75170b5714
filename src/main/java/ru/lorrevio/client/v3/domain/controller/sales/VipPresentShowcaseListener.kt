/*
 * First step of loading a VIP present showcase. A successful showcase response is saved into a Ref
 * shared with VipPresentTariffsListener. A tariffs request for the showcase's serviceId and
 * orderId is then bound to the caller's callback and executed, and that listener finishes the
 * showcase. Errors skip the tariffs step and go to the callback directly. The callback is looked
 * up through the controller, keyed by this listener.
 */
package ru.lorrevio.client.v3.domain.controller.sales

import kotlin.jvm.internal.Ref
import ru.lorrevio.client.core_module.products.showcase.vip.IVipPresentShowcase
import ru.lorrevio.client.v2.controlles.callbacks.Callbacks
import ru.lorrevio.client.v2.controlles.callbacks.error.ProcessErrorInfo
import ru.lorrevio.client.v2.network.api.retrofit.response.v6.sales.vip.VipPresentShowcase
import ru.lorrevio.client.v2.utils.logDebug
import ru.lorrevio.client.v3.domain.controller.BaseController

class VipPresentShowcaseListener(
    private val controller: ServiceSalesController,
    private val showcase: Ref.ObjectRef<VipPresentShowcase>,
    private val tariffsListener: VipPresentTariffsListener
) : BaseController.OftenApiResponse<VipPresentShowcase, Callbacks.NullSafetyObjectCallback<IVipPresentShowcase>>() {

    override fun onResponse(
        responseData: VipPresentShowcase,
        callback: Callbacks.NullSafetyObjectCallback<IVipPresentShowcase>
    ) {
        ServiceSalesController.logInfo("Get vip present showcase. onNonullResponse. vip present showcase loaded: $responseData")
        // Storing first is needed because the tariffs listener reads showcase.element and does
        // nothing while it is null.
        showcase.element = responseData
        val apiCall = controller.networkCallsManager.getServiceTariffs(
            responseData.serviceId,
            responseData.orderId,
            tariffsListener
        )
        controller.bindAndExecute(apiCall, callback)
    }

    override fun onErrorResponse(
        processErrorInfo: ProcessErrorInfo,
        callback: Callbacks.NullSafetyObjectCallback<IVipPresentShowcase>
    ) {
        // This listener logs at debug level, and any error, whatever its content, is forwarded
        // unchanged to onError.
        logDebug("Get vip present showcase. Can't load vip present showcase because of unresolved error: $error")
        callback.onError(processErrorInfo)
    }

    override fun getCallback(): Callbacks.NullSafetyObjectCallback<IVipPresentShowcase>? {
        return controller.findCallback(this)
    }
}
