package ru.lorrevio.client.model.api.v6.comments

import ru.lorrevio.client.model.api.v6.Profile
import ru.lorrevio.client.v2.network.api.data.comments.ICommentGift
import com.google.gson.annotations.SerializedName as JsonName

/**
 * Gift attached to a comment; every field is non-null, so the gift payload must supply them all.
 */
class CommentGift(

    @JsonName("id")
    override val id: Int,

    @JsonName("profileIdTo")
    override val profileIdTo: Int,

    @JsonName("text")
    override val text: String,

    @JsonName("type")
    override val type: String,

    @JsonName("imgHref")
    override val imgHref: String,

    @JsonName("authorProfile")
    override val authorProfile: Profile,

    @JsonName("hitId")
    override val hitId: Int,

    @JsonName("canRemove")
    override val canRemove: Boolean,

    @JsonName("isPaid")
    override val isPaid: Boolean

) : ICommentGift
