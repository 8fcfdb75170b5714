package ru.lorrevio.client.v2.network.api.apollo.response.adapter.account

import ru.lorrevio.client.api.ql.AccountCountersQuery
import ru.lorrevio.client.model.api.graphql.account.event.IAccountCounters
import ru.lorrevio.client.model.api.graphql.account.event.IAccountEventGroupsCounters

/**
 * Implementation of [IAccountCounters] with data from [AccountCountersQuery.Data]
 */
class AccountCountersAdapter(data: AccountCountersQuery.Data) : IAccountCounters {

    /**
     * Groups one set of event counters, where all is expected to equal visits plus likes plus
     * favourites.
     */
    data class AccountEventGroupsCounters(
            override val all: Int,
            override val visits: Int,
            override val likes: Int,
            override val favourites: Int
    ) : IAccountEventGroupsCounters {
        /**
         * Prints both the server total and the computed sum so a mismatch shows up in logs, for
         * example 10 against 9.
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

    init {
        // Unread counts come from newHits, while totals come from hits.
        data.my.eventCounters.newHits.let {
            _unread = AccountEventGroupsCounters(it.all, it.visits, it.likes, it.favorites)
        }
        data.my.eventCounters.hits.let {
            _total = AccountEventGroupsCounters(it.all, it.visits, it.likes, it.favorites)
        }
        // Everything is copied once here, so later changes to data are not seen.
        _balance = data.my.balance
        _vip = data.my.vip

        _messagesCount = data.my.messages.inbox.summary.count
    }

    /**
     * Narrowed to Float, which can lose precision for large balances.
     */
    override fun getBalance(): Float {
        return _balance.toFloat()
    }

    override fun getTotalCounters(): IAccountEventGroupsCounters {
        return _total
    }

    override fun getUnreadCounters(): IAccountEventGroupsCounters {
        return _unread
    }

    override fun getUnreadMessages(): Int {
        return _messagesCount
    }

    override fun isVip(): Boolean {
        return _vip
    }
}
