package ru.lorrevio.client.model.api.v6.comments

import ru.lorrevio.client.v2.network.api.data.comments.IComment
import com.google.gson.annotations.SerializedName as JsonName

/**
 * Comment as parsed from JSON; likesCount and likedByMe are mutable so a like can be applied
 * locally.
 */
class Comment(

    @JsonName("id")
    override val id: String,

    @JsonName("author")
    override val author: CommentAuthor?,

    @JsonName("type")
    override val type: CommentType?,

    @JsonName("likesCount")
    override var likesCount: Int,

    @JsonName("likedByMe")
    override var likedByMe: Boolean?,

    @JsonName("text")
    override val text: String?,

    @JsonName("stickerId")
    override val stickerId: Int?,

    @JsonName("gift")
    override val gift: CommentGift?,

    @JsonName("actions")
    override val actions: CommentActions?,

    @JsonName("parentComment")
    override val parentComment: ParentComment?,

    @JsonName("created")
    override val created: String?,

    @JsonName("updated")
    override val updated: String?

) : IComment {

    /**
     * Any difference between the two timestamp strings counts as edited, including one being null
     * and the other not.
     */
    override val wasEdit: Boolean
        get() = created != updated

}
