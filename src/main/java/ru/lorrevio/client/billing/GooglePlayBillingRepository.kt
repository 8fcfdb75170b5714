/*
 * Contract for reporting purchases, each paired with its product details, and observing the
 * combined outcome as SendPurchasesLiveData.
 */
package ru.lorrevio.client.billing

import com.android.billingclient.api.ProductDetails
import com.android.billingclient.api.Purchase

interface GooglePlayBillingRepository {
    fun sendPurchases(
        purchases: Set<Purchase>,
        productDetailsMap: Map<String, ProductDetails>
    ): SendPurchasesLiveData
}
