/*
 * Holds a Gson-filled reference to the comment replied to, carrying only its id and its author's
 * name.
 */
package ru.lorrevio.client.model.api.v6.comments

import ru.lorrevio.client.v2.network.api.data.comments.IParentComment
import com.google.gson.annotations.SerializedName

class ParentComment(

    @SerializedName("commentId")
    override val commentId: String,

    @SerializedName("authorName")
    override val authorName: String

) : IParentComment
