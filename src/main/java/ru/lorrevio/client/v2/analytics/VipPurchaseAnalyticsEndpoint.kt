/*
 * Receives VIP purchase data; the currency and price may be null.
 */
package ru.lorrevio.client.v2.analytics

interface VipPurchaseAnalyticsEndpoint {
    fun trackVipPurchase(numItems: Int, currency: String?, price: Long?)
}
