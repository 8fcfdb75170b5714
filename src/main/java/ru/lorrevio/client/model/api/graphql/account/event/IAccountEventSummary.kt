package ru.lorrevio.client.model.api.graphql.account.event

/**
 * Pairs total and unread counts per event group.
 */
interface IAccountEventSummary {
    // Returns total amount of events by type
    val total: IAccountEventGroupsCounters

    // Returns unread amount of events by type
    val unread: IAccountEventGroupsCounters
}
