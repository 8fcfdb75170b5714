/*
 * Request body holding an order id and a number of days; as a data class it compares by value.
 */
package ru.lorrevio.client.v2.network.api.retrofit.request.v6.sales

import com.google.gson.annotations.SerializedName

data class VipSubscriptionOrderRequest(
    @SerializedName("orderId") val orderId: String,
    @SerializedName("days") val days: Int
)
