package ru.lorrevio.client.v2.analytics

import ru.lorrevio.client.v2.analytics.appsflyer.ContentTypeParamValue

/**
 * Interface for analytics endpoints that can log purchases
 */
interface PurchaseAnalyticsEndpoint {
    /**
     * price is a display string while priceValue is the numeric amount; both are sent together.
     */
    data class Product(
            val paymentType: String,
            val price: String,
            val priceValue: Double,
            val currency: String,
            val volume: Long,
            val type: ContentTypeParamValue
    )

    /**
     * Логирование покупок
     *
     * @param product Продукт, который приобретается
     */
    fun trackPurchase(product: Product, purchase: AnalyticsManager.PurchaseInfo?)
}
