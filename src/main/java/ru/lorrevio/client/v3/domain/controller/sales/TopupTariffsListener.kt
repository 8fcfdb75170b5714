/*
 * Second step of loading a top-up showcase: copies the tariffs and issue notice from the tariffs
 * response onto the showcase held in the shared Ref and reports that showcase as loaded.
 */
package ru.lorrevio.client.v3.domain.controller.sales

import kotlin.jvm.internal.Ref
import ru.lorrevio.client.core_module.products.showcase.topup.ITopupShowcase
import ru.lorrevio.client.v2.controlles.callbacks.Callbacks
import ru.lorrevio.client.v2.network.api.retrofit.response.v6.sales.ServiceTariffsResponse
import ru.lorrevio.client.v2.network.api.retrofit.response.v6.sales.topup.TopupServiceShowcase

class TopupTariffsListener(
    private val showcase: Ref.ObjectRef<TopupServiceShowcase>
) : ServiceSalesController.TariffsCallback<Callbacks.NullSafetyObjectCallback<ITopupShowcase>>() {

    override fun handleTariffs(
        responseData: ServiceTariffsResponse,
        callback: Callbacks.NullSafetyObjectCallback<ITopupShowcase>
    ) {
        showcase.element?.run {
            this.tariffs = responseData.tariffs
            this.nativePaymentIssueNotice = responseData.issueNotice
            // There is no empty-list check here, so a response with no tariffs is still reported
            // through onObjectLoaded. If the Ref holds no showcase, nothing is reported.
            callback.onObjectLoaded(this)
        }
    }
}
