/*
 * Runs one purchase end to end and publishes its outcome through purchaseStatus, purchaseError and
 * restoredPurchase. purchase() asks the subclass for a PurchaseRequest and calls placeOrder.
 * onOrderPlaced then routes it: it either requests alternative payments, posts ADVANCED, or
 * creates a payment provider and pays. A successful payment goes to onOrderPayed, which provides
 * the service through salesController and then finalizes the order through the provider, ending in
 * SUCCEED. lastRequest and paymentProvider are the shared state every step reads, and reset()
 * clears both. bindWithView must be called first so the flow can save that state into the owner's
 * SavedStateRegistry and rebuild it on ON_CREATE.
 */
package ru.lorrevio.client.core_module.products.flow

import android.os.Bundle
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.MutableLiveData
import androidx.savedstate.SavedStateRegistry
import androidx.savedstate.SavedStateRegistryOwner
import ru.lorrevio.client.BuildConfig
import ru.lorrevio.client.core_module.products.payment.BaseOrderPaymentProvider
import ru.lorrevio.client.core_module.products.payment.IPaymentProviderFabric
import ru.lorrevio.client.core_module.products.showcase.IInstantPayment
import ru.lorrevio.client.core_module.products.showcase.IOrderPayload
import ru.lorrevio.client.core_module.products.showcase.IProduct
import ru.lorrevio.client.core_module.products.trace.FlowTracer
import ru.lorrevio.client.util.LogHelper
import ru.lorrevio.client.util.letIfAllNotNull
import ru.lorrevio.client.v2.analytics.AnalyticsManager
import ru.lorrevio.client.v2.analytics.appsflyer.ContentTypeParamValue
import ru.lorrevio.client.v2.analytics.IPerformanceTracer
import ru.lorrevio.client.v2.analytics.PurchaseAnalyticsEndpoint
import ru.lorrevio.client.v2.controlles.callbacks.Callbacks
import ru.lorrevio.client.v2.controlles.callbacks.error.ProcessErrorInfo
import ru.lorrevio.client.v2.domain.gateway.IAppSettingsGateway
import ru.lorrevio.client.v2.network.api.retrofit.request.v6.sales.PaymentRequestParams
import ru.lorrevio.client.v2.utils.toNonNullArrayOrNull
import ru.lorrevio.client.v3.domain.controller.sales.ServiceSalesController

/**
 * Power-controller that holds features:
 *  - Create order with server
 *  - Get payment with selected for payment provider (GooglePlay or other)
 *  - Provide paid service
 *  - Finalize paid order
 *  - Track all flow state and trace performance
 *  - Restore interrupted flow state with lifecycle events [bindWithLifecycle]
 *     Requirements:
 *      1. Call [bindWithView] to connect [SavedStateRegistryOwner] and subscribe on state
 *      2. Implement and use [startFresh]
 *      3. Implement and use concrete methods for [constructPurchaseRequest]
 *      4. If you need specific restore logic implement [continueAfterRestore] and [notifyIfRestoreFailed]
 **/
abstract class BaseSaleFlow<Product : IProduct, Payload : IOrderPayload>(
    protected val paymentFabric: IPaymentProviderFabric,
    protected val salesController: ServiceSalesController,
    protected val analyticsManager: AnalyticsManager,
    protected val appSettings: IAppSettingsGateway,
    tracer: IPerformanceTracer
)  : ISaleFlow<Product, Payload>, LifecycleObserver, SavedStateRegistry.SavedStateProvider {
    abstract val traceTag: String
    /**
     * The tracer name is traceTag with "ProductFlow" appended, so a tag "X" gives "XProductFlow".
     */
    var trace = FlowTracer(traceTag + "ProductFlow", tracer)
    abstract val contentType: ContentTypeParamValue

    /**
     * Only created is written in this class: it is set on ON_CREATE and cleared on ON_DESTROY. The
     * other flags are left for subclasses and callers.
     */
    val clientRequestState = ClientState()
    /**
     * Set by purchase() or by restoreInstanceState. It is read by onOrderPlaced, createAndProvide,
     * requestAlternativePayments and saveState. reset() clears it.
     */
    private var lastRequest: PurchaseRequest? = null
    /**
     * Overwritten on each onOrderPayed call, possibly with null. reset() does not clear it.
     */
    var lastPurchasePayload: BaseOrderPaymentProvider.PurchasePayload? = null
        private set
    /**
     * Created in createAndProvide or rebuilt in restoreInstanceState. Each callback below logs or
     * reads this field rather than a captured provider.
     */
    private var paymentProvider: BaseOrderPaymentProvider? = null

    /**
     * Starts as null. Only PURCHASING blocks a new purchase() call, so after SUCCEED, ERROR,
     * CANCELLED or ADVANCED a new purchase is accepted.
     */
    override val purchaseStatus: MutableLiveData<ISaleFlow.PurchaseStatus> = MutableLiveData(null)
    override val restoredPurchase: MutableLiveData<Boolean> = MutableLiveData(null)
    /**
     * Stays UNKNOWN until the first onPurchaseError and keeps the last issue afterwards. reset()
     * does not touch it.
     */
    final override var purchaseError: ISaleFlow.ErrorType = ISaleFlow.ErrorType.UNKNOWN
        private set

    /**
     * Restoring process
     **/
    private fun bindWithLifecycle(stateRegistryOwner: SavedStateRegistryOwner) {
        log("[SavedInstance] Bind with savedStateRegistry: ${stateRegistryOwner.savedStateRegistry}")
        // LifecycleRegistry replays the events up to the current state to a newly added observer,
        // so binding after the owner is created still delivers ON_CREATE here.
        stateRegistryOwner.lifecycle.addObserver(LifecycleEventObserver { _, event ->
            if (event == Lifecycle.Event.ON_CREATE) {
                log("+++ [SavedInstance] OnCreate of LifeCycle Owner")
                clientRequestState.created = true
                // The key depends only on the runtime class name. Two instances of the same
                // subclass bound to one owner would register the same key, and SavedStateRegistry
                // rejects a duplicate registration.
                val key = "SavedInstanceState.of.${this::class.java.simpleName}"
                stateRegistryOwner.savedStateRegistry.registerSavedStateProvider(key, this)

                // Returns null when nothing was saved under this key, as on a first launch. It
                // also removes the entry, so the saved state is consumed only once.
                stateRegistryOwner.savedStateRegistry.consumeRestoredStateForKey(key)
                    ?.let { savedRegistry ->
                        log("[SavedInstance] Consume saved state registry: $savedRegistry")

                        // A bundle that cannot be turned into a FlowState takes the same
                        // startFresh path as a missing bundle.
                        val restoredState = SaveStateUtil.restoreFlowState(savedRegistry)
                        if (restoredState != null) {
                            log("[SavedInstance] Restored flow state: $restoredState")
                            trace.restoreStrategy()

                            restoredState.apply {
                                restoreInstanceState(
                                    orderId,
                                    serviceId,
                                    paymentType,
                                    productVolume,
                                    marketProductId,
                                    renewable,
                                    isRawProduct,
                                    providerSavedState
                                )
                            }
                        } else {
                            startFresh("[SavedInstance] There is no saved registry for Flow")
                        }
                    } ?: startFresh("[SavedInstance] There is no saved registry for Flow")
            }

            if (event == Lifecycle.Event.ON_DESTROY) {
                log("+++ OnDestroy")
                clientRequestState.created = false
                trace.destroy()
                onDestroy()
            }
        })
    }

    /**
     * Rebuilds the last request and a payment provider from saved values, then hands the provider
     * its own saved Bundle so it can resume the purchase it had started.
     */
    private fun restoreInstanceState(
        orderId: String,
        serviceId: String,
        paymentType: IPaymentProviderFabric.PaymentType,
        volume: Long,
        productId: String?,
        renewable: Boolean,
        isRawProduct: Boolean,
        providerState: Bundle
    ) {
        log("[SavedInstance] Restore request for '$serviceId' with paymentType=$paymentType, productId=$productId for order #${orderId}")

        // advancedPayment is not part of the saved state, so a restored request always has it
        // false.
        lastRequest = PurchaseRequest(
            orderId, serviceId, paymentType, volume, false, renewable, productId, isRawProduct
        )

        // This calls the fabric directly, with volume before productId, instead of going through
        // the private wrapper, whose parameter order differs.
        paymentFabric.createPaymentProvider(
            orderId, serviceId, paymentType, volume, productId, renewable
        )?.let {
            log("[SavedInstance] Restore purchase request with PaymentProvider: $it")
            // The status is posted before resuming, so observers see the restored purchase as
            // still in progress while the provider reports back through paymentCallback.
            purchaseStatus.postValue(ISaleFlow.PurchaseStatus.PURCHASING)

            it.restorePurchase(providerState, paymentCallback)
            paymentProvider = it
        } ?: startFresh(null, "Restore PaymentProvider Unavailable")
    }

    /**
     * Adds a lifecycle observer each time it is called, so calling it twice for one owner doubles
     * every ON_CREATE and ON_DESTROY handling.
     */
    override fun bindWithView(stateRegistryOwner: SavedStateRegistryOwner) = bindWithLifecycle(stateRegistryOwner)

    /**
     * Called from the restore path with a log message, or with a null message and an error text
     * when the provider cannot be rebuilt.
     */
    abstract fun startFresh(message: String?, errorMessage: String? = null)

    /**
     * Called by SavedStateRegistry when the owner saves its state. A non-empty Bundle comes out
     * only when a provider exists and returns its own state and every listed request field can be
     * packed.
     */
    override fun saveState(): Bundle {
        log("+++ [SavedInstance] OnSaveState of SavedStateRegistry Owner")

        // The seven fields are packed by position. Indices 0 to 6 in the casts below must follow
        // this order, and every cast expects a non-null value.
        paymentProvider?.saveState()?.let { bundle ->
            toNonNullArrayOrNull(
                lastRequest?.orderId,
                lastRequest?.serviceId,
                lastRequest?.paymentType,
                lastRequest?.payloadVolume,
                lastRequest?.productId,
                lastRequest?.renewable,
                lastRequest?.isRawProduct
            )
                ?.let {
                    val state = SaveStateUtil.FlowState(
                        orderId = it[0] as String,
                        serviceId = it[1] as String,
                        paymentType = it[2] as IPaymentProviderFabric.PaymentType,
                        productVolume = it[3] as Long,
                        marketProductId = it[4] as String,
                        renewable = it[5] as Boolean,
                        providerSavedState = bundle,
                        isRawProduct = it[6] as Boolean
                    )

                    log("+++ [SavedInstance] FlowState saved: $state")

                    // The labeled return leaves saveState itself from inside the nested lambdas.
                    return@saveState SaveStateUtil.saveFlowState(state)
                }
        }

        // Reached before any payment provider exists, after reset(), or when packing fails. The
        // empty Bundle gives the next ON_CREATE no flow to restore.
        log("+++ [SavedInstance] Payment provider doesn't created or doesn't has any state. Return empty Bundle")
        return Bundle()
    }

    /**
     * Normal flow process
     **/
    override fun purchase(product: Product, payload: Payload, isRawProduct: Boolean, advancedPayment: Boolean) {
        log("Purchase request for product: ${product}")
        log("Only advanced payment: $advancedPayment")

        // setValue is used here instead of postValue, so the status changes at once and a second
        // call in the same frame is rejected. LiveData requires setValue to run on the main
        // thread.
        if (purchaseStatus.value == ISaleFlow.PurchaseStatus.PURCHASING) {
            loge("Ignore duplicated purchase request")
            return
        } else {
            purchaseStatus.value = ISaleFlow.PurchaseStatus.PURCHASING
        }

        // purchase() receives isRawProduct before advancedPayment, while the subclass hook takes
        // them the other way round.
        val purchaseRequest = constructPurchaseRequest(product, payload, advancedPayment, isRawProduct)
        if (purchaseRequest != null) {
            // Stored before placeOrder runs because onOrderPlaced, which continues the flow, reads
            // only lastRequest.
            lastRequest = purchaseRequest
            placeOrder(purchaseRequest.orderId, product, payload)
        } else {
            // A subclass returning null ends the purchase with INVALID_STATE.
            onStateError()
        }
    }

    /**
     * Places the order with the given id.
     * @param orderId - order id for this purchase.
     * @param product - purchased product.
     * @param payload - payload for order place.
     **/
    abstract fun placeOrder(orderId: String, product: Product, payload: Payload)

    abstract fun constructPurchaseRequest(
        product: Product,
        payload: Payload,
        advancedPayment: Boolean,
        isRawProduct: Boolean
    ): PurchaseRequest?

    fun onOrderPlaced() {
        log("Order placed. Continue with request: $lastRequest")
        lastRequest?.let {
            // Only in debug builds, a raw GooglePlay product skips payment and goes to alternative
            // payments.
            if (it.paymentType == IPaymentProviderFabric.PaymentType.GooglePlay
                && BuildConfig.DEBUG && it.isRawProduct
            ) {
                log("This is RAW Order for GooglePlay Purchase. Close with AltNotice")
                requestAlternativePayments()
            } else if (isAdvanced(it.paymentType, it.isRawProduct) || it.advancedPayment) {
                log("This product with advanced payment.")
                trace.goAdvanced()
                purchaseStatus.postValue(ISaleFlow.PurchaseStatus.ADVANCED)
            } else {
                log("This product can be provided now. Pay for it...")
                createAndProvide()
            }
        } ?: onStateError()
    }

    /**
     * Records the failed order in the trace and ends the purchase with PLACE_ORDER.
     */
    fun onOrderPlaceError() {
        log("Order place error.")
        trace.failOrder()
        onPurchaseError(ISaleFlow.ErrorType.PLACE_ORDER)
    }

    /**
     * The payload may be null. It is still stored, but the purchase analytics event is sent only
     * when it is present.
     */
    fun onOrderPayed(payload: BaseOrderPaymentProvider.PurchasePayload?) {
        log("Order was payed. Provide Service")
        log("Payload was: $payload")

        lastPurchasePayload = payload

        // Service is provided only when the provider, its request params and its payment type are
        // all present; if any is null the purchase is reported as UNKNOWN error even though
        // payment succeeded.
        letIfAllNotNull(
            paymentProvider,
            paymentProvider?.paymentRequestParams,
            paymentProvider?.paymentType
        ) { provider, params, type ->
            payload?.let {
                sendPurchaseStat(type, it)
            }
            provideService(provider, params, type)
        } ?: run {
            logstatee("Can't provide purchased order because flow in invalid state")
            trace.failInternal()
            onPurchaseError(ISaleFlow.ErrorType.UNKNOWN)
        }
    }

    /**
     * Finalizes through the current provider. With no provider, nothing is posted and the status
     * stays as it was.
     */
    fun onServiceProvided() {
        log("Payment for order was requested with API. Finalize order")
        paymentProvider?.let(::finalizePurchase)
    }

    /**
     * The receipt is only logged. finalizeCallback always passes an empty string.
     */
    fun onSaleFlowCompleted(receipt: String) {
        log("Complete with $paymentProvider")
        log("Purchase receipt: $receipt")

        trace.purchased()
        purchaseStatus.postValue(ISaleFlow.PurchaseStatus.SUCCEED)
    }

    /**
     * purchaseError is assigned before ERROR is posted, so an observer reacting to ERROR reads the
     * matching issue.
     */
    fun onPurchaseError(issue: ISaleFlow.ErrorType) {
        loge("On purchase error with issue $issue")

        purchaseError = issue
        purchaseStatus.postValue(ISaleFlow.PurchaseStatus.ERROR)
    }

    // by default the flow continues after restore
    open fun continueAfterRestore(
        purchases: List<BaseOrderPaymentProvider.INativePurchase>,
        unhandledPurchases: List<BaseOrderPaymentProvider.INativePurchase>
    ): Boolean = true

    /**
     * Returning null reports no error. restoredPurchase is still posted as false by
     * onPurchasesHandled.
     */
    open fun notifyIfRestoreFailed(
        purchases: List<BaseOrderPaymentProvider.INativePurchase>,
        unhandledPurchases: List<BaseOrderPaymentProvider.INativePurchase>
    ): ISaleFlow.ErrorType? = null

    /**
     * Example: if the fabric does not support instant payment for the type and raw flag, this is
     * true and onOrderPlaced posts ADVANCED.
     */
    private fun isAdvanced(requestPaymentType: IPaymentProviderFabric.PaymentType, isRawProduct: Boolean)
            = !paymentFabric.supportsInstantPayment(requestPaymentType, isRawProduct)

    private val paymentCallback = object : BaseOrderPaymentProvider.PayCallback {
        // This outcome is handled as a cancel: the trace is cancelled and the status becomes
        // CANCELLED.
        override fun onPaymentCompleted() {
            log("PayOrderCallback for case $paymentProvider. onCancelled")
            trace.cancel()
            purchaseStatus.postValue(ISaleFlow.PurchaseStatus.CANCELLED)
        }

        override fun onPaymentIssue(issue: BaseOrderPaymentProvider.PaymentIssue) {
            log("PayOrderCallback failed. Issue: $issue")

            // Vendor connection, inventory, unsupported and payment-unavailable issues fall back
            // to alternative payments, which end the flow with PAYMENT_INVALID. Every other issue
            // posts its own error type at once. For example, VENDOR_PENDING_PURCHASE becomes
            // PENDING_PURCHASE.
            when (issue) {
                BaseOrderPaymentProvider.PaymentIssue.UNKNOWN -> {
                    trace.failPurchase()
                    onPurchaseError(ISaleFlow.ErrorType.REQUEST_PAYMENT)
                }
                BaseOrderPaymentProvider.PaymentIssue.VENDOR_CONNECTION_ISSUE -> {
                    trace.failMarketConnection()
                    requestAlternativePayments()
                }
                BaseOrderPaymentProvider.PaymentIssue.VENDOR_INVENTORY_ERROR -> {
                    requestAlternativePayments()
                }
                BaseOrderPaymentProvider.PaymentIssue.VENDOR_UNSUPPORTED -> {
                    trace.failMarketConnection()
                    requestAlternativePayments()
                }
                BaseOrderPaymentProvider.PaymentIssue.VENDOR_INVALID_PAYMENT -> {
                    trace.failPurchase()
                    onPurchaseError(ISaleFlow.ErrorType.REQUEST_PAYMENT)
                }
                BaseOrderPaymentProvider.PaymentIssue.VENDOR_INVALID_STATE -> {
                    trace.failPurchase()
                    onPurchaseError(ISaleFlow.ErrorType.INVALID_STATE)
                }
                BaseOrderPaymentProvider.PaymentIssue.VENDOR_PAYMENT_UNAVAILABLE -> {
                    requestAlternativePayments()
                }
                BaseOrderPaymentProvider.PaymentIssue.ORDER_DB_INVALID_STATE -> {
                    trace.failPurchase()
                    onPurchaseError(ISaleFlow.ErrorType.INVALID_STATE)
                }
                BaseOrderPaymentProvider.PaymentIssue.VENDOR_PENDING_PURCHASE -> {
                    trace.failPurchase()
                    onPurchaseError(ISaleFlow.ErrorType.PENDING_PURCHASE)
                }
            }
        }

        override fun onPurchased(purchasePayload: BaseOrderPaymentProvider.PurchasePayload?) {
            log("PayOrderCallback for case $paymentProvider. onSuccess. Payload: $purchasePayload")
            onOrderPayed(purchasePayload)
        }

        // Elements that are not INativePurchase are dropped before the subclass hooks see them.
        // The provider receives the same flag that observers get through restoredPurchase.
        override fun onPurchasesHandled(
            handledPurchases: List<Any>,
            unhandledPurchases: List<Any>
        ): Boolean {
            log("Some purchases was restored: ${handledPurchases.joinToString()}")

            val flag = continueAfterRestore(handledPurchases.filterIsInstance<BaseOrderPaymentProvider.INativePurchase>(), unhandledPurchases.filterIsInstance<BaseOrderPaymentProvider.INativePurchase>())
            restoredPurchase.postValue(flag)

            if (!flag) {
                // The error hook is asked only when continuing was refused, and a null result
                // posts nothing.
                notifyIfRestoreFailed(handledPurchases.filterIsInstance<BaseOrderPaymentProvider.INativePurchase>(), unhandledPurchases.filterIsInstance<BaseOrderPaymentProvider.INativePurchase>())?.let(::onPurchaseError)
            }

            return flag
        }
    }

    /**
     * Takes marketProductId before volume, but passes them to the fabric in its order, volume
     * first.
     */
    private fun createPaymentProvider(
        orderId: String,
        serviceId: String,
        paymentType: IPaymentProviderFabric.PaymentType,
        marketProductId: String?,
        volume: Long,
        renewable: Boolean
    ): BaseOrderPaymentProvider? {
        return paymentFabric.createPaymentProvider(orderId, serviceId, paymentType, volume, marketProductId, renewable)
    }

    /**
     * Creates the provider for lastRequest, checks for the ORDER_PLACE_ERROR test case, and only
     * then starts the payment. Every failure here ends the purchase with an error.
     */
    private fun createAndProvide() {
        log("Create PurchaseProvider and pay for purchase. Last request: $lastRequest")
        lastRequest?.let {
            paymentProvider = createPaymentProvider(
                it.orderId,
                it.serviceId,
                it.paymentType,
                it.productId,
                it.payloadVolume,
                it.renewable
            )
            log("PaymentProvider for product: $paymentProvider")

            paymentProvider?.let {
                if (it.tests.contains(
                        BaseOrderPaymentProvider.TestCase.ORDER_PLACE_ERROR
                    ) == true
                ) {
                    loge("Place order error because of the TestCase")
                    onPurchaseError(ISaleFlow.ErrorType.PLACE_ORDER)
                    // The test-case failure also clears the provider and request, so a later
                    // saveState stores nothing.
                    reset()
                    return
                }
            } ?: run {
                loge("Payment provider unavailable.")
                onStateError()
                return
            }

            // Reached only when a provider was created and it does not carry the ORDER_PLACE_ERROR
            // test case.
            payForService()
        } ?: onStateError()
    }

    private fun finalizePurchase(paymentProvider: BaseOrderPaymentProvider) {
        log("Finalize purchase with case $paymentProvider")
        paymentProvider.finalizeOrder(finalizeCallback)
    }

    /**
     * Finalizing is the last step: success goes to onSaleFlowCompleted, and failure ends the
     * purchase with FINALIZE_ERROR.
     */
    private val finalizeCallback = object : BaseOrderPaymentProvider.FinalizeCallback {
        override fun onFinalized() {
            log("On order finalized. Purchase completed!")
            onSaleFlowCompleted("")
        }

        override fun onFinalizeFailed() {
            logstatee("Can't finalize order")
            trace.failFinalize()
            onPurchaseError(ISaleFlow.ErrorType.FINALIZE_ERROR)
        }
    }

    /**
     * Shared by every path that finds the request or provider missing. It posts INVALID_STATE.
     */
    private fun onStateError() {
        loge("Invalid state error. Abort and reset")
        trace.failInternal()
        onPurchaseError(ISaleFlow.ErrorType.INVALID_STATE)
    }

    // Any outcome of the alternative payments request ends the flow with PAYMENT_INVALID
    private fun requestAlternativePayments() {
        log("Request alternative payments notice...")
        // Without a request there is no order id to send, so the flow fails at once with the same
        // error type as the server path.
        if (lastRequest == null) {
            log("There is no actual request. Post Error")
            trace.failInternal()
            onPurchaseError(ISaleFlow.ErrorType.PAYMENT_INVALID)
            return
        }

        trace.goAlternative()
        lastRequest?.let {
            salesController.requestAlternativePayment(it.orderId, object : Callbacks.ApiSuccessCallback {
                override fun onError(processErrorInfo: ProcessErrorInfo?) {
                    loge("Error to request alternative payments")
                    onPurchaseError(ISaleFlow.ErrorType.PAYMENT_INVALID)
                }

                override fun onSuccess() {
                    log("Alternative payments requested")
                    onPurchaseError(ISaleFlow.ErrorType.PAYMENT_INVALID)
                }
            })
        }
    }

    /**
     * The trace is marked before control passes to the provider, which answers through
     * paymentCallback.
     */
    private fun payForService() {
        trace.markDestroyRequested()
        paymentProvider?.payOrder(paymentCallback)
    }

    /**
     * type and params come from the provider, which checked them in onOrderPayed. The
     * PAYED_NOT_PROVIDED test case simulates a failed provide after a successful payment.
     */
    private fun provideService(
        paymentProvider: BaseOrderPaymentProvider,
        params: PaymentRequestParams,
        type: String
    ) {
        log("Send order with controller")
        if (paymentProvider.tests.contains(
                BaseOrderPaymentProvider.TestCase.PAYED_NOT_PROVIDED
            )
        ) {
            loge("Payment provide error because of the TestCase")
            onServiceProvideError("Test. Not provided because of connection")
            return
        }

        // The order id comes from the provider rather than lastRequest, so a restored provider
        // keeps its own order.
        salesController.provideOrderService(paymentProvider.orderId, type, params, serviceProvideCallback)
    }

    /**
     * onSuccess and onPaymentProvided both go on to finalize. onError and onPaymentFailed both end
     * with REQUEST_PAYMENT.
     */
    private val serviceProvideCallback = object : Callbacks.PaymentProvideCallback {
        override fun onSuccess() {
            log("Payment for order provided. Case $paymentProvider")
            // With the PROVIDED_NOT_REPORTED test case, a successful provide is turned into
            // onError, which ends the purchase with REQUEST_PAYMENT.
            if (paymentProvider?.tests?.contains(BaseOrderPaymentProvider.TestCase.PROVIDED_NOT_REPORTED) == true) {
                loge("Purchase provided, not reported because of the TestCase")
                onError(null)
                return
            }
            onServiceProvided()
        }

        override fun onError(processErrorInfo: ProcessErrorInfo?) {
            onServiceProvideError("Error while requesting payment. Case $paymentProvider")
        }

        // An order that the server reports as already provided is still finalized, so a repeated
        // provide after a restore can complete.
        override fun onPaymentProvided() {
            loge("Payment for order already provided. Case $paymentProvider")
            onServiceProvided()
        }

        override fun onPaymentFailed() {
            onServiceProvideError("Not enough money to provide payment for order. Case $paymentProvider")
        }
    }

    /**
     * Logs the message as an IllegalStateException, marks a billing failure and posts
     * REQUEST_PAYMENT.
     */
    private fun onServiceProvideError(message: String) {
        logstatee(message)
        trace.failBilling()
        onPurchaseError(ISaleFlow.ErrorType.REQUEST_PAYMENT)
    }

    /**
     * A subclass named X gets the tag "[Billing] X" unless it overrides this.
     */
    open fun getLogTag(): String = "[Billing] " + javaClass.simpleName

    fun log(message: String) = LogHelper.logVerbose(getLogTag(), message)

    /**
     * Logs at debug level, not error level.
     */
    fun loge(message: String) = LogHelper.logDebug(getLogTag(), message)

    /**
     * The exception is created only to be logged. It is never thrown.
     */
    fun logstatee(message: String) = LogHelper.logThrowable(getLogTag(), IllegalStateException(message))

    @Suppress("IntroduceWhenSubject")
    private fun sendPurchaseStat(type: String, payload: BaseOrderPaymentProvider.PurchasePayload) {
        // Only the GooglePlay payment code maps to a vendor. Any other type gives null, and no
        // analytics event is sent.
        val vendor = when {
            type == IInstantPayment.PaymentType.GooglePlay.code -> "GooglePlay"
            else -> null
        }

        log("Send purchase event from $vendor with payload $payload")
        vendor?.let { v ->
            analyticsManager.trackPurchase(
                PurchaseAnalyticsEndpoint.Product(
                    paymentType = v,
                    price = payload.price,
                    priceValue = payload.priceValue,
                    currency = payload.currency,
                    volume = payload.volume,
                    type = contentType
                ),
                AnalyticsManager.PurchaseInfo(payload.purchaseDetailsJson, payload.purchaseSignature)
            )
        }
    }

    abstract fun onDestroy()

    abstract fun doReset()

    /**
     * The provider is reset before its reference is dropped. The subclass hook runs last, after
     * the shared state is already cleared. purchaseStatus and purchaseError are left unchanged.
     */
    fun reset() {
        log("Do state reset.")
        paymentProvider?.reset()
        paymentProvider = null
        lastRequest = null

        doReset()
    }

    /**
     * advancedPayment is the only field not written by saveState. productId may be null for
     * requests that have no market product.
     */
    data class PurchaseRequest(
        val orderId: String,
        val serviceId: String,
        val paymentType: IPaymentProviderFabric.PaymentType,
        val payloadVolume: Long,
        val advancedPayment: Boolean,
        val renewable: Boolean,
        val productId: String?,
        val isRawProduct: Boolean
    )

    data class ClientState(
        var created: Boolean = false,
        var showcaseRequested: Boolean = false,
        var isMarketUnavailable: Boolean = false
    ) {
        /**
         * True only when both flags are set. For example, created true with showcaseRequested
         * false gives false, and ON_DESTROY makes it false again.
         */
        val isReadyForShowcase: Boolean
            get() = created && showcaseRequested
    }
}
