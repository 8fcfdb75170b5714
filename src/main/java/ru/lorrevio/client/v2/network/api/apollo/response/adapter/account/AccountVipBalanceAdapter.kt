/*
 * Serves age, name, id, VIP flag and balance from an AccountVipBalanceQuery response, reading it
 * on every access.
 */
package ru.lorrevio.client.v2.network.api.apollo.response.adapter.account

import ru.lorrevio.client.api.ql.AccountVipBalanceQuery
import ru.lorrevio.client.model.api.graphql.account.IAccountVipBalance

class AccountVipBalanceAdapter(private val data: AccountVipBalanceQuery.Data): IAccountVipBalance {

    override val age: Int get() = data.my.profile.age

    override val name: String get() = data.my.profile.name

    /**
     * The id arrives as a string; a non-numeric value yields 0.
     */
    override val userId: Long get() = data.my.id.toLongOrNull() ?: 0

    override val vip: Boolean get() = data.my.vip

    override val balance: Double get() = data.my.balance
}
