/*
 * A total count, a nullable afterCursor string and a nullable list of Comment objects.
 */
package ru.lorrevio.client.v2.network.api.data.comments

import ru.lorrevio.client.model.api.v6.comments.Comment

interface ICommentsList {
    val totalCount: Int
    val afterCursor: String?
    val comments: List<Comment>?
}
