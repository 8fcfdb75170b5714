/*
 * Drives one Play purchase of a single product, from the billing connection through inventory
 * sync, checkout and order update to the final consume. connectMarket opens the connection, and
 * its state, purchase-error and purchase-update events arrive through listeners. Billing calls run
 * in main-thread coroutines, and most results go to the inner PurchaseStrategy, which picks the
 * next step by strategy. Under STRAIGHT the inventory is synchronized before product details load
 * and checkout starts; other strategies load details first and then look in the inventory for the
 * ordered product. The inherited step, plus connected, productDetails and purchase, is the state
 * that later steps and startFinalize read.
 */
package ru.lorrevio.client.sales

import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.ProductDetails
import com.android.billingclient.api.Purchase
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import ru.lorrevio.client.MambaApplication
import ru.lorrevio.client.billing.GooglePlayBillingConnectionRepository
import ru.lorrevio.client.billing.GooglePlayBillingConnectionRepository.BillingState
import ru.lorrevio.client.billing.GooglePlayBillingConnectionRepository.PurchaseError
import ru.lorrevio.client.billing.PlayBillingConnection
import ru.lorrevio.client.billing.PlayPaymentCase
import ru.lorrevio.client.billing.ReconnectPolicy
import ru.lorrevio.client.billing.getFormattedPrice2
import ru.lorrevio.client.billing.getPriceAmountMicros2
import ru.lorrevio.client.billing.getPriceCurrencyCode2
import ru.lorrevio.client.billing.getSku
import ru.lorrevio.client.core_module.CoreResult
import ru.lorrevio.client.core_module.entities.sales.Order
import ru.lorrevio.client.core_module.products.payment.BaseOrderPaymentProvider.INativePurchase
import ru.lorrevio.client.core_module.products.payment.BaseOrderPaymentProvider.PayCallback
import ru.lorrevio.client.core_module.products.payment.BaseOrderPaymentProvider.PaymentIssue
import ru.lorrevio.client.core_module.products.payment.BaseOrderPaymentProvider.PurchasePayload
import ru.lorrevio.client.core_module.products.payment.BaseOrderPaymentProvider.TestCase
import ru.lorrevio.client.core_module.products.payment.StorePaymentProvider
import ru.lorrevio.client.core_module.products.payment.StorePaymentProvider.Strategy
import ru.lorrevio.client.db_module.sales.OrderImpl
import ru.lorrevio.client.repository_module.sales.OrderRepository
import ru.lorrevio.client.util.letIfBothNotNull
import ru.lorrevio.client.v2.domain.gateway.IAccountGateway
import ru.lorrevio.client.v2.network.api.retrofit.request.v6.sales.GooglePlayPaymentParams
import ru.lorrevio.client.v2.network.api.retrofit.request.v6.sales.PaymentRequestParams
import ru.lorrevio.client.v3.domain.controller.sales.ServiceSalesController

/**
 * Payment Provider based on Google Play Library
 *
 * USE CASE:
 *
 * 1) PlayPayment created
 * 2) Connect to Billing with [GooglePlayBillingConnectionRepository]
 * 3) Check Inventory for purchases, get pending purchases and active purchases list(one-time product or subscription).
 *    [PurchasesSyncManager] synchronizes active purchases with their orders
 * 4) After synchronization we consume purchases for one-time products and don't consume for renewable subscriptions
 * 5) If no purchases - go Purchase Product flow. Save Order, then purchase Product
 */
class PlayPaymentProvider(
    private val salesController: ServiceSalesController,
    private val googlePlayBillingConnectionRepository: GooglePlayBillingConnectionRepository,
    val accountGateway: IAccountGateway,
    marketProductId: String,
    orderRepository: OrderRepository,
    orderId: String,
    serviceId: String,
    paymentType: String,
    productVolume: Long,
    private val renewable: Boolean,
    tests: List<TestCase>
) : StorePaymentProvider(
    marketProductId,
    orderId,
    serviceId,
    paymentType,
    productVolume,
    orderRepository,
    tests
) {
    /**
     * Coroutines launched here start on the main dispatcher, so billing results, and the
     * repository, strategy and callback calls made from them, are issued from the main thread.
     */
    private val scope = CoroutineScope(Dispatchers.Main)

    /**
     * Built from the inherited strategy at construction and rebuilt in connectMarket; steps hand
     * their outcome to this object, which decides the next call.
     */
    private var purchaseStrategy: PurchaseStrategy = PurchaseStrategy(strategy)
    /**
     * Derived once from renewable: true queries and buys subscriptions, false buys one-time
     * products. This type drives inventory queries, detail loading, the choice between consuming
     * and not consuming, and the startFinalize branch.
     */
    private val productType = if (renewable) BillingClient.ProductType.SUBS else BillingClient.ProductType.INAPP

    /**
     * Set from the return value of openConnection, and again when SERVICE_CONNECTED reports a
     * connection. Every billing call goes through it, and a null connection turns those calls'
     * results into null.
     */
    private var billingConnection: PlayBillingConnection? = null

    /**
     * Set true only on SERVICE_CONNECTED and false on any disconnect or connection error;
     * startFinalize refuses to consume while it is false.
     */
    private var connected = false
    /**
     * Filled when product details load; read when saving the order, launching checkout, and
     * building the payload and request params.
     */
    private var productDetails: ProductDetails? = null
    /**
     * Filled only when a non-pending purchase for marketProductId arrives during checkout;
     * startFinalize consumes it and createRequestParams needs it.
     */
    private var purchase: Purchase? = null

    init {
        logInfo("Play payment created. Tests to do: ${tests.joinToString()}")
    }

    /**
     * Stores the purchase and moves to the service-provide step before the repository write, so a
     * disconnect during the write is treated as a service-provide disconnect. The order is saved
     * with Play's order id as storeOrderId, which restoreOrders later looks up. Only after the
     * save completes is the payment callback, if any, given the payload.
     */
    private fun updateOrderWithPurchase(purchase: Purchase) {
        this.purchase = purchase
        goServiceProvide()
        logInfo("Play purchase available. Update order in repository...")

        orderRepository.saveOrder(
            OrderImpl(
                mambaOrderId = orderId,
                paymentType = paymentType,
                storeSkuId = productDetails?.productId,
                storeOrderId = purchase.orderId
            )
        ) {
            logInfo("Order updated. Go pay succeed")
            // With no payment callback set, the save still happens but nothing receives the
            // payload.
            paymentCallback?.let {
                completePayment(it)
            }
        }
    }

    /**
     * Maps a lost connection to an outcome by the step it interrupts. Connecting, synchronizing
     * and paying fail the case and report a connection issue; service provide only logs and leaves
     * the step as it is; finalize fails through finalizeWithError. In every case connected becomes
     * false, so a later startFinalize will not consume.
     */
    private fun onDisconnected() {
        logInfo("Analyze disconnected state....")
        connected = false

        when {
            step.isConnectingToStore() -> {
                logInfo("Disconnected while connecting. Init failed.")
                goFail()
                logException(PlayPaymentException.DisconnectedWhilePreparing(orderId))
                paymentCallback?.onPaymentIssue(PaymentIssue.VENDOR_CONNECTION_ISSUE)
            }
            step.isSynchronization() -> {
                logInfo("Disconnected while sync inventory. Sync failed.")
                goFail()
                logException(PlayPaymentException.DisconnectedWhileSync(orderId))
                paymentCallback?.onPaymentIssue(PaymentIssue.VENDOR_CONNECTION_ISSUE)
            }
            else -> {
                // These are separate ifs rather than a when branch; a step matching none of them
                // falls through with nothing but the log above.
                if (step.isPaying()) {
                    logInfo("Disconnected while paying for service. Sku: ${productDetails?.productId}")
                    goFail()
                    logException(PlayPaymentException.DisconnectedWhilePaying(orderId))
                    paymentCallback?.onPaymentIssue(PaymentIssue.VENDOR_CONNECTION_ISSUE)
                }
                if (step.isServiceProvide()) {
                    logInfo(
                        "Disconnected while providing for service. " +
                                "Sku: ${productDetails?.productId}, Purchase: $purchase"
                    )
                    logException(
                        PlayPaymentException.DisconnectedWhileProviding(
                            purchase?.getSku() ?: "unknown",
                            orderId
                        )
                    )

                    logDebug("Don't stop payment process anyway. Finalize goes to sync next time.")
                }
                if (step.isFinalize()) {
                    logInfo("Disconnected while finalizing")
                    logException(PlayPaymentException.DisconnectedWhileFinalizing(orderId))
                    finalizeWithError("Disconnected from GooglePlay")
                }
            }
        }
    }

    /**
     * Turns a billing-flow error into a callback outcome. A user cancel is reported as completed
     * rather than as an issue, and only while paying. Item-already-owned is reported only while
     * paying, and billing-unavailable in any step. An unknown error is reported as an invalid
     * payment while paying and as an invalid state otherwise.
     */
    private fun onPurchaseError(state: PurchaseError) {
        when (state) {
            PurchaseError.USER_CANCELED -> {
                logDebug("User cancel the payment of ${productDetails?.productId} in state $state")
                if (step.isPaying()) {
                    paymentCallback?.onPaymentCompleted()
                }
            }
            PurchaseError.ITEM_ALREADY_OWNED -> {
                logDebug("Play purchase item already owned in state $state")
                logException(PlayPaymentException.ItemAlreadyOwned(marketProductId, orderId))
                if (step.isPaying()) {
                    paymentCallback?.onPaymentIssue(PaymentIssue.VENDOR_INVALID_STATE)
                }
            }
            PurchaseError.BILLING_UNAVAILABLE -> {
                logDebug("Purchase Payment Unavailable")
                logException(PlayPaymentException.PurchaseBillingUnavailable())
                paymentCallback?.onPaymentIssue(PaymentIssue.VENDOR_PAYMENT_UNAVAILABLE)
            }
            PurchaseError.UNKNOWN_ERROR -> {
                logDebug("Play purchase error in state $state")
                logException(PlayPaymentException.MarketPaymentError(marketProductId, orderId))
                if (step.isPaying()) {
                    paymentCallback?.onPaymentIssue(PaymentIssue.VENDOR_INVALID_PAYMENT)
                } else {
                    paymentCallback?.onPaymentIssue(PaymentIssue.VENDOR_INVALID_STATE)
                }
            }
        }
    }

    /**
     * Listener passed to openConnection; it runs for every state change of that connection. Only
     * SERVICE_CONNECTED during the connecting step advances the flow, through the strategy. A
     * connect seen in any other step is just logged, so a reconnect does not restart the flow.
     */
    private fun connectionStateListener(billingState: BillingState, connection: PlayBillingConnection) {
        logInfo("Play billing state changed to $billingState")

        when (billingState) {
            BillingState.SERVICE_CONNECTED -> {
                logInfo("Google Play connected. ")
                connected = true
                billingConnection = connection
                if (step.isConnectingToStore()) {
                    purchaseStrategy.onMarketConnected()
                } else {
                    logDebug("Connected with case in unknown state: $this")
                }
            }
            // Reported in any step and without failing the case, unlike a disconnect.
            BillingState.BILLING_UNAVAILABLE -> {
                logDebug("Play billing unavailable: $this")
                logException(PlayPaymentException.BillingUnavailable(orderId))
                paymentCallback?.onPaymentIssue(PaymentIssue.VENDOR_UNSUPPORTED)
            }
            BillingState.SERVICE_DISCONNECTED -> {
                logDebug("Google Play disconnected in state $billingState")
                onDisconnected()
            }
            BillingState.CONNECTION_ERROR -> {
                logDebug("Google Play connection error / not connected in state $billingState")
                onDisconnected()
            }
            // Only the paying step gets a callback; in other steps the error is logged and nothing
            // else changes.
            BillingState.UNKNOWN_ERROR -> {
                logDebug("State billing error: $this")
                logException(PlayPaymentException.UnknownMarketError(orderId))
                if (step.isPaying()) {
                    paymentCallback?.onPaymentIssue(PaymentIssue.VENDOR_CONNECTION_ISSUE)
                }
            }
        }
    }

    /**
     * Splits the inventory into purchases ready to sync and pending ones. A purchase whose product
     * has no loaded details is dropped; one that is pending or has no Play order id goes to
     * pending; the rest are paired with their details. Example: three purchases, one pending and
     * one without details, give one detailed, one pending and an illegal-state log, because the
     * check compares only the detailed count with the inventory size.
     */
    private fun onInventoryDetailsLoaded(
        inventory: Set<Purchase>,
        statusData: Map<String, ProductDetails>
    ) {
        logInfo("On inventory details loaded for ${inventory.size} purchases there is ${statusData.size} details")

        val detailedPurchases = mutableListOf<DetailedPurchase>()
        val pendingPurchases = mutableListOf<Purchase>()

        inventory.forEach {
            val details = statusData[it.getSku()]
            val transactionId = it.orderId
            if (details != null) {
                if (it.purchaseState == Purchase.PurchaseState.PENDING || transactionId == null) {
                    pendingPurchases.add(it)
                } else {
                    detailedPurchases.add(
                        DetailedPurchase(
                            it,
                            details,
                            transactionId
                        )
                    )
                }
            }
        }

        logInfo(
            "Detailed ${detailedPurchases.size} purchases [${inventory.size} was in Inventory]. " +
                    "${pendingPurchases.size} pending purchases in inventory."
        )
        if (detailedPurchases.size != inventory.size) {
            logIllegalState("Some of purchases not detailed")
        }

        // Test path for one-time products under STRAIGHT: everything detailed is consumed at once,
        // skipping order restore and sync, and pending purchases are not passed on.
        if (productType == BillingClient.ProductType.INAPP
            && strategy == Strategy.STRAIGHT
            && tests.contains(TestCase.FORCE_CONSUME)
        ) {
            logDebug("Do force consume because it is TestCase")
            consumeInInventory(detailedPurchases, emptyList())
        } else {
            purchaseStrategy.onInventoryLoaded(detailedPurchases, pendingPurchases)
        }

    }

    /**
     * Moves to the synchronization step, then queries purchases of productType. An empty result
     * clears stored orders and tells the strategy only after clearing finishes. A non-empty one
     * goes on to detail loading. An error result and a missing connection both go to
     * onInventoryError.
     */
    private fun checkInventory() {
        logInfo("Query inventory for purchases of type $productType....")

        goSynchronization()

        scope.launch {
            val result = billingConnection?.getBillingClient()?.queryPurchases(productType)

            when (result) {
                is CoreResult.Success -> {
                    val purchases = result.result
                    logInfo("There is ${purchases.size} purchases in inventory: ${purchases.joinToString()}")

                    if (purchases.isEmpty()) {
                        logInfo("Nothing in inventory. Clear Orders DB and return control to purchase strategy")

                        orderRepository.clearOrders {
                            purchaseStrategy.onInventoryEmpty()
                        }

                    } else {
                        loadDetailsOfInventory(purchases.toSet())
                    }
                }
                is CoreResult.Error -> {
                    purchaseStrategy.onInventoryError("Error to load details for Inventory")
                }
                null -> {
                    purchaseStrategy.onInventoryError("No connection while query purchase")
                }
            }
        }
    }

    /**
     * Moves to the detailing step and loads details for marketProductId alone. Found details go to
     * the strategy. A success without this product reports the details unavailable without failing
     * the step, while an error or a missing connection fails the case first and then reports it.
     */
    private fun querySkuDetails() {
        val skuList = listOf(marketProductId)
        logInfo("Query product ${productType} Details for ${skuList.joinToString()}")

        goDetailing()

        scope.launch {
            val result = billingConnection?.getBillingClient()?.queryProductDetails(productType, skuList)
            when (result) {
                is CoreResult.Success -> {
                    // информация о продукте успешно загружена
                    val details = result.result[marketProductId]
                    logInfo("Sku details for $marketProductId available: $details")
                    if (details != null) {
                        purchaseStrategy.onSkuDetailsLoaded(details)
                    } else {
                        onProductDetailsUnavailable()
                    }
                }
                else -> {
                    logInfo("Sku details load state error")
                    goFail()
                    onProductDetailsUnavailable()
                }
            }
        }
    }

    /**
     * Looks up the stored order for each detailed purchase by its Play order id and splits the
     * purchases into those with and those without an order. Lookups answer through callbacks, so
     * waitCounter counts the outstanding answers and the sync starts from whichever callback
     * brings it to zero. Its only caller passes a non-empty list; with an empty one, no callback
     * would ever start the sync.
     */
    private fun restoreOrders(purchases: List<DetailedPurchase>) {
        logInfo("Restore orders for ${purchases.size} purchases...")

        val noOrderPurchases = ArrayList<DetailedPurchase>()
        // Keyed by Order, so two purchases mapping to orders that compare equal keep only the
        // later one, while waitCounter still counts both.
        val purchaseWithOrders = HashMap<Order, DetailedPurchase>()

        var waitCounter = purchases.size

        logInfo("Check orders repository...")
        purchases.forEach { purchase ->
            logInfo("Purchase to synchronize: $purchase")
            val orderId = purchase.purchase.orderId
            orderRepository.getOrderByStoreOrderId(orderId) {
                waitCounter -= 1
                if (it != null) {
                    logInfo("Have order [$it] for play order #$orderId")
                    purchaseWithOrders.put(it, purchase)
                } else {
                    logInfo("There is no sales order for play order #$orderId")
                    noOrderPurchases.add(purchase)
                }
                if (waitCounter <= 0) {
                    logInfo("Repository check complete.")
                    logInfo(
                        "We have ${purchases.size} purchases in inventory. " +
                                "${purchaseWithOrders.size} of them has Order, and ${noOrderPurchases.size} does not has"
                    )

                    logInfo("Start sync process...")
                    // A fresh sync manager is built for each sync; subscriptions are flagged by
                    // productType, and the result arrives in syncCallback.
                    PurchasesSyncManager(salesController, accountGateway, renewable).startSync(
                        purchaseWithOrders,
                        noOrderPurchases,
                        syncCallback,
                        productType == BillingClient.ProductType.SUBS,
                        tests
                    )
                }
            }
        }
    }

    /**
     * Loads details for every product present in the inventory in one query. Any non-success
     * result, including a missing connection, becomes an inventory error for the strategy.
     */
    private fun loadDetailsOfInventory(purchases: Set<Purchase>) {
        scope.launch {
            val productTq = purchases.map { it.getSku() }

            val result = billingConnection?.getBillingClient()?.queryProductDetails(productType, productTq, true)

            when (result) {
                is CoreResult.Success -> {
                    // информация о продукте успешно загружена
                    onInventoryDetailsLoaded(
                        purchases,
                        result.result
                    )
                }
                else -> {
                    purchaseStrategy.onInventoryError("Error to load details for inventory")
                }
            }
        }
    }

    /**
     * Hands an OrderImpl for this order and product, with no store order id yet, to
     * orderRepository.deleteOrder. The purchase flow starts only from that call's completion
     * callback, so checkout never opens before the repository work ends.
     */
    private fun saveOrder(skuDetails: ProductDetails) {
        logInfo("Print case: $this")

        orderRepository.deleteOrder(
            OrderImpl(
                mambaOrderId = orderId,
                paymentType = paymentType,
                storeSkuId = skuDetails.productId,
                storeOrderId = null
            )
        ) {
            logInfo("Order saved. Continue purchase...")
            purchaseStrategy.startPurchaseFlow()
        }
    }

    /**
     * Gate before checkout. With no purchases to report, details load right away. Otherwise the
     * payment callback decides through onPurchasesHandled: true continues and false resets the
     * case. With no payment callback nothing happens, and the flow stops here.
     */
    private fun proceedWithPayment(
        sync: List<DetailedPurchase>,
        pendingPurchases: List<DetailedPurchase>
    ) {
        paymentCallback?.also {

            // && binds tighter than ||, so onPurchasesHandled is called only when at least one of
            // the lists is non-empty.
            if (sync.isEmpty() && pendingPurchases.isEmpty() || it.onPurchasesHandled(
                    sync,
                    pendingPurchases
                )
            ) {
                logInfo("PaymentParent allowed to proceed payment...")
                querySkuDetails()
            } else {
                logInfo("PaymentParent prohibited to proceed payment. Complete and reset")
                reset()
            }
        }
    }

    /**
     * Marks the case succeeded before telling the finalize callback, so the listener sees the
     * final step.
     */
    private fun finalizeSuccess() {
        goSucceed()
        finalizeCallback?.onFinalized()
    }

    /**
     * Fails the case, logs a non-empty message, and records a finalize exception naming the stored
     * purchase's product or "unknown". Only then is the finalize callback notified.
     */
    private fun finalizeWithError(message: String?) {
        goFail()
        message?.takeIf { it.isNotEmpty() }?.let {
            logDebug(it)
        }

        logException(PlayPaymentException.FinalizeError(purchase?.getSku() ?: "unknown", orderId))

        finalizeCallback?.onFinalizeFailed()
    }

    /**
     * Starts the flow: moves to the market connection step and opens a connection with a
     * reconnect-once policy. Listeners for purchase errors and purchase updates are attached to
     * the returned connection after openConnection returns; if it returned null, they are never
     * attached.
     */
    override fun connectMarket() {
        logInfo("Connect to GooglePlay...")

        // A new strategy is built on every connect, so a change to strategy between
        // attempts takes effect.
        purchaseStrategy = PurchaseStrategy(strategy)
        goMarketConnection()

        billingConnection = googlePlayBillingConnectionRepository.openConnection(
            ReconnectPolicy.ONCE,
            PlayPaymentCase.PlayPaymentProvider
        ) { billingState, connection ->
            connectionStateListener(billingState, connection)
        }

        billingConnection?.setOnPurchaseErrorListener { error ->
            onPurchaseError(error)
        }

        billingConnection?.setOnPurchasesListener { purchases ->
            onPurchaseUpdated(purchases)
        }
    }

    fun isRenewable(): Boolean {
        return renewable
    }

    /**
     * Handles purchase results from checkout. Of the delivered purchases, only the first one for
     * marketProductId counts. A completed one updates the order and a pending one reports a
     * pending-purchase issue. When there is none at all, first throws, and the catch reports an
     * invalid payment.
     */
    private fun onPurchaseUpdated(purchases: List<Purchase>) {
        logInfo("There is new purchases from Google Play: ${purchases.joinToString()}")

        // purchases are handled here only while the payment flow is running
        if (step.isPaying()) {
            logInfo("It's a purchases from flow. There is ${purchases.size} purchases")

            try {
                val ourPurchase = purchases.first { it.getSku() == marketProductId }
                logInfo("Purchase for our product: $ourPurchase")
                if (ourPurchase.purchaseState != Purchase.PurchaseState.PENDING) {
                    updateOrderWithPurchase(ourPurchase)
                } else {
                    logDebug("Pending purchase.")
                    logException(PlayPaymentException.PaymentError(marketProductId, orderId))
                    paymentCallback?.onPaymentIssue(PaymentIssue.VENDOR_PENDING_PURCHASE)
                }
            } catch (e: NoSuchElementException) {
                logDebug("There is no purchase for ordered product")
                logException(PlayPaymentException.PaymentError(marketProductId, orderId))
                paymentCallback?.onPaymentIssue(PaymentIssue.VENDOR_INVALID_PAYMENT)
            }
        }
    }

    /**
     * Reports payment unavailable without changing the step; the callers decide whether to fail
     * the case first.
     */
    private fun onProductDetailsUnavailable() {
        logException(PlayPaymentException.ProductDetailsUnavailable(marketProductId, orderId))
        paymentCallback?.onPaymentIssue(PaymentIssue.VENDOR_PAYMENT_UNAVAILABLE)
    }

    /**
     * Consumes the synchronized one-time purchases, then continues to proceedWithPayment with the
     * same lists. A failed consume is logged but does not stop the flow. With nothing to consume,
     * it goes straight on without launching a coroutine.
     */
    private fun consumeInInventory(handledToConsume: List<DetailedPurchase>, skipped: List<DetailedPurchase>) {
        logInfo("Consume Purchases with Google Play....")

        if (handledToConsume.isNotEmpty()) {
            scope.launch {
                val result = billingConnection?.getBillingClient()?.consumePurchases(handledToConsume.map { it.purchase })
                when (result) {
                    is CoreResult.Success -> {
                        logInfo("Purchases consumed!")
                    }
                    else -> {
                        logException(PlayPaymentException.ConsumeSynchronizedException(orderId))
                    }
                }

                proceedWithPayment(handledToConsume, skipped)
            }
        } else {

            logInfo("There is no handled purchases. Skip consuming, go to next step.")
            proceedWithPayment(handledToConsume, skipped)
        }
    }

    /**
     * Receives the sync manager's result, and logs a compensation error for each purchase that
     * could not be handled. Subscriptions are not consumed, and finding any subscription at all is
     * logged as a duplicate before moving on. One-time purchases are consumed first. Both paths
     * end in proceedWithPayment with the handled and skipped lists.
     */
    private val syncCallback = object : PurchasesSyncManager.Callback {

        override fun onSyncFinished(handled: List<DetailedPurchase>, skippedPurchases: List<DetailedPurchase>) {
            logInfo(
                "Compensation completed. Compensated ${handled.size} purchases, " +
                        "unhandled ${skippedPurchases.size}"
            )
            if (skippedPurchases.isNotEmpty()) {
                logDebug("Unhandled: ${skippedPurchases.joinToString()}")
                skippedPurchases.forEach { not ->
                    logException(PlayPaymentException.CompensateError(not.details.productId, serviceId))
                }
            }

            if (isRenewable()) {
                val totalPurchases = handled.size + skippedPurchases.size
                logInfo(
                    "There is ${handled.size} handled subscriptions [$totalPurchases total]. " +
                            "No need to consume, hope to billing acknowledge that."
                )
                if (totalPurchases > 0) {
                    logException(PlayPaymentException.DuplicatedRenewablePurchase(serviceId))
                }
                proceedWithPayment(handled, skippedPurchases)
            } else {
                logInfo("Continue with consuming in Google Play...")
                consumeInInventory(handled, skippedPurchases)
            }
        }
    }

    /**
     * Finishes the purchase. The checks run in order: the not-consumed test case fails first, then
     * a lost connection fails, then a subscription succeeds with no consume. A one-time product
     * consumes the stored purchase and fails if there is none, or if the consume returns an error
     * or finds no connection.
     */
    override fun startFinalize() {
        logInfo("Finalize order request. Work with sku $productDetails and purchase $purchase")
        goFinalize()

        if (tests.contains(TestCase.NOT_CONSUMED)) {
            finalizeWithError("Test case: not consumed. Skip")
        } else if (connected.not()) {

            finalizeWithError("Can't finalize because Market disconnected")
        } else if (productType == BillingClient.ProductType.SUBS) {

            logInfo("It's a subscription. Don't finalize, call success")
            finalizeSuccess()
        } else {
            logInfo("It's a inapp. Consume with playController...")

            purchase?.also {
                scope.launch {
                    val result = billingConnection?.getBillingClient()?.consumePurchases(listOf(it))

                    when (result) {
                        is CoreResult.Success -> {
                            logInfo("Purchase '${it.getSku()}' consumed!")
                            finalizeSuccess()
                        }
                        is CoreResult.Error -> {
                            finalizeWithError("Can't consume purchase $purchase")
                        }
                        null -> {
                            finalizeWithError("Null result while consume purchase $purchase")
                        }
                    }
                }
            } ?: finalizeWithError("There is no purchase")
        }
    }

    /**
     * Yields request params only after both a purchase and product details are stored, so before a
     * checkout purchase arrives it returns null.
     */
    override fun createRequestParams(): PaymentRequestParams? {
        return letIfBothNotNull(purchase, productDetails) { purchase, details ->
            RequestBuilder(purchase, details).build()
        }
    }

    /**
     * Removes the connection opened by connectMarket from the repository after the base reset.
     */
    override fun reset() {
        super.reset()
        billingConnection?.also { googlePlayBillingConnectionRepository.removeConnection(it) }
    }

    /**
     * Builds the payload from the loaded details and the stored purchase, and passes it on
     * together with the purchase's original JSON and signature. The price comes from micros:
     * 149990000 micros gives 149.99. onPurchased is called even when one of the two values is
     * missing, with whatever the helper then returns.
     */
    private fun completePayment(callback: PayCallback) {

        val purchasePayload = letIfBothNotNull(productDetails, purchase) { details, purchase ->
            val sku: ProductDetails = details

            val formattedPrice = sku.getFormattedPrice2()
            val priceAmount = sku.getPriceAmountMicros2() / 1000000.0
            val currencyCode = sku.getPriceCurrencyCode2()

            PurchasePayload(
                paymentType = paymentType,
                price = formattedPrice,
                priceValue = priceAmount,
                currency = currencyCode,
                volume = productVolume,
                purchaseDetailsJson = purchase.originalJson,
                purchaseSignature = purchase.signature
            )
        }

        callback.onPurchased(purchasePayload)

    }

    /**
     * Holds the next step for each strategy and reads and writes the outer provider's state.
     * STRAIGHT goes from connect to inventory, sync, details, order and then checkout. Any other
     * strategy goes from connect to details and then to inventory, where it only looks for the
     * ordered product.
     */
    inner class PurchaseStrategy(private val strategy: Strategy) {

        /**
         * Stores the details first, since the order call, checkout and the payload all read
         * productDetails.
         */
        fun onSkuDetailsLoaded(details: ProductDetails) {
            productDetails = details
            logInfo("[$strategy] Sku details loaded: $details")

            when (strategy) {
                Strategy.STRAIGHT -> saveOrder(details)
                else -> checkInventory()
            }
        }

        /**
         * Under STRAIGHT, an inventory with nothing to sync ends the payment: a pending purchase
         * reports an issue, otherwise the payment counts as completed. When there is something to
         * sync, the orders are restored and synced. Other strategies search only the
         * synchronizable purchases for marketProductId and report completion when it is missing.
         */
        fun onInventoryLoaded(sync: List<DetailedPurchase>, pendingPurchases: List<Purchase>) {
            logInfo("[$strategy] On Non-empty Inventory: ")
            sync.forEach {
                logInfo("Inventory Purchase: $sync")
            }

            when (strategy) {
                Strategy.STRAIGHT -> {

                    if (sync.isEmpty()) {
                        if (pendingPurchases.isNotEmpty()) {
                            paymentCallback?.onPaymentIssue(PaymentIssue.VENDOR_PENDING_PURCHASE)
                        } else {
                            paymentCallback?.onPaymentCompleted()
                        }
                    } else {
                        restoreOrders(sync)
                    }
                }
                else -> {
                    sync.find { it.purchase.getSku() == marketProductId }.also {
                        logInfo("Payment for purchase: $it")

                        if (it == null) {
                            logDebug("There is no Purchase for sku '$marketProductId'. Maybe payment was cancelled")
                            paymentCallback?.onPaymentCompleted()
                        }
                    }
                }
            }
        }

        /**
         * Reached only after stored orders were cleared. STRAIGHT goes straight to checkout
         * preparation; other strategies treat an empty inventory as a cancelled payment and report
         * completion.
         */
        fun onInventoryEmpty() {
            logInfo("[$strategy] On Empty Inventory")

            when (strategy) {
                Strategy.STRAIGHT -> proceedWithPayment(emptyList(), emptyList())
                else -> {
                    logDebug("[$strategy] Empty inventory in restore state. Look's like payment was cancelled")
                    paymentCallback?.onPaymentCompleted()
                }
            }
        }

        /**
         * Under STRAIGHT a one-time product still proceeds to checkout, but a subscription stops
         * with an inventory issue. Other strategies cannot continue and report an invalid state.
         */
        fun onInventoryError(message: String) {
            logInfo("[$strategy] Inventory details load error: $message")

            logException(PlayPaymentException.InventoryDetailsUnavailable(orderId))

            when (strategy) {
                Strategy.STRAIGHT -> {
                    if (productType == BillingClient.ProductType.INAPP) {
                        logDebug("Continue to purchase anyway...")
                        proceedWithPayment(emptyList(), emptyList())
                    } else {
                        logDebug("Stop subscription purchase because Inventory Unavailable")
                        paymentCallback?.onPaymentIssue(PaymentIssue.VENDOR_INVENTORY_ERROR)
                    }
                }
                else -> {
                    logDebug("Cant proceed Payment Purchase restore if Inventory Details Unavailable")
                    paymentCallback?.onPaymentIssue(PaymentIssue.VENDOR_INVALID_STATE)
                }
            }
        }

        /**
         * Called only while connecting to the store; it chooses whether the inventory or the
         * product details come first.
         */
        fun onMarketConnected() {
            logInfo("[$strategy] On market connected")

            when (strategy) {
                Strategy.STRAIGHT -> checkInventory()
                else -> querySkuDetails()
            }
        }

        /**
         * Moves to the paying step before launching, so purchase updates and errors from checkout
         * are handled as paying. The market-disconnect test case reports a connection issue
         * instead of launching. A missing activity or missing details, or a launch that returns
         * false or null because no connection exists, reports an unknown issue.
         */
        fun startPurchaseFlow() {
            logInfo("[$strategy] Order saved")

            val activity = MambaApplication.getCurrentActivity()
            logInfo(
                "Start purchase flow with Activity $activity " +
                        "for sku $productDetails"
            )

            goPayment()

            if (tests.contains(TestCase.MARKET_DISCONNECT)) {
                logDebug("Disconnect from GooglePlay because of the TestCase")
                paymentCallback?.onPaymentIssue(PaymentIssue.VENDOR_CONNECTION_ISSUE)
            } else {

                letIfBothNotNull(activity, productDetails) { activity, skuDetails ->
                    val launched: Boolean? =
                        billingConnection?.getBillingClient()?.launchBillingFlow(
                            activity, skuDetails, accountGateway.userId.toString()
                        )

                    if (launched != true) {
                        paymentCallback?.onPaymentIssue(PaymentIssue.UNKNOWN)
                    }
                } ?: paymentCallback?.onPaymentIssue(PaymentIssue.UNKNOWN)
            }
        }
    }

    /**
     * Pairs a purchase with its product details and a non-null Play order id.
     * onInventoryDetailsLoaded guarantees the id by sending purchases without one to the pending
     * list.
     */
    data class DetailedPurchase(
        val purchase: Purchase,
        val details: ProductDetails,
        override val storeOrderId: String
    ) : INativePurchase {

        override fun toString(): String {
            return "Purchase of ${details.productId} with order $purchase"
        }
    }

    /**
     * Builds the server request for a Play purchase from the purchase JSON and signature, plus
     * currency and price from the details. Micros are divided by one million and sent as a Float,
     * so 149990000 micros gives about 149.99.
     */
    data class RequestBuilder(
        private val purchase: Purchase,
        private val details: ProductDetails
    ) {
        fun build(): PaymentRequestParams {
            val currency = details.getPriceCurrencyCode2()
            val price = details.getPriceAmountMicros2().toDouble() / 1000000
            return PaymentRequestParams(
                GooglePlayPaymentParams(
                    GooglePlayPaymentParams.Product(
                        "google_play", purchase.originalJson, purchase.signature, currency, price.toFloat()
                    )
                )
            )
        }
    }
}
