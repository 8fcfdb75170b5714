/*
 * Request body carrying a comment's new text; Gson writes contentId under the key commentId, and
 * newText keeps its own name.
 */
package ru.lorrevio.client.v2.network.api.retrofit.request.v6

import com.google.gson.annotations.SerializedName

data class CommentEditRequest(
    @SerializedName("commentId")
    val contentId: String,
    @SerializedName("newText")
    val newText: String,
) : RetrofitRequestApi6()
