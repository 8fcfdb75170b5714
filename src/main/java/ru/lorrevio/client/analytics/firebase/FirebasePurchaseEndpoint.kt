/*
 * Turns a purchase into a single Firebase "purchase" event. The payment type and product type are
 * mapped to short labels, and a zero price marks a trial. The labels are then sent with volume,
 * currency and price. An unrecognized payment type throws before anything is sent.
 */
package ru.lorrevio.client.analytics.firebase

import javax.inject.Inject
import ru.lorrevio.client.v2.analytics.AnalyticsManager
import ru.lorrevio.client.v2.analytics.appsflyer.ContentTypeParamValue
import ru.lorrevio.client.v2.analytics.PurchaseAnalyticsEndpoint

class FirebasePurchaseEndpoint @Inject constructor() : PurchaseAnalyticsEndpoint {

    override fun trackPurchase(product: PurchaseAnalyticsEndpoint.Product, purchase: AnalyticsManager.PurchaseInfo?) {
        val purchaseMethod = mapPaymentType(product.paymentType)
        // The when is used as a value, so it must cover every product type. Coins and top-ups
        // share the "coins" label.
        val purchaseService = when (product.type) {
            ContentTypeParamValue.CONTENT_TYPE_COINS, ContentTypeParamValue.CONTENT_TYPE_TOPUP -> "coins"
            ContentTypeParamValue.CONTENT_TYPE_GIFTS -> "gifts"
            ContentTypeParamValue.CONTENT_TYPE_FEATURED_PHOTO -> "featured_photo"
            ContentTypeParamValue.CONTENT_TYPE_MAKE_TOP -> "make_top"
            ContentTypeParamValue.CONTENT_TYPE_VIP -> "vip"
            ContentTypeParamValue.CONTENT_TYPE_VIP_GIFT -> "vip_gift"
            ContentTypeParamValue.CONTENT_TYPE_SUPERLIKE -> "superlike"
            ContentTypeParamValue.CONTENT_TYPE_PHOTOLINE -> "photoline"
        }
        // if price is zero - trial purchase
        val purchaseType: String = if (product.priceValue == 0.0) "trial" else "paid"
        // For example, a VIP bought through GooglePlay at price 0.0 sends method "iap", service
        // "vip" and type "trial". Any nonzero price, even 0.01, gives "paid" because the
        // comparison is exact.
        sendPurchaseEvent(
                purchaseMethod,
                purchaseService,
                purchaseType,
                product.volume,
                product.currency,
                product.priceValue
        )
    }

    /**
     * BankCards and SbpNspk both map to "card", so the event cannot tell them apart. Any other
     * string raises IllegalArgumentException, which trackPurchase does not catch.
     */
    private fun mapPaymentType(paymentType: String): String {
        return when (paymentType) {
            "BankCards" -> "card"
            "MobileId" -> "phone"
            "GooglePlay" -> "iap"
            "SbpNspk" -> "card"
            else -> throw IllegalArgumentException("Unknown purchase method type")
        }
    }

    /**
     * volume is a Long and price is a Double, both types that FirebaseEvent keeps in its Bundle.
     */
    private fun sendPurchaseEvent(purchaseMethod: String,
                               purchaseService: String,
                               purchaseType: String,
                               volume: Long,
                               currency: String,
                               price: Double) {
        FirebaseEvent.Builder("purchase")
                .addParam("method", purchaseMethod)
                .addParam("service", purchaseService)
                .addParam("type", purchaseType)
                .addParam("volume", volume)
                .addParam("currency", currency)
                .addParam("value", price)
                .getEvent()
                .send()
    }

}
