/*
 * First step of loading a VIP subscription showcase. On success the showcase is stored in a Ref
 * shared with VipSubscriptionTariffsListener. A tariffs request for its serviceId and orderId is
 * then bound to the caller's GetVipShowcaseCallback and executed. On error, one specific error
 * code is treated as an empty showcase rather than a failure. The callback is found through the
 * controller, with this listener as the key.
 */
package ru.lorrevio.client.v3.domain.controller.sales

import kotlin.jvm.internal.Ref
import ru.lorrevio.client.core_module.products.showcase.vip.VipSubscriptionShowcase
import ru.lorrevio.client.v2.controlles.callbacks.Callbacks
import ru.lorrevio.client.v2.controlles.callbacks.error.ProcessErrorInfo
import ru.lorrevio.client.v3.domain.controller.BaseController

class VipSubscriptionShowcaseListener(
    private val controller: ServiceSalesController,
    private val showcase: Ref.ObjectRef<VipSubscriptionShowcase>,
    private val tariffsListener: VipSubscriptionTariffsListener
) : BaseController.OftenApiResponse<VipSubscriptionShowcase, Callbacks.GetVipShowcaseCallback>() {

    override fun onResponse(
        responseData: VipSubscriptionShowcase,
        callback: Callbacks.GetVipShowcaseCallback
    ) {
        ServiceSalesController.logInfo("Get vip subscription showcase. Showcase available: $responseData")
        // This has to be set before the tariffs call runs, since the tariffs listener reads the
        // same Ref and reports onError(null) when it is empty.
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
        callback: Callbacks.GetVipShowcaseCallback
    ) {
        ServiceSalesController.logError("Get vip subscription showcase. Can't load showcase because of $processErrorInfo")
        // Only errorCode 1675752 leads to onVipShowcaseEmpty. Any other code goes to onError, and
        // so does a null error, because the safe call yields null, which is not equal to the code.
        if (error?.errorCode == 1675752) {
            callback.onVipShowcaseEmpty()
        } else {
            callback.onError(processErrorInfo)
        }
    }

    override fun getCallback(): Callbacks.GetVipShowcaseCallback? {
        return controller.findCallback(this)
    }
}
