/*
 * Defines a GraphQL query with no variables that loads the account's survey results, each with its
 * id, title, description and points. The runtime sends the text from document(), tags the request
 * with id() and name(), and decodes the response with adapter() into Data, My, Teamo and
 * SurveyResult. rootField() hands the runtime the compiled selections for the root Query type.
 */
package ru.lorrevio.client.api.ql

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Query
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.obj
import ru.lorrevio.client.api.ql.adapter.AccountTeamoScoresQuery_ResponseAdapter
import ru.lorrevio.client.api.ql.selections.AccountTeamoScoresQuerySelections

class AccountTeamoScoresQuery : Query<AccountTeamoScoresQuery.Data> {
    data class Data(
        val my: My,
    ) : Query.Data

    /**
     * Both teamo and its surveyResults may be null, so "no results" can arrive in two shapes
     * besides an empty list, and callers must handle all three.
     */
    data class My(
        val teamo: Teamo?,
    )

    data class Teamo(
        val surveyResults: List<SurveyResult>?,
    )

    data class SurveyResult(
        val id: Int,
        val description: String,
        val points: Int,
        val title: String,
    )

    override fun adapter(): Adapter<Data> = AccountTeamoScoresQuery_ResponseAdapter.Data.obj()

    override fun document(): String = QUERY_TEXT

    override fun hashCode(): Int = this::class.hashCode()

    /**
     * Class-only equality holds because the query has no variables.
     */
    override fun equals(other: Any?): Boolean = other != null && other::class == this::class

    override fun id(): String = OPERATION_ID

    override fun name(): String = OPERATION_NAME

    override fun rootField(): CompiledField =
        CompiledField.Builder(
            name = "data",
            type = ru.lorrevio.client.api.ql.type.Query.type
        ).selections(AccountTeamoScoresQuerySelections.__mySelections)
        .build()

    override fun serializeVariables(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        withDefaultValues: Boolean,
    ) {
    }

    companion object {
        const val OPERATION_ID: String = "a6944b1c9b52f1a60e4f7250a274209ca8b19d00d07d2ebc96dac69a769846d0"

        const val OPERATION_NAME: String = "AccountTeamoScoresQuery"

        /**
         * The getter returns a constant literal, so every call yields the same text that
         * document() sends.
         */
        val QUERY_TEXT: String
            get() = "query AccountTeamoScoresQuery { my { teamo { surveyResults { id description points title } } } }"
    }
}
