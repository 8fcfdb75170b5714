package ru.lorrevio.client.model.api.v6.comments

import ru.lorrevio.client.v2.network.api.data.comments.ICommentActions
import com.google.gson.annotations.SerializedName as JsonName

/**
 * Flags for which actions the current user may take on this comment.
 */
class CommentActions(

    @JsonName("modify")
    override val modify: Boolean,

    @JsonName("delete")
    override val delete: Boolean,

    @JsonName("respond")
    override val respond: Boolean

) : ICommentActions
