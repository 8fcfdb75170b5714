/*
 * Refers to a parent comment by its id and author name.
 */
package ru.lorrevio.client.v2.network.api.data.comments

interface IParentComment {
    val commentId: String
    val authorName: String
}
