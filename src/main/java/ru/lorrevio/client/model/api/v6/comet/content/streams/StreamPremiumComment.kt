/*
 * Wraps an existing user comment and presents it as premium: id, author, text and user comment
 * type are read from the wrapped comment on every call.
 */
package ru.lorrevio.client.model.api.v6.comet.content.streams

import ru.lorrevio.client.model.api.IStreamComment
import ru.lorrevio.client.model.api.IStreamUserComment
import ru.lorrevio.client.model.api.IStreamUserProfileFull

class StreamPremiumComment(
    private val streamContentComment: IStreamUserComment
) : IStreamUserComment {

    override fun getId(): Int = streamContentComment.id

    override fun getAuthor(): IStreamUserProfileFull = streamContentComment.author

    override fun getText(): String = streamContentComment.text

    override fun getUserCommentType(): String = streamContentComment.userCommentType

    /**
     * This replaces whatever type the wrapped comment reports, so any code that switches on type
     * treats the comment as premium.
     */
    override val type: IStreamComment.CommentType
        get() = IStreamComment.CommentType.TYPE_USER_COMMENT_PREMIUM

    override fun isPremium(): Boolean = true
}
