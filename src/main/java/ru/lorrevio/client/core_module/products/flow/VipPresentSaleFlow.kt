/*
 * Specialises the showcase sale flow for VIP presents sent to one user. It fetches that user's VIP
 * present showcase through the sales controller and hands the result to the base flow's load
 * handlers. It then places the order using the product's day count and the payload's hidden flag.
 * Both controller calls report back through callbacks that route into the base flow's success and
 * error handlers.
 */
package ru.lorrevio.client.core_module.products.flow

import ru.lorrevio.client.core_module.products.payment.IPaymentProviderFabric
import ru.lorrevio.client.core_module.products.showcase.vip.IVipPresentPayload
import ru.lorrevio.client.core_module.products.showcase.vip.IVipPresentProduct
import ru.lorrevio.client.core_module.products.showcase.vip.IVipPresentShowcase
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
 * Sale flow for VIP presents.
 */
class VipPresentSaleFlow(private val userId: Long,
                         paymentFabricInstance: IPaymentProviderFabric,
                         salesController: ServiceSalesController,
                         account: IAccountGateway,
                         tracer: IPerformanceTracer,
                         analyticsManager: AnalyticsManager,
                         apiFeatureProvider: ApiFeatureProvider,
                         val caller: SalesCaller?,
                         appSettings: IAppSettingsGateway)
    :
    ShowcaseSaleFlow<IVipPresentProduct, IVipPresentShowcase, IVipPresentPayload>(
        paymentFabricInstance,
        salesController,
        account,
        tracer,
        analyticsManager,
        apiFeatureProvider,
        appSettings
    )
{

    override fun doReset() {
        // No special data
    }

    /**
     * Gives the log tag "[Billing] VipPresentSaleFlow".
     */
    override fun getLogTag() = "[Billing] ${VipPresentSaleFlow::class.java.simpleName}"
    /**
     * The base flow builds its tracer name from this tag when a showcase is requested.
     */
    override val traceTag: String
        get() = "VipPresent"

    /**
     * The optional caller is passed through with the user id. A load error is forwarded without an
     * error type, so the base flow publishes ERROR but reports no purchase error.
     */
    override fun loadShowCase() {
        log("Showcase load request....")
        salesController.getVipPresentShowcase(userId, caller, object : Callbacks.NullSafetyObjectCallback<IVipPresentShowcase> {
            override fun onError(processErrorInfo: ProcessErrorInfo?) {
                log("Showcase load error: $processErrorInfo")
                onShowcaseLoadError()
            }

            override fun onObjectLoaded(showcase: IVipPresentShowcase) {
                log("Showcase available: $showcase")
                onShowcaseLoaded(showcase)
            }
        })
    }

    /**
     * Content type reported by this flow to analytics: a VIP gift.
     */
    override val contentType: ContentTypeParamValue
        get() = ContentTypeParamValue.CONTENT_TYPE_VIP_GIFT

    /**
     * orderId comes from the caller, and the product's days and the payload's hidden flag are sent
     * together with this flow's userId. On failure the error details are dropped and only
     * onOrderPlaceError is signalled.
     */
    override fun placeOrder(orderId: String, product: IVipPresentProduct, payload: IVipPresentPayload) {
        log("Place order for product $product request with payload $payload")

        salesController.placeVipPresentOrder(orderId, userId, product.days, payload.isHidden, object : Callbacks.PlaceVipPresentOrder {
            override fun onError(processErrorInfo: ProcessErrorInfo?) {
                onOrderPlaceError()
            }

            override fun onSuccess() {
                log("Order placed. Proceed...")
                onOrderPlaced()
            }

        })
    }

    /**
     * Only logs; this flow releases nothing of its own here.
     */
    override fun onDestroy() {
        log("OnDestroy")
    }

}
