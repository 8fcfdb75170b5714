/*
 * Wraps one Google Play Product under the key product; Product holds type, bundle, signature,
 * currency and a Float amount.
 */
package ru.lorrevio.client.v2.network.api.retrofit.request.v6.sales

import com.google.gson.annotations.SerializedName

class GooglePlayPaymentParams(
    @SerializedName("product")
    val product: Product
) {

    override fun toString(): String {
        // Lists the Product fields in the order type, amount, currency, signature, bundle.
        return "GooglePlayPaymentParams type=${product.type}, amount=${product.amount}, currency=${product.currency}, signature=${product.signature}, bundle=${product.bundle}"
    }

    /**
     * The fields are var, so callers can change them after construction and before serialization.
     */
    class Product(
        @SerializedName("type")
        var type: String,

        @SerializedName("bundle")
        var bundle: String,

        @SerializedName("signature")
        var signature: String,

        @SerializedName("currency")
        var currency: String,

        @SerializedName("amount")
        var amount: Float
    )
}
