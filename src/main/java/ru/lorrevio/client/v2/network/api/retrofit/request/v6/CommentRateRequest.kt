/*
 * Same single-field shape as the delete request: contentId is sent under the key commentId.
 */
package ru.lorrevio.client.v2.network.api.retrofit.request.v6

import com.google.gson.annotations.SerializedName

data class CommentRateRequest(
    @SerializedName("commentId")
    val contentId: String,
) : RetrofitRequestApi6()
