/*
 * Three Boolean flags named delete, modify and respond, one per comment action.
 */
package ru.lorrevio.client.v2.network.api.data.comments

interface ICommentActions {
    val delete: Boolean
    val modify: Boolean
    val respond: Boolean
}
