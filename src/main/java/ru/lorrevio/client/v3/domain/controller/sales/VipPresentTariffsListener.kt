/*
 * Second step of loading a VIP present showcase: puts the tariffs and the issue notice from the
 * tariffs response onto the showcase held in the shared Ref, then reports either the showcase or
 * an error. Nothing is reported if the Ref is still empty.
 */
package ru.lorrevio.client.v3.domain.controller.sales

import kotlin.jvm.internal.Ref
import ru.lorrevio.client.core_module.products.showcase.vip.IVipPresentShowcase
import ru.lorrevio.client.v2.controlles.callbacks.Callbacks
import ru.lorrevio.client.v2.network.api.retrofit.response.v6.sales.ServiceTariffsResponse
import ru.lorrevio.client.v2.network.api.retrofit.response.v6.sales.vip.VipPresentShowcase

class VipPresentTariffsListener(
    private val controller: ServiceSalesController,
    private val showcase: Ref.ObjectRef<VipPresentShowcase>
) : ServiceSalesController.TariffsCallback<Callbacks.NullSafetyObjectCallback<IVipPresentShowcase>>() {

    override fun handleTariffs(
        responseData: ServiceTariffsResponse,
        callback: Callbacks.NullSafetyObjectCallback<IVipPresentShowcase>
    ) {
        showcase.element?.run {
            this.tariffs = responseData.tariffs
            this.nativePaymentIssueNotice = responseData.issueNotice
            // The check runs on the list just assigned, so an empty tariffs list in the response
            // is reported as onError(null) instead of passing on a showcase with no tariffs.
            if (this.tariffs.isEmpty()) {
                ServiceSalesController.logError("There is no tariffs after mapping within Showcase")
                callback.onError(null)
            } else {
                callback.onObjectLoaded(this)
            }
        }
    }
}
