/*
 * Feed data: a non-null avatar string, an Orientation value and a VIP flag.
 */
package ru.lorrevio.client.model.api.graphql.feed

interface IFeedInformation {

    fun getAvatar(): String

    fun getOrientation(): Orientation

    fun getHasVip(): Boolean

}
