/*
 * Same fields and JSON keys as SuperLikeOrderRequest, except photoId is a String, so Gson writes
 * it as a JSON string.
 */
package ru.lorrevio.client.v2.network.api.retrofit.request.v6.sales

import com.google.gson.annotations.SerializedName

class SuperLikeOrderWithoutPhotoRequest(
    @SerializedName("orderId") val orderId: String,
    @SerializedName("tariff") val tariff: Int,
    @SerializedName("userId") val userId: Long,
    @SerializedName("photoId") val photoId: String,
    @SerializedName("source") val source: Int
)
