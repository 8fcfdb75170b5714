/*
 * Holds a gift attached to a comment, filled by Gson and exposed through ICommentGift. It carries
 * the gift's image reference, the recipient profile id, the full sender Profile, and flags for
 * whether it can be removed and whether it is paid.
 */
package ru.lorrevio.client.model.api.v6.comments

import ru.lorrevio.client.model.api.v6.Profile
import ru.lorrevio.client.v2.network.api.data.comments.ICommentGift
import com.google.gson.annotations.SerializedName

class CommentGift(

    @SerializedName("id")
    override val id: Int,

    @SerializedName("profileIdTo")
    override val profileIdTo: Int,

    @SerializedName("text")
    override val text: String,

    @SerializedName("type")
    override val type: String,

    @SerializedName("imgHref")
    override val imgHref: String,

    @SerializedName("authorProfile")
    override val authorProfile: Profile,

    @SerializedName("hitId")
    override val hitId: Int,

    @SerializedName("canRemove")
    override val canRemove: Boolean,

    @SerializedName("isPaid")
    override val isPaid: Boolean

) : ICommentGift
