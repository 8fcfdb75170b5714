/*
 * Runs the make-top purchase through ShowcaseSaleFlow, typed with make-top products, a make-top
 * showcase and a make-top order payload. loadShowCase asks ServiceSalesController for the
 * showcase, and a loaded showcase or a load error is handed to the inherited handlers. placeOrder
 * sends only the order id, and its success or error goes to onOrderPlaced or onOrderPlaceError.
 * The flow keeps no state of its own apart from the optional caller.
 */
package ru.lorrevio.client.core_module.products.flow.makeTop

import ru.lorrevio.client.core_module.products.flow.ShowcaseSaleFlow
import ru.lorrevio.client.core_module.products.payment.IPaymentProviderFabric
import ru.lorrevio.client.core_module.products.showcase.makeTop.IMakeTopOrderPayload
import ru.lorrevio.client.core_module.products.showcase.makeTop.IMakeTopProduct
import ru.lorrevio.client.core_module.products.showcase.makeTop.IMakeTopShowcase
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

class MakeTopSaleFlow(
    paymentFabricInstance: IPaymentProviderFabric,
    salesController: ServiceSalesController,
    account: IAccountGateway,
    tracer: IPerformanceTracer,
    analyticsManager: AnalyticsManager,
    apiFeatureProvider: ApiFeatureProvider,
    val caller: SalesCaller?,
    appSettings: IAppSettingsGateway,
) : ShowcaseSaleFlow<IMakeTopProduct, IMakeTopShowcase, IMakeTopOrderPayload>(
    paymentFabricInstance, salesController, account, tracer, analyticsManager, apiFeatureProvider, appSettings
) {

    override val contentType: ContentTypeParamValue
        get() = ContentTypeParamValue.CONTENT_TYPE_MAKE_TOP

    override fun getLogTag() = "[Billing] ${this::class.java.simpleName}"

    override val traceTag: String
        get() = "MakeTop"

    override fun loadShowCase() {
        log("Showcase load request....")
        // The caller may be null and is forwarded unchanged.
        salesController.getMakeTopServiceShowcase(caller, object : Callbacks.MakeTopServiceShowcaseCallback {

            // This case is only logged: neither onShowcaseLoaded nor onShowcaseLoadError is
            // called, so the inherited flow receives no showcase result from it.
            override fun onMakeTopShowcaseEmpty() {
                log("Showcase is not available, because maketop already in progress")
            }

            override fun onObjectLoaded(showcase: IMakeTopShowcase) {
                log("Showcase available: $showcase")
                onShowcaseLoaded(showcase)
            }

            override fun onError(errorInfo: ProcessErrorInfo?) {
                log("Showcase load error: $errorInfo")
                onShowcaseLoadError()
            }
        })
    }

    override fun placeOrder(orderId: String, product: IMakeTopProduct, payload: IMakeTopOrderPayload) {
        log("Place order for product $product request with payload $payload")
        // Only orderId goes to the controller; product and payload appear just in the log line
        // above.
        salesController.placeMakeTopOrder(orderId, object : Callbacks.PlaceMakeTopOrder {
            // The error info is discarded, and any failure is reported the same way.
            override fun onError(errorInfo: ProcessErrorInfo?) {
                onOrderPlaceError()
            }

            override fun onSuccess() {
                log("Order placed. Proceed...")
                onOrderPlaced()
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
