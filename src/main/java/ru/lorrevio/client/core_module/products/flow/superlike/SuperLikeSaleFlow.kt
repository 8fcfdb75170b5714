/*
 * Sells super-likes through the shared ShowcaseSaleFlow machinery: loadShowCase asks
 * ServiceSalesController for the super-like showcase of userId, and placeOrder submits an order
 * id, product and payload. Each request takes an anonymous callback that turns the controller's
 * answer into the inherited handlers: onShowcaseLoaded or onShowcaseLoadError, and onOrderPlaced
 * or onOrderPlaceError. userId is a mutable property that has to be assigned before loadShowCase
 * runs.
 */
package ru.lorrevio.client.core_module.products.flow.superlike

import ru.lorrevio.client.core_module.products.flow.ShowcaseSaleFlow
import ru.lorrevio.client.core_module.products.payment.IPaymentProviderFabric
import ru.lorrevio.client.core_module.products.showcase.superlike.ISuperLikeOrderPayload
import ru.lorrevio.client.core_module.products.showcase.superlike.ISuperLikeProduct
import ru.lorrevio.client.core_module.products.showcase.superlike.ISuperLikeShowcase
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
 * caller is nullable and is handed to the showcase request as is; userId defaults to null, so a
 * flow built without it must have it assigned later.
 */
class SuperLikeSaleFlow(
    salesController: ServiceSalesController,
    paymentFabricInstance: IPaymentProviderFabric,
    account: IAccountGateway,
    tracer: IPerformanceTracer,
    analyticsManager: AnalyticsManager,
    apiFeatureProvider: ApiFeatureProvider,
    private val caller: SalesCaller?,
    appSettings: IAppSettingsGateway,
    var userId: Long? = null,
) :
    ShowcaseSaleFlow<ISuperLikeProduct, ISuperLikeShowcase, ISuperLikeOrderPayload>(
        paymentFabricInstance,
        salesController,
        account,
        tracer,
        analyticsManager,
        apiFeatureProvider,
        appSettings
    ) {

    override fun placeOrder(
        orderId: String,
        product: ISuperLikeProduct,
        payload: ISuperLikeOrderPayload
    ) {
        // The full payload object goes to the controller, whereas the top-up and VIP flows send a
        // single product field instead.
        salesController.placeSuperLikeOrder(orderId, product, payload, object :
            Callbacks.PlaceSuperLikeOrder {
            override fun onError(processErrorInfo: ProcessErrorInfo?) {
                // The ProcessErrorInfo is dropped here, so the inherited handler learns only that
                // placement failed.
                onOrderPlaceError()
            }

            override fun onSuccess() {
                log("Order placed. Proceed...")
                onOrderPlaced()
            }
        })
    }

    /**
     * Reset leaves userId as it is, so a reset flow keeps loading the same user's showcase.
     */
    override fun doReset() {
        // Do nothing
    }

    override val contentType: ContentTypeParamValue
        get() = ContentTypeParamValue.CONTENT_TYPE_SUPERLIKE

    /**
     * The log tag is the simple class name behind a billing prefix, e.g. "[Billing]
     * SuperLikeSaleFlow".
     */
    override fun getLogTag() = "[Billing] ${SuperLikeSaleFlow::class.java.simpleName}"

    override val traceTag: String
        get() = "SuperLike"

    override fun loadShowCase() {
        log("Showcase load request....")
        // Fails fast with IllegalStateException before any request is sent; the !! below depends
        // on this check.
        if (userId == null) {
            throw IllegalStateException("userId should be set")
        }
        salesController.getSuperLikeServiceShowcase(
            caller,
            userId!!,
            object :
                Callbacks.SuperLikeServiceShowcaseCallback {
                override fun onError(processErrorInfo: ProcessErrorInfo?) {
                    log("Showcase load error: $processErrorInfo")
                    onShowcaseLoadError()
                }

                override fun onObjectLoaded(showcase: ISuperLikeShowcase) {
                    log("Showcase available: $showcase")
                    onShowcaseLoaded(showcase)
                }
            })
    }

    override fun onDestroy() {
        log("OnDestroy")
    }
}
