/*
 * Deserializes one comment from JSON into an IComment, with its author, its content as text,
 * sticker or gift, its parent comment and its timestamps. likesCount and likedByMe are declared
 * var, so a holder can change them after parsing.
 */
package ru.lorrevio.client.v2.network.api.retrofit.response.v6.photo

import ru.lorrevio.client.model.api.v6.comments.CommentActions
import ru.lorrevio.client.model.api.v6.comments.CommentAuthor
import ru.lorrevio.client.model.api.v6.comments.CommentGift
import ru.lorrevio.client.model.api.v6.comments.CommentType
import ru.lorrevio.client.model.api.v6.comments.ParentComment
import ru.lorrevio.client.v2.network.api.data.comments.IComment
import ru.lorrevio.client.v2.network.api.retrofit.response.v6.RetrofitResponseApi6

import com.google.gson.annotations.SerializedName

class CommentResponse(
        @SerializedName("id") override val id: String,
        @SerializedName("author") override val author: CommentAuthor?,
        @SerializedName("type") override val type: CommentType?,
        @SerializedName("likesCount") override var likesCount: Int,
        @SerializedName("likedByMe") override var likedByMe: Boolean?,
        @SerializedName("text") override val text: String?,
        @SerializedName("stickerId") override val stickerId: Int?,
        @SerializedName("gift") override val gift: CommentGift?,
        @SerializedName("actions") override val actions: CommentActions?,
        @SerializedName("parentComment") override val parentComment: ParentComment?,
        @SerializedName("created") override val created: String?,
        @SerializedName("updated") override val updated: String?) : IComment, RetrofitResponseApi6() {

    /**
     * Compares the raw timestamp strings, not parsed dates. Two identical values or two nulls give
     * false, and one null with the other set gives true.
     */
    override val wasEdit: Boolean
        get() = created != updated
}
