/*
 * Describes a GraphQL query with no variables that reads one integer nested under my, messenger
 * and limits. The nested data classes mirror that path from the root, and the response adapter
 * turns the reply into them. The companion's query() supplies the document text, and rootField()
 * pairs the root type with the generated selections.
 */
package ru.lorrevio.client.api.ql

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Query
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.obj

import ru.lorrevio.client.api.ql.adapter.VipDailyMaxContactsQuery_ResponseAdapter
import ru.lorrevio.client.api.ql.selections.VipDailyMaxContactsQuerySelections

class VipDailyMaxContactsQuery : Query<VipDailyMaxContactsQuery.Data> {
    override fun adapter(): Adapter<Data> = VipDailyMaxContactsQuery_ResponseAdapter.Data.obj()

    override fun document(): String {
        return query()
    }

    /**
     * The query has no variables, so any two instances count as equal and share one hash.
     */
    override fun equals(other: Any?): Boolean {
        return other != null && other::class == this::class
    }

    override fun hashCode(): Int {
        return this::class.hashCode()
    }

    /**
     * A fixed operation id, returned as is for every instance.
     */
    override fun id(): String = "d23ffd8af309e7ef6192d9b94244591cca3a59dae68ecf39b4d4985ed98f41f6"

    override fun name(): String = "VipDailyMaxContacts"

    override fun rootField(): CompiledField {
        return CompiledField.Builder(name = "data", type = ru.lorrevio.client.api.ql.type.Query.type).selections(selections = VipDailyMaxContactsQuerySelections.mySelections).build()
    }

    /**
     * Writes nothing, because the query declares no variables.
     */
    override fun serializeVariables(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        withDefaultValues: Boolean,
    ): Unit = Unit

    /**
     * Each class holds one non-null field, so all four levels must be present in the reply.
     */
    data class Data (
        val my: My,
    ) : Query.Data

    data class My (
        val messenger: Messenger,
    )

    data class Messenger (
        val limits: Limits,
    )

    data class Limits (
        val vipDailyMaxContacts: Int,
    )

    companion object {
        /**
         * Returns the GraphQL document of this query.
         */
        fun query(): String {
            return "query VipDailyMaxContacts { my { messenger { limits { vipDailyMaxContacts } } } }"
        }
    }
}
