/*
 * Request body for a payment; Gson writes params under the key customParams, and orderId and
 * params may be null.
 */
package ru.lorrevio.client.v2.network.api.retrofit.request.v6.sales

import com.google.gson.annotations.SerializedName

class PaymentV2Request(
    @SerializedName("paymentType") val paymentType: String,
    @SerializedName("orderId") val orderId: String?,
    @SerializedName("customParams") val params: PaymentRequestParams? = null
)
