/*
 * Holds hit counts per group, taken from either the new-hits or the total-hits block. Both
 * constructors copy the same four fields and rename favorites to favourites.
 */
package ru.lorrevio.client.v2.network.api.apollo.response.adapter.account.event

import ru.lorrevio.client.api.ql.HitListNewQuery
import ru.lorrevio.client.model.api.graphql.account.event.IAccountEventGroupsCounters

class AccountEventGroupsCounters(
    override val all: Int,
    override val visits: Int,
    override val likes: Int,
    override val favourites: Int,
) : IAccountEventGroupsCounters {

    constructor(data: HitListNewQuery.NewHitsCounters) : this(
        all = data.all,
        visits = data.visits,
        likes = data.likes,
        favourites = data.favorites,
    )

    constructor(data: HitListNewQuery.HitCounters) : this(
        all = data.all,
        visits = data.visits,
        likes = data.likes,
        favourites = data.favorites,
    )

    override fun toString(): String {
        // The bracket compares all with the sum of the parts, so 5 with 2+1+1 prints [5 == 4].
        // Nothing here makes the two equal.
        return "AccountQlCounters: $all=$visits+$likes+$favourites (ALL=VISITS+LIKE+FAVS)" +
                " [$all == ${visits + likes + favourites}]"
    }
}
