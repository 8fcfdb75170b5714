package ru.lorrevio.client.model.api.graphql.account.event

import ru.lorrevio.client.model.api.graphql.account.IAccountEncountersVotingLimitQlAdapter

/**
 * Hits notifications
 */
interface IAccountEvents {
    // Account's events
    val events: List<IAccountEvent>

    // Pagination
    val hasNextPage: Boolean

    // Last cursor for the next req
    val lastCursor: String?

    // Metadata
    val metadata: IAccountEncountersVotingLimitQlAdapter?

    // Total counters for notification groups
    val totalCounters: IAccountEventGroupsCounters

    // Unread counters for notification groups
    val unreadCounters: IAccountEventGroupsCounters
}
