/*
 * Describes one comment: a required id, with optional text, type, created and updated timestamps
 * held as strings, author, parent, actions, sticker id and gift.
 */
package ru.lorrevio.client.v2.network.api.data.comments

import ru.lorrevio.client.model.api.v6.comments.CommentActions
import ru.lorrevio.client.model.api.v6.comments.CommentAuthor
import ru.lorrevio.client.model.api.v6.comments.CommentGift
import ru.lorrevio.client.model.api.v6.comments.CommentType
import ru.lorrevio.client.model.api.v6.comments.ParentComment

interface IComment {
    val id: String
    val text: String?
    val type: CommentType?
    val created: String?
    val updated: String?
    val author: CommentAuthor?
    val parentComment: ParentComment?
    val actions: CommentActions?
    val stickerId: Int?
    val gift: CommentGift?

    var likesCount: Int
    val wasEdit: Boolean
    /**
     * Along with likesCount, this is one of only two writable members, so implementations must
     * accept updates from callers; null leaves the liked state unset.
     */
    var likedByMe: Boolean?
}
