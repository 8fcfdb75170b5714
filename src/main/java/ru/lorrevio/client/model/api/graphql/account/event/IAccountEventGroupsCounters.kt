package ru.lorrevio.client.model.api.graphql.account.event

/**
 * Per-group notification counts; the same shape serves both total and unread counters.
 */
interface IAccountEventGroupsCounters {
    // Amount of all notifications
    val all: Int
    // Amount of visits notifications
    val visits: Int
    // Amount of likes notifications
    val likes: Int
    // Amount of favourites notifications
    val favourites: Int
}
