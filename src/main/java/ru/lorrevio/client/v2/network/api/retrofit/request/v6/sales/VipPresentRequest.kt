/*
 * Request body for a VIP present, naming the recipient userId, a number of days and a hidden flag.
 */
package ru.lorrevio.client.v2.network.api.retrofit.request.v6.sales

import com.google.gson.annotations.SerializedName

class VipPresentRequest(
    @SerializedName("orderId") val orderId: String,
    @SerializedName("userId") val userId: Long,
    @SerializedName("days") val days: Int,
    @SerializedName("hidden") val hidden: Boolean
)
