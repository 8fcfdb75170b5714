/*
 * Deserializes a list of comments along with totalCount and the afterCursor string. The comments
 * list may be null, while afterCursor is declared non-null.
 */
package ru.lorrevio.client.v2.network.api.retrofit.response.v6.photo

import ru.lorrevio.client.model.api.v6.comments.Comment
import ru.lorrevio.client.v2.network.api.data.comments.ICommentsList
import ru.lorrevio.client.v2.network.api.retrofit.response.v6.RetrofitResponseApi6

import com.google.gson.annotations.SerializedName

class CommentsResponse(
        @SerializedName("comments") override val comments: List<Comment>?,
        @SerializedName("totalCount") override val totalCount: Int,
        @SerializedName("afterCursor") override val afterCursor: String) : ICommentsList, RetrofitResponseApi6()
