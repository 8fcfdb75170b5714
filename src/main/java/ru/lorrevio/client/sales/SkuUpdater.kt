/*
 * Looks up Google Play product details for a fixed list of product ids and reports the outcome
 * through a Callback. The product type is fixed at construction from the renewable flag, and
 * updateProductDetails uses it both for logging and for the query. When the MARKET_DETAILS_ERROR
 * test case is present, failure is reported at once on the caller's thread. Otherwise work moves
 * to a coroutine, where the connection repository connects the billing client and the query result
 * is turned into onSuccess or onFailure.
 */
package ru.lorrevio.client.sales

import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.ProductDetails
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import ru.lorrevio.client.billing.GooglePlayBillingConnectionRepository
import ru.lorrevio.client.billing.PlayPaymentCase
import ru.lorrevio.client.billing.ReconnectPolicy
import ru.lorrevio.client.core_module.CoreResult
import ru.lorrevio.client.core_module.products.payment.BaseOrderPaymentProvider
import ru.lorrevio.client.v2.utils.logDebugGroup
import ru.lorrevio.client.v2.utils.logTraceGroup

/**
 * Fetches [ProductDetails] for supplied sku identifiers.
 */
class SkuUpdater(
    val skus: List<String>,
    val googlePlayBillingConnectionRepository: GooglePlayBillingConnectionRepository,
    private val renewable: Boolean,
    private val tests: List<BaseOrderPaymentProvider.TestCase>,
) {

    /**
     * Receives the query outcome: onSuccess gets the product details keyed by String, and
     * onFailure carries no reason.
     */
    interface Callback {
        fun onSuccess(skus: Map<String, ProductDetails>)

        fun onFailure()
    }

    /**
     * The launched block starts on the Dispatchers.Default background pool, so callbacks other
     * than the test-case failure may arrive off the main thread.
     */
    private val scope = CoroutineScope(Dispatchers.Default)

    /**
     * Chosen once from the constructor flag: renewable true gives SUBS, false gives INAPP.
     */
    private var skuType = if (renewable) BillingClient.ProductType.SUBS else BillingClient.ProductType.INAPP

    private fun logInfo(message: String) {
        logTraceGroup("Billing", message)
    }

    private fun logWarning(message: String) {
        logDebugGroup("Billing", message)
    }

    fun updateProductDetails(callback: Callback) {
        logInfo("Update for skus: ${skus.joinToString()}")
        logInfo("Skus type: ${if (skuType == BillingClient.ProductType.INAPP) "INAPPs" else "SUBs"}")

        // Forces a failure before any billing connection is attempted, so no coroutine is launched
        // for this call.
        if (tests.contains(BaseOrderPaymentProvider.TestCase.MARKET_DETAILS_ERROR)) {
            logWarning("Can't load SkuDetails because of the TestCase")
            callback.onFailure()
            return
        }
        // Launching lets updateProductDetails return to the caller before connecting and querying.
        scope.launch {
            // ReconnectPolicy.ONCE allows one reconnect attempt; if connecting still fails,
            // onErrorBlock reports a single onFailure.
            googlePlayBillingConnectionRepository.autoConnection(
                reconnectionPolicy = ReconnectPolicy.ONCE,
                paymentCase = PlayPaymentCase.SkuUpdater,
                onConnectedBlock = { billingClient ->
                    val result = billingClient.queryProductDetails(skuType, skus)
                    val hasError = result is CoreResult.Error

                    if (hasError) {
                        logInfo("queryProductDetails error")
                        callback.onFailure()
                    } else {
                        logInfo("queryProductDetails success")
                        // Reached only when the result is not CoreResult.Error; the cast assumes
                        // it is then a Success and passes its map to onSuccess.
                        callback.onSuccess((result as CoreResult.Success).result)
                    }

                    if (hasError) {
                        callback.onFailure()
                    }
                },
                onErrorBlock = { connectionState ->
                    logInfo("google play connection error")
                    callback.onFailure()
                }
            )
        }
    }
}
