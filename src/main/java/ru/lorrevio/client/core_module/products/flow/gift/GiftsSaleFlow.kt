/*
 * Runs the gift purchase for one user through ShowcaseSaleFlow, typed with gifts, a gifts showcase
 * and a gift order payload. loadShowCase requests that user's gift showcase, and placeOrder
 * submits the chosen gift together with the payload's fields. Callback answers go to the inherited
 * handlers. An empty showcase is reported with a distinct error type, so the base flow can tell it
 * apart from a generic load error. The same userId from the constructor is used by both requests.
 */
package ru.lorrevio.client.core_module.products.flow.gift

import ru.lorrevio.client.core_module.products.flow.ISaleFlow
import ru.lorrevio.client.core_module.products.flow.ShowcaseSaleFlow
import ru.lorrevio.client.core_module.products.payment.IPaymentProviderFabric
import ru.lorrevio.client.core_module.products.showcase.gift.IGift
import ru.lorrevio.client.core_module.products.showcase.gift.IGiftOrderPayload
import ru.lorrevio.client.core_module.products.showcase.gift.IGiftsShowcase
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
 * userId is fixed for the life of the flow and is sent with both the showcase request and every
 * order.
 */
class GiftsSaleFlow(
    private val userId: Long,
    paymentFabricInstance: IPaymentProviderFabric,
    salesController: ServiceSalesController,
    account: IAccountGateway,
    tracer: IPerformanceTracer,
    analyticsManager: AnalyticsManager,
    apiFeatureProvider: ApiFeatureProvider,
    val caller: SalesCaller?,
    appSettings: IAppSettingsGateway,
) : ShowcaseSaleFlow<IGift, IGiftsShowcase, IGiftOrderPayload>(
    paymentFabricInstance, salesController, account, tracer, analyticsManager, apiFeatureProvider, appSettings
) {

    override val contentType: ContentTypeParamValue
        get() = ContentTypeParamValue.CONTENT_TYPE_GIFTS

    override fun getLogTag() = "[Billing] ${this::class.java.simpleName}"

    override val traceTag: String
        get() = "Gifts"

    override fun loadShowCase() {
        log("Showcase load request....")
        // The caller may be null and is forwarded unchanged.
        salesController.getGiftsServiceShowcase(userId, caller, object : Callbacks.GiftShowcaseCallback{

            override fun onObjectLoaded(showcase: IGiftsShowcase) {
                log("Showcase available: $showcase")
                onShowcaseLoaded(showcase)
            }

            override fun onError(errorInfo: ProcessErrorInfo?) {
                log("Showcase load error: $errorInfo")
                onShowcaseLoadError()
            }

            // An empty gift showcase is reported as SERVICE_FORBIDDEN, unlike onError, which uses
            // the handler's default error type.
            override fun onGiftShowcaseEmpty() {
                onShowcaseLoadError(ISaleFlow.ErrorType.SERVICE_FORBIDDEN)
            }

        })
    }

    override fun placeOrder(
        orderId: String,
        product: IGift,
        payload: IGiftOrderPayload
    ) {
        log("Place order for product $product request with payload $payload")
        // Inside with(payload), text, isHidden and screenSource are resolved on the payload, while
        // orderId, userId and product.giftId come from outside it.
        with(payload) {
            salesController.placeGiftOrder(
                orderId,
                userId,
                product.giftId,
                text,
                isHidden,
                screenSource,
                object : Callbacks.PlaceGiftOrder {
                    // The error info is dropped here; the inherited handler only learns that
                    // placement failed.
                    override fun onError(errorInfo: ProcessErrorInfo?) {
                        onOrderPlaceError()
                    }

                    override fun onSuccess() {
                        log("Order placed. Proceed...")
                        // Unqualified here because PlaceGiftOrder declares no onOrderPlaced of its
                        // own, so the call reaches the flow's inherited method.
                        onOrderPlaced()
                    }
                })
        }
    }

    override fun onDestroy() {
        log("OnDestroy")
    }

    /**
     * There is nothing to clear, since userId and caller are immutable.
     */
    override fun doReset() {

    }
}
