/*
 * Holds Gson-filled flags saying whether a comment may be modified, deleted or responded to.
 */
package ru.lorrevio.client.model.api.v6.comments

import ru.lorrevio.client.v2.network.api.data.comments.ICommentActions
import com.google.gson.annotations.SerializedName

class CommentActions(

    @SerializedName("modify")
    override val modify: Boolean,

    @SerializedName("delete")
    override val delete: Boolean,

    @SerializedName("respond")
    override val respond: Boolean

) : ICommentActions
