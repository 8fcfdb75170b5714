/*
 * Sells VIP subscriptions and decides what happens after a store purchase restore. The showcase
 * callback handles three outcomes: a loaded showcase, a failure, or an empty showcase, which
 * completes the flow at once without ordering. placeOrder submits the order id and the product's
 * day count. After a restore, continueAfterRestore stops the flow from going on to a new purchase.
 * notifyIfRestoreFailed flags a concurrent purchase unless the restore yielded at most one handled
 * purchase and no unhandled ones.
 */
package ru.lorrevio.client.core_module.products.flow.vip

import ru.lorrevio.client.core_module.products.flow.ISaleFlow
import ru.lorrevio.client.core_module.products.flow.ShowcaseSaleFlow
import ru.lorrevio.client.core_module.products.payment.BaseOrderPaymentProvider
import ru.lorrevio.client.core_module.products.payment.IPaymentProviderFabric
import ru.lorrevio.client.core_module.products.showcase.vip.IVipSubscriptionProduct
import ru.lorrevio.client.core_module.products.showcase.vip.IVipSubscriptionShowcase
import ru.lorrevio.client.core_module.products.showcase.vip.VipSubscriptionPayload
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

class VipSubscriptionSaleFlow(
    paymentFabricInstance: IPaymentProviderFabric,
    salesController: ServiceSalesController,
    account: IAccountGateway,
    tracer: IPerformanceTracer,
    analyticsManager: AnalyticsManager,
    apiFeatureProvider: ApiFeatureProvider,
    val caller: SalesCaller,
    appSettings: IAppSettingsGateway
) :
    ShowcaseSaleFlow<IVipSubscriptionProduct, IVipSubscriptionShowcase, VipSubscriptionPayload>(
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
        product: IVipSubscriptionProduct,
        payload: VipSubscriptionPayload
    ) {
        log("Place order request...")
        // The subscription is ordered by its length in days, e.g. a 30-day product sends the order
        // id and 30.
        salesController.placeVipSubscriptionOrder(orderId, product.days, placeOrderCallback)
    }

    /**
     * Returns false whatever the lists contain; they only feed the log message.
     */
    override fun continueAfterRestore(
        purchases: List<BaseOrderPaymentProvider.INativePurchase>,
        unhandledPurchases: List<BaseOrderPaymentProvider.INativePurchase>
    ): Boolean {
        log("Some Vip Subscriptions vas restored: ${purchases.joinToString()}")
        log("Don't allow to proceed purchase after.")
        return false
    }

    override fun doReset() {
        log("Do reset request")
    }

    override val contentType: ContentTypeParamValue
        get() = ContentTypeParamValue.CONTENT_TYPE_VIP

    /**
     * The log tag is the simple class name behind a billing prefix, e.g. "[Billing]
     * VipSubscriptionSaleFlow".
     */
    override fun getLogTag() = "[Billing] ${VipSubscriptionSaleFlow::class.java.simpleName}"

    override val traceTag: String
        get() = "VipSubs"

    private val showcaseCallback = object : Callbacks.GetVipShowcaseCallback {
        override fun onError(processErrorInfo: ProcessErrorInfo?) {
            loge("Can't load vip subscription showcase: $processErrorInfo")
            onShowcaseLoadError()
        }

        override fun onObjectLoaded(showcase: IVipSubscriptionShowcase) {
            log("Showcase loaded: $showcase")
            onShowcaseLoaded(showcase)
        }

        // The controller reports no showcase to offer, so the flow is completed straight away with
        // an empty string, and no order is placed.
        override fun onVipShowcaseEmpty() {
            log("Vip already exists!")
            onSaleFlowCompleted("")
        }
    }

    /**
     * Success is passed on without a log line, and the failure log leaves out the error details.
     */
    private val placeOrderCallback = object : Callbacks.PlaceOrderCallback {
        override fun onError(processErrorInfo: ProcessErrorInfo?) {
            loge("Order place error")
            onOrderPlaceError()
        }

        override fun onSuccess() {
            onOrderPlaced()
        }
    }

    override fun loadShowCase() {
        log("Load showcase request...")
        salesController.getVipSubscriptionShowcase(caller, showcaseCallback)
    }

    override fun notifyIfRestoreFailed(
        purchases: List<BaseOrderPaymentProvider.INativePurchase>,
        unhandledPurchases: List<BaseOrderPaymentProvider.INativePurchase>
    ): ISaleFlow.ErrorType? {
        log("Check if restore failed...")
        // Success needs at most one handled and no unhandled purchase: sizes (1, 0) or (0, 0)
        // return null, while (2, 0) or (1, 1) fall through to CONCURRENT_PURCHASE.
        if (purchases.size <= 1 && unhandledPurchases.isEmpty()) {
            log("Purchase restore completed with success. Do nothing.")
            return null
        }
        // Logs which condition fired as two booleans, e.g. sizes (1, 1) print false and true.
        loge("There is subscription concurrency. Handled Purchases more than 1: ${purchases.size > 1}, unhandled not empty: ${!unhandledPurchases.isEmpty()}")
        return ISaleFlow.ErrorType.CONCURRENT_PURCHASE
    }

    override fun onDestroy() {
        log("On Destroy")
    }
}
