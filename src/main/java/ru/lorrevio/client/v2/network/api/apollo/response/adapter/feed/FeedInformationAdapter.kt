/*
 * Wraps a feed query result as IFeedInformation, reading the user's dating orientation, VIP flag
 * and small square avatar URL from data.my on each call rather than caching them.
 */
package ru.lorrevio.client.v2.network.api.apollo.response.adapter.feed

import ru.lorrevio.client.api.ql.FeedQuery
import ru.lorrevio.client.model.api.graphql.feed.IFeedInformation
import ru.lorrevio.client.model.api.graphql.feed.Orientation

class FeedInformationAdapter(
        private val data: FeedQuery.Data
) : IFeedInformation {

    /**
     * A null orientation reaches Orientation.safeValueOf as an empty string.
     */
    override fun getOrientation(): Orientation =
        Orientation.safeValueOf(data.my.dating.orientation?.rawValue ?: "")

    override fun getHasVip(): Boolean =
        data.my.vip

    /**
     * Gives an empty string when there is no default photo or no URLs.
     */
    override fun getAvatar(): String =
        data.my.photos.default?.urls?.squareSmall ?: ""

    override fun toString(): String {
        return "FeedInformationAdapter(" +
                "orientation=${getOrientation()}, " +
                "avatar=${getAvatar()})"
    }

}
