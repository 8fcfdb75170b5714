/*
 * Kotlin extensions over Play Billing types. The price getters branch on product type:
 * subscription prices come from the first pricing phase of the first offer, one-time prices from
 * oneTimePurchaseOfferDetails. Other helpers return a purchase's first sku, summarise a
 * BillingResult and set the account id on a flow builder. JvmName fixes the class name that Java
 * callers use.
 */
@file:JvmName("BillingExtensionKt")

package ru.lorrevio.client.billing

import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingClient.BillingResponseCode
import com.android.billingclient.api.BillingFlowParams
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.ProductDetails
import com.android.billingclient.api.Purchase

/**
 * Any product type other than SUBS or INAPP throws IllegalStateException, and INAPP with null
 * one-time details throws NullPointerException.
 */
fun ProductDetails.getPriceCurrencyCode2(): String {
    return when (productType) {
        BillingClient.ProductType.SUBS -> {

            getSubscriptionPricingPhase().priceCurrencyCode
        }

        BillingClient.ProductType.INAPP -> {
            oneTimePurchaseOfferDetails!!.priceCurrencyCode
        }

        else -> error("Wrong product type! $productType")
    }

}

fun ProductDetails.getFormattedPrice2(): String {
    return when (productType) {
        BillingClient.ProductType.SUBS -> {

            getSubscriptionPricingPhase().formattedPrice
        }

        BillingClient.ProductType.INAPP -> {
            oneTimePurchaseOfferDetails!!.formattedPrice
        }

        else -> error("Wrong product type! $productType")
    }
}

/**
 * The amount is in micros, so 1_990_000 means 1.99 in the product's currency.
 */
fun ProductDetails.getPriceAmountMicros2(): Long {
    return when (productType) {
        BillingClient.ProductType.SUBS -> {

            getSubscriptionPricingPhase().priceAmountMicros
        }

        BillingClient.ProductType.INAPP -> {
            oneTimePurchaseOfferDetails!!.priceAmountMicros
        }

        else -> error("Wrong product type! $productType")
    }
}


fun ProductDetails.getSubscriptionPricingPhase(): ProductDetails.PricingPhase {

    if (productType != BillingClient.ProductType.SUBS) {
        error("Wrong product type! $productType")
    }

    // first() throws NoSuchElementException on an empty offer list, while an empty phase list or
    // null offers ends in error().
    return subscriptionOfferDetails?.let { it.first().pricingPhases.pricingPhaseList.firstOrNull() }
        ?: error("Subs offers details unavailable $subscriptionOfferDetails")

}

fun Purchase.getSku(): String {
    // Only the first sku is returned, and an empty list throws IndexOutOfBoundsException.
    return skus[0]
}

fun BillingResult.getResultDescription(): String {
    // For example, response code 3 with message "x" gives "NOT OK[3]: 'x'".
    return (if (responseCode == BillingResponseCode.OK) "OK" else "NOT OK[$responseCode]") + ": '$debugMessage'"
}

/**
 * Returns the same builder, so calls can be chained.
 */
fun BillingFlowParams.Builder.withAccountId(id: String): BillingFlowParams.Builder {
    setObfuscatedAccountId(id)
    return this
}
