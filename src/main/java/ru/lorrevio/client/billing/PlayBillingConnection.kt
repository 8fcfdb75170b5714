/*
 * Lets billing code get a billing client, which may be null, and set or clear callbacks for
 * purchases and purchase errors.
 */
package ru.lorrevio.client.billing

import com.android.billingclient.api.Purchase

interface PlayBillingConnection {
    fun getBillingClient(): GooglePlayBillingClient?

    fun setOnPurchasesListener(onPurchasesListener: ((List<Purchase>) -> Unit)?)

    fun setOnPurchaseErrorListener(onPurchaseErrorListener: ((GooglePlayBillingConnectionRepository.PurchaseError) -> Unit)?)
}
