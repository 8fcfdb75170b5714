/*
 * Second step of loading a VIP subscription showcase: copies the tariffs and issue notice from the
 * tariffs response onto the showcase in the shared Ref and reports it as loaded.
 */
package ru.lorrevio.client.v3.domain.controller.sales

import kotlin.jvm.internal.Ref
import ru.lorrevio.client.core_module.products.showcase.vip.VipSubscriptionShowcase
import ru.lorrevio.client.v2.controlles.callbacks.Callbacks
import ru.lorrevio.client.v2.network.api.retrofit.response.v6.sales.ServiceTariffsResponse

class VipSubscriptionTariffsListener(
    private val showcase: Ref.ObjectRef<VipSubscriptionShowcase>
): ServiceSalesController.TariffsCallback<Callbacks.GetVipShowcaseCallback>() {

    override fun handleTariffs(
        responseData: ServiceTariffsResponse,
        callback: Callbacks.GetVipShowcaseCallback
    ) {
        showcase.element?.run {
            this.tariffs = responseData.tariffs
            this.nativePaymentIssueNotice = responseData.issueNotice
            callback.onObjectLoaded(this)
        } ?: run {
            callback.onError(null)
        }
    }
}
