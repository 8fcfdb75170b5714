/*
 * Describes a fixed GraphQL query for the current account's balance, VIP flag, new-message count
 * and two sets of hit counters, in the form an Apollo client runs. The client sends the document
 * text, the root field is built from the shared selections, and the response adapter turns the
 * reply into the nested data classes below.
 */
package ru.lorrevio.client.api.ql

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Query
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.obj
import ru.lorrevio.client.api.ql.adapter.AccountCountersQuery_ResponseAdapter
import ru.lorrevio.client.api.ql.selections.AccountCountersQuerySelections

class AccountCountersQuery : Query<AccountCountersQuery.Data> {
    companion object {
        /**
         * The text has no variables, so hitCounters always asks for the MONTH period; changing a
         * selected field here needs the selections and the response adapter changed to match.
         */
        fun operationDocument(): String =
            "query AccountCountersQuery { my { balance vip messenger { listsCounters { all { newMessagesCount } } } hitList { newHitsCounters { all visits likes favorites } hitCounters(period: MONTH) { all visits likes favorites } } } }"
    }

    override fun id(): String = "60882ce51ed967217d3051ddb446a26ad8200cbcb4f98d5fc34c97248782f86f"

    override fun name(): String = "AccountCountersQuery"

    override fun document(): String = operationDocument()

    override fun rootField(): CompiledField = CompiledField.Builder("data", ru.lorrevio.client.api.ql.type.Query.type)
        .selections(AccountCountersQuerySelections.rootSelections)
        .build()

    override fun adapter(): Adapter<Data> = AccountCountersQuery_ResponseAdapter.Data.obj()

    override fun serializeVariables(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        withDefaultValues: Boolean,
    ) {
        // No variables.
    }

    /**
     * With no variables every instance describes the same request, so any two compare equal, and
     * hashCode comes from the class to stay consistent with that.
     */
    override fun equals(other: Any?): Boolean = other is AccountCountersQuery

    override fun hashCode(): Int = AccountCountersQuery::class.hashCode()

    data class Data(
        val my: My,
    ) : Query.Data

    data class My(
        val balance: Double,
        val vip: Boolean,
        val messenger: Messenger,
        val hitList: HitList,
    )

    data class Messenger(
        val listsCounters: ListsCounters,
    )

    data class ListsCounters(
        val all: All,
    )

    data class All(
        val newMessagesCount: Int,
    )

    data class HitList(
        val newHitsCounters: NewHitsCounters,
        val hitCounters: HitCounters,
    )

    /**
     * This has the same four fields as HitCounters but is filled from newHitsCounters, while
     * HitCounters is filled from hitCounters(period: MONTH).
     */
    data class NewHitsCounters(
        val all: Int,
        val visits: Int,
        val likes: Int,
        val favorites: Int,
    )

    data class HitCounters(
        val all: Int,
        val visits: Int,
        val likes: Int,
        val favorites: Int,
    )
}
