/*
 * Request body naming one comment; Gson writes contentId under the JSON key commentId.
 */
package ru.lorrevio.client.v2.network.api.retrofit.request.v6

import com.google.gson.annotations.SerializedName

data class CommentDeleteRequest(
    @SerializedName("commentId")
    val contentId: String,
) : RetrofitRequestApi6()
