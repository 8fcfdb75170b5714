/*
 * Wraps a BillingClient in calls that log through a BillingLogger and turn Play response codes
 * into booleans or CoreResult values. Callers fetch product details keyed by product id, launch
 * the purchase flow for one of them, then read owned purchases and consume them. Nothing here
 * connects the client or enforces that order, so the BillingClient passed in must already be ready
 * to use. Only a response code of OK counts as success; every other code becomes false or
 * CoreResult.Error, and the Play debug message is logged.
 */
package ru.lorrevio.client.billing

import android.app.Activity

import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingFlowParams
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.ConsumeParams
import com.android.billingclient.api.ProductDetails
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.QueryProductDetailsParams
import com.android.billingclient.api.QueryPurchasesParams
import com.android.billingclient.api.consumePurchase
import com.android.billingclient.api.queryProductDetails
import com.android.billingclient.api.queryPurchasesAsync

import ru.lorrevio.client.core_module.CoreResult

class GooglePlayBillingClient(
    useCase: PlayPaymentCase,
    val billingClient: BillingClient
) {
    /**
     * Built from the use case passed to the constructor; the use case is not stored anywhere else
     * in the class.
     */
    private val logger = BillingLogger(useCase)

    /**
     * Метод, заставляющий Play Market считать потреблёнными все переданные покупки.
     */
    suspend fun consumePurchases(purchases: List<Purchase>): CoreResult<Nothing?> {
        logger.logWarning("consumePurchases, purchases size = ${purchases.size}")
        // Counts consume failures so that one bad token does not stop the loop, and the remaining
        // purchases are still consumed. For example, three purchases with one failure give failed
        // = 1 and an Error, even though two purchases were consumed.
        var failed = 0
        purchases.forEach { purchase ->
            val consumeParams =
                ConsumeParams.newBuilder().setPurchaseToken(purchase.purchaseToken).build()
            // Suspends until Play answers for this token, so purchases are consumed one after
            // another rather than in parallel.
            val result = billingClient.consumePurchase(consumeParams)
            val responseCode = result.billingResult.responseCode
            if (responseCode == BillingClient.BillingResponseCode.OK) {
                logger.logWarning("consumePurchase success! $purchase")
            } else {

                logger.logDebug(
                    "Failed to consume purchase ${purchase.getSku()} with order ${purchase.orderId}. " +
                            "${result.billingResult.getResultDescription()}."
                )
                logger.logError(
                    BillingException.ConsumeInAppException(
                        purchase.getSku(),
                        result.billingResult.debugMessage
                    )
                )
                failed++
            }
        }
        // Success carries no data, and Error does not say which purchases failed; that detail goes
        // only to the logger.
        return if (failed == 0) CoreResult.Success(null) else CoreResult.Error()
    }

    /**
     * Метод, проверяющий, что функционал для подписок поддерживается данным аккаунтом.
     */
    fun isSubscriptionSupported(): Boolean {
        val featureSupportedResult: BillingResult =
            billingClient.isFeatureSupported(BillingClient.FeatureType.SUBSCRIPTIONS)

        // A disconnect is logged as an error, while any other non-OK code is only logged
        // verbosely; both return false, so callers cannot tell them apart.
        return when (featureSupportedResult.responseCode) {
            BillingClient.BillingResponseCode.OK -> true
            BillingClient.BillingResponseCode.SERVICE_DISCONNECTED -> {
                logger.logError(IllegalStateException("Disconnect during subscription support check"))
                false
            }
            else -> {
                logger.logVerbose("isSubscriptionSupported() error: " + featureSupportedResult.debugMessage)
                false
            }
        }
    }

    fun launchBillingFlow(
        activity: Activity,
        productDetails: ProductDetails,
        accountId: String
    ): Boolean {
        logger.logWarning("Launch billing flow for productId ${productDetails.productId}")

        val productDetailsParams = BillingFlowParams.ProductDetailsParams.newBuilder()
            .setProductDetails(productDetails)
        // Subscriptions need an offer token, and only the first listed offer is used. If there is
        // no offer or no token, the flow is not launched and false is returned. Other product
        // types are sent without a token.
        if (productDetails.productType == BillingClient.ProductType.SUBS) {
            val offer = productDetails.subscriptionOfferDetails?.firstOrNull() ?: return false
            val offerToken = offer.offerToken ?: return false
            productDetailsParams.setOfferToken(offerToken)
        }

        val billingFlowParams = BillingFlowParams.newBuilder()
            .withAccountId(accountId)
            .setProductDetailsParamsList(listOf(productDetailsParams.build()))
            .build()
        // Запуск страницы оплаты
        val billingResult = billingClient.launchBillingFlow(activity, billingFlowParams)
        // True means only that the purchase screen was started; the outcome of the purchase itself
        // is not known here.
        return when (billingResult.responseCode) {
            BillingClient.BillingResponseCode.OK -> {
                true
            }
            else -> {
                logger.logInfo("Launch billing flow fail! " + billingResult.getResultDescription())
                false
            }
        }
    }

    /**
     * Метод для запроса из Google Play информации об объектах покупки.
     */
    suspend fun queryProductDetails(
        productType: String,
        productIds: List<String>,
        /**
         * @param toConsume true - запрашиваем продукты для потребления,
         * false - запрашиваем продукты для просмотра цен
         */
        toConsume: Boolean = false
    ): CoreResult<Map<String, ProductDetails>> {
        logger.logWarning("Query product details async for $productType, productIds = $productIds")

        // Each requested id becomes one Product entry with the same productType, so products of
        // mixed types need separate calls.
        val productList: ArrayList<QueryProductDetailsParams.Product> =
            ArrayList(productIds.size)
        productIds.forEach {
            val product = QueryProductDetailsParams.Product.newBuilder()
                .setProductType(productType)
                .setProductId(it)
                .build()
            productList.add(product)
        }
        val queryProductDetailsParams =
            QueryProductDetailsParams.newBuilder()
                .setProductList(productList)
                .build()


        val response = billingClient.queryProductDetails(queryProductDetailsParams)
        val result = response.billingResult

        return when (result.responseCode) {
            BillingClient.BillingResponseCode.OK -> {
                val list = response.productDetailsList
                // A null list is treated as an error even when the response code is OK.
                if (list == null) {
                    logger.logWarning("Product list is empty! ${result.getResultDescription()}")
                    CoreResult.Error()
                } else {
                    logger.logWarning("Product list received! $list")
                    // Keys the result by productId; if Play returned the same id twice, the later
                    // entry wins. Ids that Play did not return are simply absent from the map. For
                    // example, asking for a and b when only a exists gives a map with the single
                    // key a.
                    val productDetailsMap = list.associateBy { it.productId }
                    CoreResult.Success(productDetailsMap)
                }
            }
            else -> {
                logger.logInfo("queryProductDetails error ${result.getResultDescription()}")
                // toConsume only chooses which exception type is logged; the ids are joined with
                // ';' for it, so [a, b] becomes "a;b".
                logger.logError(
                    if (toConsume) {
                        BillingException.PurchaseDetailsException(
                            productIds.joinToString(";"),
                            result.debugMessage
                        )
                    } else {
                        BillingException.SkuDetailsException(
                            productIds.joinToString(";"),
                            result.debugMessage
                        )
                    }
                )
                CoreResult.Error()
            }
        }
    }

    /**
     * Метод для получения информации о покупках, которые уже были произведены.
     */
    suspend fun queryPurchases(productType: String): CoreResult<List<Purchase>> {
        logger.logWarning("Query purchases for $productType")
        val queryParams = QueryPurchasesParams.newBuilder()
            .setProductType(productType)
            .build()

        val result = billingClient.queryPurchasesAsync(queryParams)
        val responseCode = result.billingResult.responseCode
        // On OK the purchase list is returned as is, possibly empty; any other code becomes Error
        // after an info log.
        return when (responseCode) {
            BillingClient.BillingResponseCode.OK -> {
                logger.logWarning("Purchases in inventory size = ${result.purchasesList.size}")
                CoreResult.Success(result.purchasesList)
            }
            else -> {
                logger.logInfo("queryPurchases error! ${result.billingResult.getResultDescription()}")
                CoreResult.Error()
            }
        }
    }


}
