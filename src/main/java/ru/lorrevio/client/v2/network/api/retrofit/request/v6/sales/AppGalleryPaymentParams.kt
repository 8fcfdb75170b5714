/*
 * Carries the purchase token, product id and an optional subscription id, null by default, for an
 * AppGallery payment.
 */
package ru.lorrevio.client.v2.network.api.retrofit.request.v6.sales

import com.google.gson.annotations.SerializedName

class AppGalleryPaymentParams(
    @SerializedName("purchaseToken")
    val purchaseToken: String,

    @SerializedName("productId")
    val productId: String,

    @SerializedName("subscriptionId")
    val subscriptionId: String? = null
) {

    /**
     * Builds the text from productId and purchaseToken only; subscriptionId does not appear.
     */
    override fun toString(): String {
        return "AppGalleryPaymentParams for product $productId, token=$purchaseToken"
    }
}
