package ru.lorrevio.client.model.api.graphql.account.event

/**
 * Account counters for all and unread notifications, messages and balance (in coins)
 */
interface IAccountCounters {
    // Amount of total coins
    val balance: Float

    // Total counters for notification groups
    val totalCounters: IAccountEventGroupsCounters

    // Unread counters for notification groups
    val unreadCounters: IAccountEventGroupsCounters

    // Amount of unread messages
    val unreadMessages: Int

    // Returns true if user has VIP
    val isVip: Boolean
}
