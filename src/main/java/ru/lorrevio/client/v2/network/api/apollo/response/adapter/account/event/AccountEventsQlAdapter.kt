/*
 * Turns the account block of a hit-list query into one page of events. The new and total counters
 * and the voting metadata are built from the same data, and the paging values are copied. All of
 * this is computed once, at construction.
 */
package ru.lorrevio.client.v2.network.api.apollo.response.adapter.account.event

import ru.lorrevio.client.api.ql.HitListNewQuery
import ru.lorrevio.client.model.api.graphql.account.IAccountEncountersVotingLimitQlAdapter
import ru.lorrevio.client.model.api.graphql.account.event.IAccountEvent
import ru.lorrevio.client.model.api.graphql.account.event.IAccountEventGroupsCounters
import ru.lorrevio.client.model.api.graphql.account.event.IAccountEvents

class AccountEventsQlAdapter(my: HitListNewQuery.My) : IAccountEvents {

    /**
     * Null nodes are dropped before wrapping, so events can be shorter than the raw node list.
     */
    override val events: List<IAccountEvent> =
        my.hitList.hits.nodes.filterNotNull().map { AccountEventQlAdapter(it) }

    override val unreadCounters: IAccountEventGroupsCounters =
        AccountEventGroupsCounters(my.hitList.newHitsCounters)

    override val totalCounters: IAccountEventGroupsCounters =
        AccountEventGroupsCounters(my.hitList.hitCounters)

    override val metadata: IAccountEncountersVotingLimitQlAdapter =
        AccountEncountersVotingLimitQlAdapter(my)

    override val lastCursor: String = my.hitList.hits.pageInfo.endCursor

    override val hasNextPage: Boolean = my.hitList.hits.pageInfo.hasNextPage
}
