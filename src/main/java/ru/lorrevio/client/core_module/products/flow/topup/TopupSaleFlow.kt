/*
 * Sells coin top-up packs: loadShowCase requests the top-up showcase for caller, and placeOrder
 * submits the order id together with the chosen pack's coin count. The two controller callbacks
 * are fields built once per flow instance and reused for every request. Each one forwards success
 * or failure to the inherited ShowcaseSaleFlow handlers. Reset and destroy only write to the log.
 */
package ru.lorrevio.client.core_module.products.flow.topup

import ru.lorrevio.client.core_module.products.flow.ShowcaseSaleFlow
import ru.lorrevio.client.core_module.products.payment.IPaymentProviderFabric
import ru.lorrevio.client.core_module.products.showcase.topup.ICoinsPack
import ru.lorrevio.client.core_module.products.showcase.topup.ITopupPayload
import ru.lorrevio.client.core_module.products.showcase.topup.ITopupShowcase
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

class TopupSaleFlow(
    paymentFabricInstance: IPaymentProviderFabric,
    salesController: ServiceSalesController,
    account: IAccountGateway,
    tracer: IPerformanceTracer,
    analyticsManager: AnalyticsManager,
    apiFeatureProvider: ApiFeatureProvider,
    val caller: SalesCaller,
    appSettings: IAppSettingsGateway
) :
    ShowcaseSaleFlow<ICoinsPack, ITopupShowcase, ITopupPayload>(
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
        product: ICoinsPack,
        payload: ITopupPayload
    ) {
        log("Place topup order request for product $product")
        // The order reaches the controller as an id plus a coin count, e.g. a pack with coins =
        // 100 is sent as just that 100.
        salesController.placeTopupOrder(orderId, product.coins, placeCallback)
    }

    override fun doReset() {
        log("Do reset request")
    }

    override val contentType: ContentTypeParamValue
        get() = ContentTypeParamValue.CONTENT_TYPE_TOPUP

    override val traceTag: String
        get() = "Topup"

    /**
     * onObjectLoaded takes a non-null ITopupShowcase, so a loaded showcase is passed straight to
     * onShowcaseLoaded with no null check.
     */
    private val showcaseCallback = object : Callbacks.NullSafetyObjectCallback<ITopupShowcase> {
        override fun onError(processErrorInfo: ProcessErrorInfo?) {
            loge("Can't load topup showcase beacuse of $processErrorInfo")
            onShowcaseLoadError()
        }

        override fun onObjectLoaded(showcase: ITopupShowcase) {
            log("Topup showcase loaded: $showcase")
            onShowcaseLoaded(showcase)
        }
    }

    /**
     * Shared by every placeOrder call; error details are logged at error level before
     * onOrderPlaceError runs.
     */
    private val placeCallback = object : Callbacks.PlaceTopupOrder {
        override fun onError(processErrorInfo: ProcessErrorInfo?) {
            loge("Error to place order for topup: $processErrorInfo")
            onOrderPlaceError()
        }

        override fun onSuccess() {
            log("Order place succeed. Return control to BaseSaleFlow")
            onOrderPlaced()
        }
    }

    override fun loadShowCase() {
        log("Load showcase request...")
        // caller is a non-null val here, unlike in the super-like flow, and no user id is needed
        // for this request.
        salesController.getTopupShowcase(caller, showcaseCallback)
    }

    override fun onDestroy() {
        log("On Destroy")
    }
}
