/*
 * Request body pairing comment text with a contentId, each serialized under its own field name.
 */
package ru.lorrevio.client.v2.network.api.retrofit.request.v6

import com.google.gson.annotations.SerializedName

data class CommentTextRequest(
    @SerializedName("text")
    val text: String,
    @SerializedName("contentId")
    val contentId: String
) : RetrofitRequestApi6()
