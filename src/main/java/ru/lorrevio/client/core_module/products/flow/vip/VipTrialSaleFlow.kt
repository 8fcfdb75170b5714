/*
 * Drives a single VIP subscription purchase for a TrialProduct through the shared sale steps of
 * BaseSaleFlow. A caller passes the trial to the public startPurchaseProduct, which stores it in
 * trialProduct. The private overload then calls purchase only when a trial is set and
 * clientRequestState reports the showcase ready, and startFresh runs that same check again.
 * constructPurchaseRequest and placeOrder both read the stored trial, so while it is null the
 * request is null and no order is placed. After a restore the flow never continues to a new
 * purchase, and it reports INVALID_STATE when restore results look concurrent.
 */
package ru.lorrevio.client.core_module.products.flow.vip

import ru.lorrevio.client.core_module.products.flow.BaseSaleFlow
import ru.lorrevio.client.core_module.products.flow.ISaleFlow
import ru.lorrevio.client.core_module.products.payment.BaseOrderPaymentProvider
import ru.lorrevio.client.core_module.products.payment.IPaymentProviderFabric
import ru.lorrevio.client.core_module.products.payment.IPaymentProviderFabric.PaymentType
import ru.lorrevio.client.core_module.products.showcase.IOrderPayload
import ru.lorrevio.client.core_module.products.showcase.IProduct
import ru.lorrevio.client.core_module.products.showcase.vip.VipSubscriptionProduct
import ru.lorrevio.client.v2.analytics.AnalyticsManager
import ru.lorrevio.client.v2.analytics.appsflyer.ContentTypeParamValue
import ru.lorrevio.client.v2.analytics.IPerformanceTracer
import ru.lorrevio.client.v2.controlles.callbacks.Callbacks
import ru.lorrevio.client.v2.controlles.callbacks.error.ProcessErrorInfo
import ru.lorrevio.client.v2.domain.gateway.IAppSettingsGateway
import ru.lorrevio.client.v3.domain.controller.sales.ServiceSalesController
import ru.lorrevio.client.v3.mvp.trial.model.TrialProduct

class VipTrialSaleFlow(
    paymentFabricInstance: IPaymentProviderFabric,
    salesController: ServiceSalesController,
    tracer: IPerformanceTracer,
    analyticsManager: AnalyticsManager,
    appSettings: IAppSettingsGateway
) : BaseSaleFlow< IProduct, IOrderPayload>(
    paymentFabricInstance,
    salesController,
    analyticsManager,
    appSettings,
    tracer
) {

    /**
     * Read by the purchase, request and order steps. Nothing in this class clears it, so a later
     * startFresh reuses the last trial that was given.
     */
    var trialProduct: TrialProduct? = null;


    override val traceTag: String
        get() = "VipSubTrial"

    override val contentType: ContentTypeParamValue
        get() = ContentTypeParamValue.CONTENT_TYPE_VIP


    override fun getLogTag() = "[Billing] ${this::class.java.simpleName}"

    /**
     * The trial is stored before delegating because the private overload and, later, placeOrder
     * and constructPurchaseRequest read it from the field. trace.start() runs first so that the
     * timing covers the whole attempt.
     */
    fun startPurchaseProduct(trial: TrialProduct) {
        log("Start purchase product...")
        trace.start()

        trialProduct = trial;

        startPurchaseProduct()
    }


    /**
     * Restarts from the stored trial. If no trial was ever given, or the showcase is not ready,
     * nothing is purchased.
     */
    override fun startFresh(message: String?, errorMessage: String?) {
        message?.apply { log("Start fresh flow loading. Description: $message") }
        errorMessage?.apply { logstatee(errorMessage) }

        startPurchaseProduct()
    }

    override fun doReset() {
        log("Do reset request")
    }

    private fun startPurchaseProduct() {
        log("Starting purchase product")
        // The product is built from the trial's productId and subscribeDays, with 0 as its third
        // constructor argument. DummyPayload fills the payload slot, and false is passed as the
        // last purchase flag.
        if (trialProduct != null && clientRequestState.isReadyForShowcase) {
            purchase(
                VipSubscriptionProduct(
                    trialProduct!!.productId,
                    trialProduct!!.subscribeDays,
                    0
                ),
                DummyPayload,
                false
            )
        }
    }


    override fun onDestroy() {
        log("On Destroy")

    }

    /**
     * One shared instance, so every placeVipSubscriptionOrder call reports back through the
     * inherited onOrderPlaced or onOrderPlaceError.
     */
    private val placeOrderCallback = object : Callbacks.PlaceOrderCallback {
        override fun onSuccess() {
            onOrderPlaced()
        }

        override fun onError(err: ProcessErrorInfo?) {
            loge("Order place error")
            onOrderPlaceError()
        }
    }

    /**
     * The product and payload arguments are ignored, and the order uses the stored trial's
     * subscribeDays. With no trial the call does nothing, so no callback ever fires.
     */
    override fun placeOrder(orderId: String, product: IProduct, payload: IOrderPayload) {
        log("Place order request...")
        trialProduct?.apply {
            salesController.placeVipSubscriptionOrder(
                orderId,
                subscribeDays,
                placeOrderCallback
            )
        }
    }

    /**
     * Always Advanced, the only payment type this flow requests.
     */
    private fun getPaymentType(): PaymentType {
        return PaymentType.Advanced
    }

    /**
     * Yields null when there is no trial. Otherwise the request carries the literal "vip", the
     * Advanced payment type, the trial's productId and the raw-product flag. The product, payload
     * and advancedPayment arguments are unused.
     */
    override fun constructPurchaseRequest(
        product: IProduct,
        payload: IOrderPayload,
        advancedPayment: Boolean,
        isRawProduct: Boolean
    ): PurchaseRequest? {
        return trialProduct?.run {
            PurchaseRequest(
                orderId,
                "vip",
                getPaymentType(),
                1,
                false,
                true,
                productId,
                isRawProduct
            )
        }
    }

    /**
     * Always returns false, so restoring any purchases ends the flow instead of buying again.
     */
    override fun continueAfterRestore(
        purchases: List<BaseOrderPaymentProvider.INativePurchase>,
        unhandledPurchases: List<BaseOrderPaymentProvider.INativePurchase>
    ): Boolean {
        log("Some Vip Subscriptions vas restored: ${purchases.joinToString()}")
        log("Don't allow to proceed purchase after.")

        return false;
    }

    /**
     * Example: one handled purchase with no unhandled ones returns null, as do zero and zero. Two
     * handled purchases, or any unhandled one, return INVALID_STATE.
     */
    override fun notifyIfRestoreFailed(
        purchases: List<BaseOrderPaymentProvider.INativePurchase>,
        unhandledPurchases: List<BaseOrderPaymentProvider.INativePurchase>
    ): ISaleFlow.ErrorType? {
        log("Check if restore failed...")

        if (purchases.size > 1 || unhandledPurchases.isNotEmpty()) {
            loge("There is subscription concurrency. Handled Purchases more than 1: ${purchases.size > 1}, unhandled not empty: ${unhandledPurchases.isNotEmpty()}")
            return ISaleFlow.ErrorType.INVALID_STATE;
        } else {
            log("Purchase restore completed with success. Do nothing.")
        }

        return null
    }

    companion object

    /**
     * Placeholder payload with a default volume of 1, passed because purchase needs a
     * payload.
     */
    object DummyPayload : IOrderPayload {

        override val quantity: Long
            get() = 1
    }

}
