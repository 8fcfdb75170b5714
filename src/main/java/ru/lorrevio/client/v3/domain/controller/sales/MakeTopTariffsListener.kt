/*
 * Completes a MakeTop showcase stored in the shared Ref from the tariffs response. It keeps only
 * the first tariff, builds a product around it and copies the payment issue notice, then reports
 * the showcase or an error.
 */
package ru.lorrevio.client.v3.domain.controller.sales

import kotlin.jvm.internal.Ref

import ru.lorrevio.client.core_module.products.showcase.makeTop.IMakeTopShowcase
import ru.lorrevio.client.v2.controlles.callbacks.Callbacks
import ru.lorrevio.client.v2.network.api.retrofit.response.v6.sales.ServiceTariffsResponse
import ru.lorrevio.client.v2.network.api.retrofit.response.v6.sales.maketop.MakeTopProduct
import ru.lorrevio.client.v2.network.api.retrofit.response.v6.sales.maketop.MakeTopShowcase

/**
 * Слушатель загрузки списка тарифов
 */
internal class MakeTopTariffsListener(
    private val controller: ServiceSalesController,
    private val responseRef: Ref.ObjectRef<MakeTopShowcase>
) : ServiceSalesController.TariffsCallback<Callbacks.NullSafetyObjectCallback<IMakeTopShowcase>>() {

    override fun handleTariffs(
        data: ServiceTariffsResponse,
        callback: Callbacks.NullSafetyObjectCallback<IMakeTopShowcase>
    ) {
        // When the Ref is null, nothing is set and no callback is called.
        responseRef.element?.apply {
            // For example, tariffs [a, b, c] give tariffs = [a] and a product carrying a's id,
            // while [] gives tariffs = [] and leaves product as it was.
            val tariff = data.tariffs.firstOrNull()
            tariffs = listOfNotNull(tariff)
            nativePaymentIssueNotice = data.issueNotice

            if (tariff != null) {
                // The product is created only when a first tariff exists, and it is bound to that
                // tariff on the next line.
                val mtProduct = MakeTopProduct("id", tariff.id)
                mtProduct.tariff = tariff
                product = mtProduct
            }

            // Since tariffs holds at most the first tariff, this is true only when the response
            // had no tariffs, and it is reported as onError with null info.
            if (tariffs.isEmpty()) {
                ServiceSalesController.logError("There is no tariffs after mapping within Showcase")
                callback.onError(null)
                return
            }
            callback.onObjectLoaded(this)
        }
    }
}
