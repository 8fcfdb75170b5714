/*
 * Reads the daily VIP contact limit from the query data once, at construction.
 */
package ru.lorrevio.client.v2.network.api.apollo.response.adapter.settings

import ru.lorrevio.client.api.ql.VipDailyMaxContactsQuery
import ru.lorrevio.client.model.api.graphql.settings.IVipDailyMaxContacts

class VipDailyMaxContactsAdapter(
    private val data: VipDailyMaxContactsQuery.Data
) : IVipDailyMaxContacts {
    override val count: Int = data.my.messenger.limits.vipDailyMaxContacts

    /**
     * Prints only the count, not the wrapped query data.
     */
    override fun toString(): String {
        return "VipDailyMaxContactsAdapter(count=$count)"
    }
}
