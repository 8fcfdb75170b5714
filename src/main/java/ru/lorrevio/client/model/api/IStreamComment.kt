/*
 * Contract for stream feed items, each reporting which of the comment kinds below it is.
 */
package ru.lorrevio.client.model.api

interface IStreamComment {

    val type: CommentType

    enum class CommentType{
        TYPE_USER_COMMENT,
        TYPE_USER_COMMENT_PREMIUM,
        TYPE_VIEWERS_INFO,
        TYPE_RULES_MESSAGE,
        TYPE_GIFT,
        TYPE_BUY_GIFT_MESSAGE,
    }
}
