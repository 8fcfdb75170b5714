/*
 * Defines a GraphQL query with no variables that reads the current account's stored dating age
 * range and the maximum allowed length of that range. The Apollo runtime sends the text from
 * document() and decodes the JSON response through adapter() into the nested Data, My, Dating and
 * LookForAge classes. rootField() gives the runtime the compiled selection tree, starting at the
 * root Query type.
 */
package ru.lorrevio.client.api.ql

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Query
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.obj
import ru.lorrevio.client.api.ql.adapter.AccountLookForAgeRangeQuery_ResponseAdapter
import ru.lorrevio.client.api.ql.selections.AccountLookForAgeRangeQuerySelections

class AccountLookForAgeRangeQuery : Query<AccountLookForAgeRangeQuery.Data> {
    data class Data(
        val my: My,
    ) : Query.Data

    data class My(
        val dating: Dating,
    )

    /**
     * lookForAge holds the stored bounds, for example from 25 to 35. lookForAgeRangeMaxLength is a
     * separate Int sent by the server, and nothing in this class checks the bounds against it.
     */
    data class Dating(
        val lookForAge: LookForAge,
        val lookForAgeRangeMaxLength: Int,
    )

    data class LookForAge(
        val from: Int,
        val to: Int,
    )

    override fun adapter(): Adapter<Data> = AccountLookForAgeRangeQuery_ResponseAdapter.Data.obj()

    override fun document(): String = QUERY_TEXT

    override fun hashCode(): Int = this::class.hashCode()

    /**
     * Equality and hashing depend only on the class, because with no variables any two instances
     * describe the same request.
     */
    override fun equals(other: Any?): Boolean = other != null && other::class == this::class

    override fun id(): String = OPERATION_ID

    override fun name(): String = OPERATION_NAME

    override fun rootField(): CompiledField =
        CompiledField.Builder(
            name = "data",
            type = ru.lorrevio.client.api.ql.type.Query.type
        ).selections(AccountLookForAgeRangeQuerySelections.rootSelections)
        .build()

    /**
     * Left empty because the query declares no variables, so withDefaultValues has nothing to act
     * on.
     */
    override fun serializeVariables(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        withDefaultValues: Boolean,
    ) {
    }

    companion object {
        const val OPERATION_ID: String = "af3811340a8c13da9e82e0149a41c60c7e057ec3ae5c1ee60caef23770bba498"

        const val OPERATION_NAME: String = "AccountLookForAgeRange"

        val QUERY_TEXT: String
            get() = "query AccountLookForAgeRange { my { dating { lookForAge { from to } lookForAgeRangeMaxLength } } }"
    }
}
