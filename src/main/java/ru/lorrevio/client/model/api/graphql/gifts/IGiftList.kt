/*
 * Describes one page of gifts with the total, a next-page flag, the last cursor and an optional
 * present.
 */
package ru.lorrevio.client.model.api.graphql.gifts

interface IGiftList {

    val hasNextPage: Boolean
    val total: Int
    val gifts: List<IGift>
    val lastCursor:String?
    val present: IVipPresent?
}
