package ru.lorrevio.client.model.api.v6.comments

import ru.lorrevio.client.v2.network.api.data.comments.IParentComment
import com.google.gson.annotations.SerializedName as JsonName

/**
 * Reference to the comment being replied to, carrying only its id and author name.
 */
class ParentComment(

    @JsonName("commentId")
    override val commentId: String,

    @JsonName("authorName")
    override val authorName: String

) : IParentComment
