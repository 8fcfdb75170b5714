/*
 * Copies the tariffs and the payment issue notice from the tariffs response into the gifts
 * showcase stored in the shared Ref, then reports it to the GiftShowcaseCallback.
 */
package ru.lorrevio.client.v3.domain.controller.sales

import kotlin.jvm.internal.Ref

import ru.lorrevio.client.v2.controlles.callbacks.Callbacks
import ru.lorrevio.client.v2.network.api.retrofit.response.v6.sales.ServiceTariffsResponse
import ru.lorrevio.client.v2.network.api.retrofit.response.v6.sales.gift.GiftsServiceShowcase

/**
 * Слушатель загрузки списка тарифов
 */
internal class GiftsTariffsListener(
    private val controller: ServiceSalesController,
    private val responseRef: Ref.ObjectRef<GiftsServiceShowcase>
) : ServiceSalesController.TariffsCallback<Callbacks.GiftShowcaseCallback>() {

    override fun handleTariffs(data: ServiceTariffsResponse, callback: Callbacks.GiftShowcaseCallback) {
        // When the Ref is null, no callback fires at all.
        responseRef.element?.apply {
            tariffs = data.tariffs
            nativePaymentIssueNotice = data.issueNotice

            // An empty tariff list is reported as an error with null info, not through the
            // empty-showcase path that GiftsShowcaseListener uses for error codes.
            if (tariffs.isEmpty()) {
                ServiceSalesController.logError("There is no tariffs after mapping within Showcase")
                callback.onError(null)
                return
            }
            callback.onObjectLoaded(this)
        }
    }
}
