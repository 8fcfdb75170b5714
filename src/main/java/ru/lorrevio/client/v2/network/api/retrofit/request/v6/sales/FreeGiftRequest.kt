/*
 * Describes a free gift to send; the properties userId and sourceScreen go out as toUserId and
 * screen, and text may be null.
 */
package ru.lorrevio.client.v2.network.api.retrofit.request.v6.sales

import com.google.gson.annotations.SerializedName

class FreeGiftRequest(
    @SerializedName("toUserId")
    val userId: Long,

    @SerializedName("giftId")
    val giftId: Int,

    @SerializedName("text")
    val text: String?,

    @SerializedName("isAnonymous")
    val isAnonymous: Boolean,

    @SerializedName("screen")
    val sourceScreen: String
)
