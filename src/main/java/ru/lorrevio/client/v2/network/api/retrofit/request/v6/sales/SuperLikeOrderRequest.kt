/*
 * Request body for a super-like order, combining an order id, tariff, target user, numeric photo
 * id and a source code.
 */
package ru.lorrevio.client.v2.network.api.retrofit.request.v6.sales

import com.google.gson.annotations.SerializedName

class SuperLikeOrderRequest(
    @SerializedName("orderId") val orderId: String,
    @SerializedName("tariff") val tariff: Int,
    @SerializedName("userId") val userId: Long,
    @SerializedName("photoId") val photoId: Long,
    @SerializedName("source") val source: Int
)
