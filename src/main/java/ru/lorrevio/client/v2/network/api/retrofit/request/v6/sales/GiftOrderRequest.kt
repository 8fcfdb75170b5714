/*
 * Describes a gift tied to orderId; unlike FreeGiftRequest, userId, giftImageId, hidden and
 * sourceScreen keep their own names as keys, and text may be null.
 */
package ru.lorrevio.client.v2.network.api.retrofit.request.v6.sales

import com.google.gson.annotations.SerializedName

class GiftOrderRequest(
    @SerializedName("orderId")
    val orderId: String,

    @SerializedName("userId")
    val userId: Long,

    @SerializedName("giftImageId")
    val giftImageId: Int,

    @SerializedName("text")
    val text: String?,

    @SerializedName("hidden")
    val hidden: Boolean,

    @SerializedName("sourceScreen")
    val sourceScreen: String
)
