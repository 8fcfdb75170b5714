package ru.lorrevio.client.model.api.v6.comet.content.streams

import ru.lorrevio.client.model.api.IStreamComment
import ru.lorrevio.client.model.api.IStreamUserComment
import ru.lorrevio.client.model.api.IStreamUserProfileFull

/**
 * Wraps a user comment and forwards all fields, overriding only the type and the premium flag.
 */
class StreamPremiumComment(
    private val streamContentComment: IStreamUserComment
) : IStreamUserComment {

    override val id: Int
        get() = streamContentComment.id

    override val author: IStreamUserProfileFull
        get() = streamContentComment.author

    override val text: String
        get() = streamContentComment.text

    override val userCommentType: String
        get() = streamContentComment.userCommentType

    /**
     * Always the premium type, whatever the wrapped comment reports.
     */
    override val type: IStreamComment.CommentType
        get() = IStreamComment.CommentType.TYPE_USER_COMMENT_PREMIUM

    override val isPremium: Boolean
        get() = true
}
