/*
 * Declares the GraphQL mutation that sends two lists of country ids, visibleCountriesIds and
 * hiddenCountriesIds, and reads back only the mutationId of the result.
 * SetCountriesVisibilityOutputMutation_VariablesAdapter writes both lists from this instance, the
 * response adapter parses the reply into Data, and rootField starts from the schema's Mutation
 * root rather than Query.
 */
package ru.lorrevio.client.api.ql

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Mutation
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.obj
import ru.lorrevio.client.api.ql.adapter.SetCountriesVisibilityOutputMutation_ResponseAdapter
import ru.lorrevio.client.api.ql.adapter.SetCountriesVisibilityOutputMutation_VariablesAdapter
import ru.lorrevio.client.api.ql.selections.SetCountriesVisibilityOutputMutationSelections

/**
 * Shows and hides visited countries of the travel atlas on the profile.
 */
public data class SetCountriesVisibilityOutputMutation(
  public val visibleCountriesIds: List<Int>,
  public val hiddenCountriesIds: List<Int>,
) : Mutation<SetCountriesVisibilityOutputMutation.Data> {
  public override fun id(): String = OPERATION_ID

  public override fun document(): String = OPERATION_DOCUMENT

  public override fun name(): String = OPERATION_NAME

  public override fun serializeVariables(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    withDefaultValues: Boolean,
  ) {
    // The document declares both variables as [Int!]!, and the Kotlin List<Int> types already rule
    // out a null list or a null element on this side.
    SetCountriesVisibilityOutputMutation_VariablesAdapter.serializeVariables(writer, this, customScalarAdapters, withDefaultValues)
  }

  public override fun adapter(): Adapter<Data> = SetCountriesVisibilityOutputMutation_ResponseAdapter.Data.obj()

  public override fun rootField(): CompiledField = CompiledField.Builder(
    name = "data",
    type = ru.lorrevio.client.api.ql.type.Mutation.type
  )
  .selections(selections = SetCountriesVisibilityOutputMutationSelections.selections)
  .build()

  /**
   * Data carries only the mutation payload, and that payload is non-nullable here.
   */
  public data class Data(
    public val visitedCountriesSetCountriesVisibility: VisitedCountriesSetCountriesVisibility,
  ) : Mutation.Data

  public data class VisitedCountriesSetCountriesVisibility(
    public val mutationId: String,
  )

  public companion object {
    /**
     * The document declares visibleCountriesIds first but passes hiddenCountriesIds first to the
     * field. GraphQL matches arguments by name, so the two orders need not agree.
     */
    public const val OPERATION_ID: String =
        "d2e22839d11d10dfc7b513d3618390593607c0cd7d601890578c27970adbda9b"

    /**
     * The minified query text; OPERATION_ID is its SHA-256 hash.
     */
    public val OPERATION_DOCUMENT: String
      get() = "mutation SetCountriesVisibilityOutput(${'$'}visibleCountriesIds: [Int!]!, ${'$'}hiddenCountriesIds: [Int!]!) { visitedCountriesSetCountriesVisibility(hiddenCountriesIds: ${'$'}hiddenCountriesIds, visibleCountriesIds: ${'$'}visibleCountriesIds) { mutationId } }"

    public const val OPERATION_NAME: String = "SetCountriesVisibilityOutput"
  }
}
