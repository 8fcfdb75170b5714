/*
 * A page of IHitListItem entries, with a next-page flag and a nullable last cursor.
 */
package ru.lorrevio.client.model.api.graphql.hitlist

interface IHitList {

    fun getItems(): List<IHitListItem>
    fun getHasNextPage(): Boolean
    fun getLastCursor(): String?
    fun getNotWatched(): Int
    fun getPeriod(): String

}
