/*
 * Second step of the featured photos load: copies the tariff list and the payment issue notice
 * from the tariffs response into the showcase held in the shared Ref, then reports either the
 * completed showcase or an error.
 */
package ru.lorrevio.client.v3.domain.controller.sales

import kotlin.jvm.internal.Ref

import ru.lorrevio.client.core_module.products.showcase.featuredphoto.IFeaturedPhotosShowcase
import ru.lorrevio.client.v2.controlles.callbacks.Callbacks
import ru.lorrevio.client.v2.network.api.retrofit.response.v6.sales.FeaturedPhotosServiceShowcase
import ru.lorrevio.client.v2.network.api.retrofit.response.v6.sales.ServiceTariffsResponse

/**
 * Слушатель загрузки списка тарифов
 */
internal class FeaturedPhotosTariffsListener(
    private val controller: ServiceSalesController,
    private val responseRef: Ref.ObjectRef<FeaturedPhotosServiceShowcase>
) : ServiceSalesController.TariffsCallback<Callbacks.NullSafetyObjectCallback<IFeaturedPhotosShowcase>>() {

    override fun handleTariffs(
        data: ServiceTariffsResponse,
        callback: Callbacks.NullSafetyObjectCallback<IFeaturedPhotosShowcase>
    ) {
        // If the Ref was never filled, nothing is copied and no callback is called, so the caller
        // gets neither success nor error.
        responseRef.element?.apply {
            tariffs = data.tariffs
            nativePaymentIssueNotice = data.issueNotice

            // Checked after the copy, so an empty response leaves the stored showcase with an
            // empty tariff list and reports onError with no error info.
            if (tariffs.isEmpty()) {
                ServiceSalesController.logError("There is no tariffs after mapping within Showcase")
                callback.onError(null)
                return
            }
            callback.onObjectLoaded(this)
        }
    }
}
