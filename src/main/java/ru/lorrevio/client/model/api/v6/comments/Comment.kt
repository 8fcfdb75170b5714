/*
 * Holds one comment, filled by Gson and exposed through IComment, with its author, gift, actions
 * and parent as nested models. likesCount and likedByMe are var, so they can change after parsing
 * while the rest stays fixed.
 */
package ru.lorrevio.client.model.api.v6.comments

import ru.lorrevio.client.v2.network.api.data.comments.IComment
import com.google.gson.annotations.SerializedName

class Comment(

    @SerializedName("id")
    override val id: String,

    @SerializedName("author")
    override val author: CommentAuthor?,

    @SerializedName("type")
    override val type: CommentType?,

    @SerializedName("likesCount")
    override var likesCount: Int,

    @SerializedName("likedByMe")
    override var likedByMe: Boolean?,

    @SerializedName("text")
    override val text: String?,

    @SerializedName("stickerId")
    override val stickerId: Int?,

    @SerializedName("gift")
    override val gift: CommentGift?,

    @SerializedName("actions")
    override val actions: CommentActions?,

    @SerializedName("parentComment")
    override val parentComment: ParentComment?,

    @SerializedName("created")
    override val created: String?,

    @SerializedName("updated")
    override val updated: String?

) : IComment {

    /**
     * Compares the two timestamp strings as plain text. Two nulls count as not edited, and one
     * null against a value counts as edited.
     */
    override val wasEdit: Boolean
        get() = created != updated

}
