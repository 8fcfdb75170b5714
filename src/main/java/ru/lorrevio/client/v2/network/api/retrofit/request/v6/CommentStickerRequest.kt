/*
 * Request body pairing a stickerId with a contentId; both JSON keys match the field names.
 */
package ru.lorrevio.client.v2.network.api.retrofit.request.v6

import com.google.gson.annotations.SerializedName

data class CommentStickerRequest(
    @SerializedName("stickerId")
    val stickerId: Int,
    @SerializedName("contentId")
    val contentId: String
) : RetrofitRequestApi6()
