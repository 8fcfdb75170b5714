/*
 * Sells photoline services by filling in the ShowcaseSaleFlow hooks with calls to
 * ServiceSalesController. loadShowCase requests the showcase for the given caller and reports the
 * outcome through onShowcaseLoaded or onShowcaseLoadError. placeOrder creates the order from the
 * payload's photo and text. onSuccess leads to onOrderPlaced, and each of the other three outcomes
 * leads to onOrderPlaceError. The contentType, traceTag and log tag label this flow for analytics,
 * tracing and logging, and reset and destroy keep no state of their own.
 */
package ru.lorrevio.client.core_module.products.flow.photoline

import ru.lorrevio.client.core_module.products.flow.ShowcaseSaleFlow
import ru.lorrevio.client.core_module.products.payment.IPaymentProviderFabric
import ru.lorrevio.client.v2.analytics.appsflyer.ContentTypeParamValue
import ru.lorrevio.client.v2.network.api.feature.ApiFeatureProvider
import ru.lorrevio.client.v3.domain.controller.sales.SalesCaller
import ru.lorrevio.client.v3.domain.controller.sales.ServiceSalesController
import ru.lorrevio.client.v2.domain.gateway.IAccountGateway
import ru.lorrevio.client.v2.controlles.callbacks.error.ProcessErrorInfo
import ru.lorrevio.client.v2.analytics.AnalyticsManager
import ru.lorrevio.client.v2.data.gateway.AppSettingsGateway
import unnamed.OrderCallback
import unnamed.OrderPayload
import unnamed.ISimpleProduct
import unnamed.IPhotolineServiceShowcase
import ru.lorrevio.client.v2.controlles.callbacks.Callbacks.NullSafetyObjectCallback
import ru.lorrevio.client.v2.analytics.IPerformanceTracer

/**
 * Photoline sales flow on
 * [ServiceSalesController]
 *
 * Including: showcase, order creation, billing handling
 *
 */
class PhotolineSaleFlow(
    paymentFabricInstance: IPaymentProviderFabric,
    salesController: ServiceSalesController,
    account: IAccountGateway,
    tracer: IPerformanceTracer,
    analyticsManager: AnalyticsManager,
    apiFeatureProvider: ApiFeatureProvider,
    private val caller: SalesCaller?,
    appSettings: AppSettingsGateway
) : ShowcaseSaleFlow<ISimpleProduct, IPhotolineServiceShowcase, OrderPayload>(
        paymentFabricInstance,
        salesController,
        account,
        tracer,
        analyticsManager,
        apiFeatureProvider,
        appSettings
) {

    override fun loadShowCase() {
        log("Showcase load request....")
        // caller may be null and is passed through as given.
        salesController.requestShowcase(caller, object : NullSafetyObjectCallback<IPhotolineServiceShowcase> {
            override fun onObjectLoaded(showcase: IPhotolineServiceShowcase) {
                log("Showcase available: $showcase")
                onShowcaseLoaded(showcase)
            }

            // error may be null; it is only logged, and the base flow is told through
            // onShowcaseLoadError without it.
            override fun onError(error: ProcessErrorInfo?) {
                log("Showcase load error: $error")
                onShowcaseLoadError()
            }
        })
    }

    override fun doReset() {
        // Nothing to reset
    }

    override fun placeOrder(orderId: String, product: ISimpleProduct, payload: OrderPayload) {
        log("Place order for product $product request with payload $payload")
        // orderId comes from the base flow; only photoId and text are taken from the payload.
        salesController.createOrder(orderId, payload.photoId, payload.text, product, object : OrderCallback {
            // Forbidden publishing and an already placed order differ only in their log lines;
            // both end as a generic order failure.
            override fun onPublishForbidden() {
                loge("Photo publish forbidden")
                onOrderPlaceError()
            }

            override fun onOrderAlreadyPlaced() {
                loge("Order already placed")
                onOrderPlaceError()
            }

            // Unlike the other failures, this one is not logged here.
            override fun onError(error: ProcessErrorInfo?) {
                onOrderPlaceError()
            }

            override fun onSuccess() {
                log("Order placed. Proceed...")
                onOrderPlaced()
            }
        })
    }

    override val contentType: ContentTypeParamValue
        get() = ContentTypeParamValue.CONTENT_TYPE_PHOTOLINE

    /**
     * For example "[Billing] PhotolineSaleFlow".
     */
    override fun getLogTag() = "[Billing] " + PhotolineSaleFlow::class.java.simpleName

    override val traceTag: String
        get() = "Photoline"

    /**
     * Only logs; no requests or callbacks are cancelled here.
     */
    override fun onDestroy() {
        log("OnDestroy")
    }
}
