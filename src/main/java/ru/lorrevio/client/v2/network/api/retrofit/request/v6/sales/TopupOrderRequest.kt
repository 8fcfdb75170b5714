/*
 * Request body pairing an order id with a coin count; as a data class it compares by value.
 */
package ru.lorrevio.client.v2.network.api.retrofit.request.v6.sales

import com.google.gson.annotations.SerializedName

data class TopupOrderRequest(
    @SerializedName("orderId") val orderId: String,
    @SerializedName("coins") val coins: Int
)
