/*
 * Runs the featured-photo purchase through the generic ShowcaseSaleFlow, typed with impressions
 * products, a featured-photos showcase and an impressions payload. The inherited flow calls
 * loadShowCase and placeOrder, and each forwards the request to ServiceSalesController. Each
 * callback answer is turned into one of the inherited handlers: onShowcaseLoaded or
 * onShowcaseLoadError for the showcase, and onOrderPlaced or onOrderPlaceError for the order. Only
 * the order's onSuccess callback reaches onOrderPlaced; every other order outcome ends in
 * onOrderPlaceError. The flow keeps no state of its own apart from the optional caller.
 */
package ru.lorrevio.client.core_module.products.flow.featuredphoto

import ru.lorrevio.client.core_module.products.flow.ShowcaseSaleFlow
import ru.lorrevio.client.core_module.products.payment.IPaymentProviderFabric
import ru.lorrevio.client.core_module.products.showcase.featuredphoto.IFeaturedPhotosShowcase
import ru.lorrevio.client.core_module.products.showcase.featuredphoto.IImpressionsProduct
import ru.lorrevio.client.core_module.products.showcase.featuredphoto.ImpressionsPayload
import ru.lorrevio.client.v2.analytics.AnalyticsManager
import ru.lorrevio.client.v2.analytics.appsflyer.ContentTypeParamValue
import ru.lorrevio.client.v2.analytics.IPerformanceTracer
import ru.lorrevio.client.v2.controlles.callbacks.Callbacks
import ru.lorrevio.client.v2.controlles.callbacks.error.ProcessErrorInfo
import ru.lorrevio.client.v2.domain.gateway.IAccountGateway
import ru.lorrevio.client.v2.domain.gateway.IAppSettingsGateway
import ru.lorrevio.client.v2.network.api.feature.ApiFeatureProvider
import ru.lorrevio.client.v3.domain.controller.sales.SalesCaller
import ru.lorrevio.client.v3.domain.controller.sales.ServiceSalesController

/**
 * The optional caller is passed unchanged to the showcase request, and all other dependencies go
 * straight to ShowcaseSaleFlow.
 */
class FeaturedPhotoSaleFlow(
    paymentFabricInstance: IPaymentProviderFabric,
    salesController: ServiceSalesController,
    account: IAccountGateway,
    tracer: IPerformanceTracer,
    analyticsManager: AnalyticsManager,
    apiFeatureProvider: ApiFeatureProvider,
    val caller: SalesCaller?,
    appSettings: IAppSettingsGateway,
) : ShowcaseSaleFlow<IImpressionsProduct, IFeaturedPhotosShowcase, ImpressionsPayload>(
    paymentFabricInstance, salesController, account, tracer, analyticsManager, apiFeatureProvider, appSettings
) {

    override val contentType: ContentTypeParamValue
        get() = ContentTypeParamValue.CONTENT_TYPE_FEATURED_PHOTO

    /**
     * The tag is built from the runtime class name, so a subclass would log under its own name.
     */
    override fun getLogTag() = "[Billing] ${this::class.java.simpleName}"

    override val traceTag: String
        get() = "FeaturedPhoto"

    override fun loadShowCase() {
        log("Showcase load request....")
        // Each outcome is routed to an inherited handler, and the error details are only logged,
        // not passed on.
        salesController.getFeaturedPhotosShowcase(caller, object : Callbacks.NullSafetyObjectCallback<IFeaturedPhotosShowcase>{

            override fun onObjectLoaded(showcase: IFeaturedPhotosShowcase) {
                log("Showcase available: $showcase")
                onShowcaseLoaded(showcase)
            }

            override fun onError(errorInfo: ProcessErrorInfo?) {
                log("Showcase load error: $errorInfo")
                onShowcaseLoadError()
            }
        })
    }

    override fun placeOrder(orderId: String, product: IImpressionsProduct, payload: ImpressionsPayload) {
        log("Place order for product $product request with payload $payload")
        // Only payload.photoId is read from the payload, while the product object is passed
        // through as is.
        salesController.placeFeaturePhotoOrder(orderId, payload.photoId, product, object : Callbacks.PlaceFeaturePhotoOrder {
            override fun onError(errorInfo: ProcessErrorInfo?) {
                onOrderPlaceError()
            }

            override fun onSuccess() {
                log("Order placed. Proceed...")
                // The qualifier is required because this anonymous callback declares its own
                // onOrderPlaced. Without it, the call would resolve to that method and report an
                // error instead of success.
                this@FeaturedPhotoSaleFlow.onOrderPlaced()
            }

            // This answer means the order already exists, and it is handled exactly like a
            // failure.
            override fun onOrderPlaced() {
                loge("Order already placed")
                onOrderPlaceError()
            }

            override fun onFeaturePhotoOrderPlaced() {
                loge("Cant feature because of incognito")
                onOrderPlaceError()
            }

            override fun onFeaturePhotoOrderFailed() {
                loge("Photo can't be featured")
                onOrderPlaceError()
            }
        })
    }

    override fun onDestroy() {
        log("OnDestroy")
    }

    /**
     * There is nothing to clear, since this flow holds no mutable fields.
     */
    override fun doReset() {

    }
}
