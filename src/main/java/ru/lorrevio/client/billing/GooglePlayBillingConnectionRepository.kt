/*
 * Shares one Play billing client among any number of callers, each tracked as a ConnectionEntry in
 * one list. openConnection adds an entry and then either reports SERVICE_CONNECTED to it at once
 * or starts the client. The shared state listener sends each setup result to every entry. On a
 * disconnect it drops the entries whose reconnect policy gives up and restarts the client for the
 * rest. Purchase results from the client go to each entry's listeners, removeConnection ends the
 * client when the last entry leaves, and autoConnection wraps open, wait, run and remove into one
 * suspend call.
 */
package ru.lorrevio.client.billing

import javax.inject.Singleton
import javax.inject.Inject
import android.app.Application
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingClientStateListener
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.PurchasesUpdatedListener
import java.util.LinkedList
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine
import ru.lorrevio.client.v2.analytics.AnalyticsManager

/**
 * Singleton scope means every caller shares the same connections list and client field.
 */
@Singleton
class GooglePlayBillingConnectionRepository @Inject constructor(
    private val application: Application,
    private val analyticsManager: AnalyticsManager
) {

    enum class PurchaseError {
        ITEM_ALREADY_OWNED,
        USER_CANCELED,
        BILLING_UNAVAILABLE,
        UNKNOWN_ERROR
    }

    enum class BillingState {
        SERVICE_CONNECTED,
        SERVICE_DISCONNECTED,
        BILLING_UNAVAILABLE,
        CONNECTION_ERROR,
        UNKNOWN_ERROR
    }

    /**
     * This logger has no payment case and is used for events that concern all entries.
     */
    private val logger = BillingLogger(null)

    /**
     * Every state, purchase and error notification walks this list in the order the entries were
     * added. The client stays open while the list is non-empty.
     */
    private val connections = LinkedList<ConnectionEntry>()

    /**
     * Null until the first start and again after disconnect; it is replaced when its state is
     * CLOSED.
     */
    private var billingClient: BillingClient? = null
    private var connectionRequested = false

    /**
     * Same as autoConnection with no error callback, so any connection failure simply yields null.
     */
    suspend fun <R> autoConnectAndRun(
        reconnectionPolicy: ReconnectPolicy,
        paymentCase: PlayPaymentCase,
        onConnectedBlock: suspend (GooglePlayBillingClient) -> R
    ): R? {
        return autoConnection(
            reconnectionPolicy,
            paymentCase,
            onConnectedBlock,
            null
        )
    }

    /**
     * Suspends until the first state for its own entry arrives. It runs onConnectedBlock only for
     * SERVICE_CONNECTED with a live client, then removes the entry, which closes the client if no
     * other entry remains. Returns the block's result, or null on any other state.
     */
    suspend fun <R> autoConnection(
        reconnectionPolicy: ReconnectPolicy,
        paymentCase: PlayPaymentCase,
        onConnectedBlock: suspend (GooglePlayBillingClient) -> R,
        onErrorBlock: ((BillingState) -> Unit)?, // may be called if there is connection problem
    ): R? {
        // Tags this call's log lines with the caller's payment case.
        val caseLogger = BillingLogger(paymentCase)
        // Set once the caller's continuation has been resumed. The state listener keeps firing on
        // later events, such as setup results, disconnects or SERVICE_DISCONNECTED from
        // disconnect(). Resuming a continuation a second time throws, so every call after the
        // first must be ignored. The listener may fire on two threads at once (each startConnection
        // answers an unavailable store on its caller's thread), so the check and set are one step.
        val connectionStateChecked = java.util.concurrent.atomic.AtomicBoolean(false)
        // ожидаем результата подключения, дополнительно подчищая лишнее
        val (conn, state) = suspendCoroutine<Pair<PlayBillingConnection, BillingState>> { cont ->
            openConnection(
                reconnectionPolicy,
                paymentCase
            ) { state, conn ->
                if (connectionStateChecked.compareAndSet(false, true)) {
                    // If the client is already ready, openConnection calls this listener before it
                    // returns, so the resume happens inside the suspendCoroutine block and the
                    // call continues without suspending.
                    cont.resume(conn to state)
                }
            }
        }

        // проверяем наш коннект на валидность
        return when (state) {
            // The client is read again here rather than taken from the event, so if disconnect
            // cleared the field in between, the block is not run.
            BillingState.SERVICE_CONNECTED -> {
                caseLogger.logInfo("autoConnection connected: ${state.name}")
                val bClient = conn.getBillingClient()
                if (bClient != null) {
                    onConnectedBlock.invoke(bClient)
                } else {
                    caseLogger.logWarning("autoConnection connected, but billing client is null!")
                    onErrorBlock?.invoke(state)
                    null
                }
            }

            else -> {
                caseLogger.logWarning("autoConnection error: ${state.name}")
                onErrorBlock?.invoke(state)
                null
            }

        }.also {
            // Runs after both the connected and the error branch, so a normal return never leaves
            // this caller's entry in the list.
            removeConnection(conn)
        }
    }

    /**
     * One listener serves every startConnection call, so a setup result reaches all entries, not
     * only the one whose request started the connection.
     */
    private val connectionStateListener = object : BillingClientStateListener {
        override fun onBillingSetupFinished(billingResult: BillingResult) {
            logger.logDebug("On billing setup finished: ${billingResult.getResultDescription()}")
            when (billingResult.responseCode) {
                BillingClient.BillingResponseCode.OK -> {
                    logger.logInfo("Billing setup finished successfully.")
                    // An OK result after disconnect has cleared the field is only logged, and no
                    // entry is notified.
                    if (billingClient != null) {
                        notifyConnections(BillingState.SERVICE_CONNECTED)
                    } else {
                        logger.logError(
                            BillingException.SetupException(
                                reason = "Lost BillingClient instance",
                                message = billingResult.debugMessage
                            )
                        )
                    }
                }
                // Response codes map to states as follows: BILLING_UNAVAILABLE stays
                // BILLING_UNAVAILABLE, SERVICE_UNAVAILABLE becomes CONNECTION_ERROR and any other
                // failure becomes UNKNOWN_ERROR.
                BillingClient.BillingResponseCode.BILLING_UNAVAILABLE -> {
                    logger.logInfo("Billing unavailable, API version is not supported. ${billingResult.debugMessage}")
                    logger.logError(
                        BillingException.SetupException(
                            reason = "billing v3 unavaialble",
                            message = billingResult.debugMessage
                        )
                    )
                    notifyConnections(BillingState.BILLING_UNAVAILABLE)
                }
                BillingClient.BillingResponseCode.SERVICE_UNAVAILABLE -> {
                    logger.logInfo("Service unavailable, connection lost. ${billingResult.debugMessage}")
                    logger.logError(
                        BillingException.SetupException(
                            reason = "service unavaialble",
                            message = billingResult.debugMessage
                        )
                    )
                    notifyConnections(BillingState.CONNECTION_ERROR)
                }
                else -> {
                    logger.logInfo("Unknown billing setup error. ${billingResult.debugMessage}")
                    logger.logError(
                        BillingException.SetupException(
                            reason = "unknown reason",
                            message = billingResult.debugMessage
                        )
                    )
                    notifyConnections(BillingState.UNKNOWN_ERROR)
                }
            }
        }

        override fun onBillingServiceDisconnected() {
            // shouldReconnect increments the attempt count as a side effect, so each disconnect
            // counts one attempt for every entry. With ONCE, the first disconnect keeps the entry
            // (count 1) and the second removes it (count 2).
            val removedConnections = connections.filter { !it.shouldReconnect() }
            removedConnections.forEach { conneciton ->
                logger.logWarning("Billing client finally disconnected by policy=${conneciton.reconnectionPolicy}")
                logger.logError(BillingException.GooglePlayConnectionException(conneciton.paymentCase.name))
                // The entry is still in the list when its listener gets CONNECTION_ERROR; a
                // waiting autoConnection resumes with that error and later removes the entry
                // itself.
                conneciton.stateListener(BillingState.CONNECTION_ERROR, conneciton)
            }
            removedConnections.forEach {
                connections.remove(it)
            }

            logger.logInfo("Billing service disconnected. Removed/retried connections: ${removedConnections.size}/${connections.size}")

            // если после релиза всех неактуальных подключений остались подключения - подключаемся
            if (connections.isNotEmpty()) {
                // When no entry is left, nothing restarts and the client field is left as it is.
                startConnection2()
            }
            logActiveCasesList()
        }
    }

    /**
     * Attached to every client that createBillingClient builds.
     */
    private val purchasesUpdatedListener = PurchasesUpdatedListener { billingResult, purchases ->
        onPurchasesUpdated(billingResult, purchases)
    }

    /**
     * OK results go to every entry's purchases listener and most failures to every entry's error
     * listener. SERVICE_DISCONNECTED is only logged, and no listener is told.
     */
    private fun onPurchasesUpdated(
        billingResult: BillingResult,
        purchases: MutableList<Purchase>?,
    ) {
        when (billingResult.responseCode) {
            BillingClient.BillingResponseCode.OK -> {
                // An OK result with no purchases stops here, and no listener is called.
                if (purchases.isNullOrEmpty()) {
                    logger.logWarning("Purchases updated. Got null or empty purchases.")
                    return
                }
                logger.logDebug("Purchases updated successfully.")

                // проверим, что статусы покупок понятные
                val validatedList = purchases.filterTo(mutableListOf()) {
                    it.purchaseState != Purchase.PurchaseState.UNSPECIFIED_STATE
                }

                if (validatedList.size != purchases.size) {
                    purchases.forEach { purchase ->
                        logger.logDebug("Purchase: $purchase")
                    }
                    logger.logError(
                        BillingException.PlayPurchaseException(
                            reason = "Purchase UNSPECIFIED_STATE",
                            message = billingResult.debugMessage
                        )
                    )
                }

                logger.logDebug("Post new purchases (${validatedList.size})")
                // Every entry receives the same filtered list; entries with no listener are
                // skipped.
                connections.forEach {
                    it.purchasesListener?.invoke(validatedList)
                }
            }

            BillingClient.BillingResponseCode.USER_CANCELED -> {
                logger.logInfo("Purchases updated. User cancelled the purchase flow, skipping.")
                notifyPurchaseError(PurchaseError.USER_CANCELED)
            }
            BillingClient.BillingResponseCode.BILLING_UNAVAILABLE -> {
                logger.logInfo("Purchases updated. Payment failed because Billing Unavailable.")
                notifyPurchaseError(PurchaseError.BILLING_UNAVAILABLE)
            }
            BillingClient.BillingResponseCode.ITEM_ALREADY_OWNED -> {
                logger.logInfo("Purchases updated. Item already owned.")
                logger.logError(
                    BillingException.PlayPurchaseException(
                        reason = "already owned",
                        message = billingResult.debugMessage
                    )
                )
                notifyPurchaseError(PurchaseError.ITEM_ALREADY_OWNED)
            }
            BillingClient.BillingResponseCode.SERVICE_DISCONNECTED -> {
                logger.logError(IllegalStateException("Disconnect during purchases update"))
                logger.logError(BillingException.PlayPurchaseException(
                    reason = "service disconnected",
                    message = billingResult.debugMessage
                ))
            }
            else -> {
                logger.logWarning("Purchases updated. Got unknown resultCode: ${billingResult.responseCode}")
                logger.logError(
                    BillingException.PlayPurchaseException(
                        reason = "unknown reason",
                        message = billingResult.debugMessage
                    )
                )
                notifyPurchaseError(PurchaseError.UNKNOWN_ERROR)
            }
        }
    }

    /**
     * Built from the application context with pending purchases enabled and with the shared
     * purchases listener.
     */
    private fun createBillingClient(): BillingClient {
        return BillingClient
            .newBuilder(application.applicationContext)
            .enablePendingPurchases()
            .setListener(purchasesUpdatedListener)
            .build()
    }

    /**
     * Removing an entry that is already gone changes nothing, but an empty list still triggers
     * disconnect.
     */
    fun removeConnection(connection: PlayBillingConnection) {
        connections.remove(connection)
        if (connections.isEmpty()) { // если больше подключений нет - всё закрываем
            // The list is empty at this point, so disconnect ends the client without notifying any
            // entry.
            disconnect()
        }
        logActiveCasesList()
    }

    /**
     * The entry is added before any notification, so its listener may run before this method
     * returns. Only when the client is not ready does a start follow, and its result goes to every
     * entry, so older entries can receive the same state again.
     */
    fun openConnection(
        reconnectionPolicy: ReconnectPolicy,
        paymentCase: PlayPaymentCase,
        connectionStateListener: (BillingState, PlayBillingConnection) -> Unit
    ): PlayBillingConnection {
        val connection = ConnectionEntry(
            reconnectionPolicy = reconnectionPolicy,
            paymentCase = paymentCase,
            stateListener = connectionStateListener
        )
        connections.add(connection)

        if (isClientReady()) {
            connection.stateListener(BillingState.SERVICE_CONNECTED, connection)
        } else {
            startConnection2()
        }

        logActiveCasesList()
        return connection
    }

    /**
     * Ready means a client exists and reports isReady as true.
     */
    private fun isClientReady(): Boolean {
        return billingClient?.isReady == true
    }

    private fun notifyConnections(newState: BillingState) {
        connections.forEach {
            it.stateListener(newState, it)
        }
        // Analytics are sent after every entry has seen the new state.
        reportShowcaseStatus(newState)
    }

    /**
     * Sends one analytics event per entry whose case has a showcase type. SERVICE_DISCONNECTED
     * sends nothing.
     */
    private fun reportShowcaseStatus(state: BillingState) {
        val status = when (state) {
            BillingState.SERVICE_CONNECTED -> "available"
            BillingState.CONNECTION_ERROR,
            BillingState.BILLING_UNAVAILABLE,
            BillingState.UNKNOWN_ERROR -> "unavailable"
            else -> return // no other cases for showcase
        }

        connections.forEach {
            val showcaseType = when (it.paymentCase) {
                PlayPaymentCase.CoinsShowcase,
                PlayPaymentCase.CoinsPurchase -> "coins"
                PlayPaymentCase.VipShowcase,
                PlayPaymentCase.VipPurchase -> "vip"
                PlayPaymentCase.SkuUpdater -> "instant_payment"
                else -> return
            }
            analyticsManager.sendImmediateEvent("native_showcase", status, showcaseType)
        }
    }

    /**
     * All starts go through here. A null or CLOSED client is replaced by a new one, a DISCONNECTED
     * client is restarted and a CONNECTING client is left to finish, since its result reaches all
     * entries anyway. A CONNECTED client is only logged.
     */
    private fun startConnection2() {
        // A local copy allows the smart cast on the mutable field.
        val billingClient = billingClient

        connectionRequested = true
        if (billingClient == null) {
            this.billingClient = createBillingClient().also { it.startConnection(connectionStateListener) }
            return
        }

        when (billingClient.connectionState) {
            BillingClient.ConnectionState.DISCONNECTED -> {
                billingClient.startConnection(connectionStateListener)
            }
            BillingClient.ConnectionState.CONNECTING -> {
                // nothing
            }
            BillingClient.ConnectionState.CLOSED -> {
                this.billingClient = createBillingClient().also { it.startConnection(connectionStateListener) }
            }
            BillingClient.ConnectionState.CONNECTED -> {
                logger.logError(IllegalStateException("Calling startNewConnection() while connected"))
            }
        }
    }

    /**
     * Clearing the field makes the next start build a new client. Entries still listed get
     * SERVICE_DISCONNECTED, which autoConnection waiters ignore once they have been resumed.
     */
    private fun disconnect() {
        billingClient?.endConnection()
        billingClient = null
        connections.forEach {
            it.stateListener(BillingState.SERVICE_DISCONNECTED, it)
        }
    }

    private fun logActiveCasesList() {
        // Hands the logger the distinct set of payment cases still registered, and is called after
        // each change to the list.
        logger.setUseCases(connections.map { it.paymentCase }.toSet())
    }

    /**
     * Every entry gets the error, not only the one that began the purchase.
     */
    private fun notifyPurchaseError(error: PurchaseError) {
        connections.forEach {
            it.errorListener?.invoke(error)
        }
    }

    /**
     * An inner class, so getBillingClient always reads the repository's current client.
     */
    inner class ConnectionEntry(
        val reconnectionPolicy: ReconnectPolicy,
        val paymentCase: PlayPaymentCase,
        val stateListener: (BillingState, PlayBillingConnection) -> Unit
    ): PlayBillingConnection {
        /**
         * Counts the disconnects this entry has seen and grows only inside shouldReconnect.
         */
        var attemptCount: Int = 0

        var purchasesListener : ((List<Purchase>) -> Unit)? = null
        override fun setOnPurchasesListener(onPurchasesListener: ((List<Purchase>) -> Unit)?) {
            this.purchasesListener = onPurchasesListener
        }

        /**
         * Each call wraps the current client in a new GooglePlayBillingClient and returns null
         * while no client exists.
         */
        override fun getBillingClient(): GooglePlayBillingClient? {
            return billingClient?.let {
                GooglePlayBillingClient(paymentCase, it)
            }
        }

        var errorListener : ((PurchaseError) -> Unit)? = null
        override fun setOnPurchaseErrorListener(onPurchaseErrorListener: ((PurchaseError) -> Unit)?) {
            this.errorListener = onPurchaseErrorListener
        }

        /**
         * Called once per disconnect. NEVER drops the entry on the first call, ONCE keeps it only
         * on the first, and MANY keeps it through the ninth and drops it on the tenth.
         */
        fun shouldReconnect(): Boolean {
            attemptCount++
            return when (reconnectionPolicy) {
                ReconnectPolicy.NEVER -> false
                ReconnectPolicy.ONCE -> attemptCount < 2
                ReconnectPolicy.MANY -> attemptCount < 10
            }
        }

    }

}
