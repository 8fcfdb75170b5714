/*
 * Snapshots the account's hit-list counters, balance, VIP flag and unread message count from an
 * AccountCountersQuery response. Every value is copied into private fields in init, and the
 * getters only return them, so later reads never touch the response again.
 */
package ru.lorrevio.client.v2.network.api.apollo.response.adapter.account

import ru.lorrevio.client.api.ql.AccountCountersQuery
import ru.lorrevio.client.model.api.graphql.account.event.IAccountCounters
import ru.lorrevio.client.model.api.graphql.account.event.IAccountEventGroupsCounters

/**
 * Implementation of [IAccountCounters] with data from [AccountCountersQuery.Data]
 */
class AccountCountersAdapter(data: AccountCountersQuery.Data) : IAccountCounters {

    data class AccountEventGroupsCounters(
            override val all: Int,
            override val visits: Int,
            override val likes: Int,
            override val favourites: Int
    ) : IAccountEventGroupsCounters {
        /**
         * Prints the sum check for logs, e.g. all=10, visits=4, likes=5, favourites=1 gives
         * "10=4+5+1 (ALL=VISITS+LIKE+FAVS) [10 == 10]".
         */
        override fun toString(): String {
            return "AccountQlCounters: " +
                    "${all}=${visits}+${likes}+${favourites}" +
                    " (ALL=VISITS+LIKE+FAVS)" +
                    " [${all} == ${visits + likes + favourites}]"
        }
    }

    private val _unread: IAccountEventGroupsCounters
    private val _total: IAccountEventGroupsCounters
    private val _balance: Double
    private val _vip: Boolean
    private val _messagesCount: Int

    /**
     * New-hit counters become the unread group and hit counters the total group; the response
     * spells the last one favorites.
     */
    init {
        data.my.hitList.newHitsCounters.let {
            _unread = AccountEventGroupsCounters(it.all, it.visits, it.likes, it.favorites)
        }
        data.my.hitList.hitCounters.let {
            _total = AccountEventGroupsCounters(it.all, it.visits, it.likes, it.favorites)
        }
        _balance = data.my.balance
        _vip = data.my.vip

        // Only the new-message count of the "all" messenger list is taken.
        _messagesCount = data.my.messenger.listsCounters.all.newMessagesCount
    }

    /**
     * Stored as Double but narrowed to Float on each read, so large or fine-grained balances can
     * lose precision.
     */
    override val balance: Float get() {
        return _balance.toFloat()
    }

    override val totalCounters: IAccountEventGroupsCounters get() {
        return _total
    }

    override val unreadCounters: IAccountEventGroupsCounters get() {
        return _unread
    }

    override val unreadMessages: Int get() {
        return _messagesCount
    }

    override val isVip: Boolean get() {
        return _vip
    }
}
