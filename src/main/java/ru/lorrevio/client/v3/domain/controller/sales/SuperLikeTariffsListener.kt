/*
 * Fills a super-like showcase, already stored in a shared Ref, with tariff data once the tariffs
 * request returns, and hands the result to the callback. Only the first tariff from the response
 * is kept. It becomes both the showcase's single tariff and the tariff of a newly built product
 * attached to the showcase. If the Ref is still empty, nothing is done and the callback is not
 * notified.
 */
package ru.lorrevio.client.v3.domain.controller.sales

import kotlin.jvm.internal.Ref
import ru.lorrevio.client.core_module.products.showcase.superlike.ISuperLikeShowcase
import ru.lorrevio.client.v2.controlles.callbacks.Callbacks
import ru.lorrevio.client.v2.network.api.retrofit.response.v6.sales.ServiceTariffsResponse
import ru.lorrevio.client.v2.network.api.retrofit.response.v6.sales.superlike.SuperLikeProduct
import ru.lorrevio.client.v2.network.api.retrofit.response.v6.sales.superlike.SuperLikeShowcase

class SuperLikeTariffsListener(
    private val controller: ServiceSalesController,
    private val showcase: Ref.ObjectRef<SuperLikeShowcase>
) : ServiceSalesController.TariffsCallback<Callbacks.NullSafetyObjectCallback<ISuperLikeShowcase>>() {

    override fun handleTariffs(
        responseData: ServiceTariffsResponse,
        callback: Callbacks.NullSafetyObjectCallback<ISuperLikeShowcase>
    ) {
        showcase.element?.run {
            val tariff = responseData.tariffs.first()
            tariffs = listOf(tariff)
            // The issue notice is copied as is from the tariffs response, alongside the tariff.
            nativePaymentIssueNotice = responseData.issueNotice
            // Продукт витрины собирается из первого тарифа
            val emptyProduct = SuperLikeProduct("id", tariff.id)
            // The product gets the whole tariff object in addition to the tariff id passed to its
            // constructor.
            emptyProduct.tariff = tariff
            this.product = emptyProduct
            if (tariffs.isEmpty()) {
                ServiceSalesController.logError("There is no tariffs after mapping within Showcase")
                callback.onError(null)
            } else {
                callback.onObjectLoaded(this)
            }
        }
    }
}
