/*
 * Copies the wanted partner age bounds and the longest allowed age span from the dating section of
 * the response at construction.
 */
package ru.lorrevio.client.v2.network.api.apollo.response.adapter.account

import ru.lorrevio.client.api.ql.AccountLookForAgeRangeQuery
import ru.lorrevio.client.model.api.graphql.account.IAccountLookForAgeRange

class AccountLookForAgeRangeAdapter (data: AccountLookForAgeRangeQuery.Data): IAccountLookForAgeRange {

    /**
     * Values are taken as sent, with no check that from is at most to or that the span fits the
     * maximum.
     */
    override val lookForAgeFrom: Int = data.my.dating.lookForAge.from
    override val lookForAgeTo: Int = data.my.dating.lookForAge.to
    override val lookForAgeRangeMaxLength: Int = data.my.dating.lookForAgeRangeMaxLength
}
