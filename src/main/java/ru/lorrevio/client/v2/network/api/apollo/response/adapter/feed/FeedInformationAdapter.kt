package ru.lorrevio.client.v2.network.api.apollo.response.adapter.feed

import ru.lorrevio.client.api.ql.FeedQuery
import ru.lorrevio.client.model.api.graphql.feed.IFeedInformation
import ru.lorrevio.client.model.api.graphql.feed.Orientation

class FeedInformationAdapter(
        private val data: FeedQuery.Data
) : IFeedInformation {

    override val orientation: Orientation
        get() = Orientation.safeValueOf(data.feed.profile.orientation?.rawValue ?: "")

    override val hasVip: Boolean
        get() = data.feed.hasVip

    override val avatar: String
        get() = data.feed.user.avatar?.photo?.url ?: ""

    override fun toString(): String {
        // hasVip is left out of this text.
        return "FeedInformationAdapter(" +
                "orientation=$orientation, " +
                "avatar=$avatar)"
    }

}
