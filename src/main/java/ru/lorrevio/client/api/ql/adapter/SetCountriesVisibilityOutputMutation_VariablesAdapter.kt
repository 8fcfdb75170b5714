/*
 * Serializes the two variables of SetCountriesVisibilityOutputMutation as JSON arrays of integers,
 * visible IDs first and hidden IDs second. IntAdapter.list() writes each element with IntAdapter,
 * so listOf(3, 7) becomes [3,7] and an empty list becomes [].
 */
package ru.lorrevio.client.api.ql.adapter

import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.IntAdapter
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.list
import ru.lorrevio.client.api.ql.SetCountriesVisibilityOutputMutation

@Suppress("NAME_SHADOWING", "UNUSED_ANONYMOUS_PARAMETER")
public object SetCountriesVisibilityOutputMutation_VariablesAdapter {
  public fun serializeVariables(
    writer: JsonWriter,
    `value`: SetCountriesVisibilityOutputMutation,
    customScalarAdapters: CustomScalarAdapters,
    @Suppress("UNUSED_PARAMETER") withDefaultValues: Boolean,
  ) {
    writer.name("visibleCountriesIds")
    IntAdapter.list().toJson(writer, customScalarAdapters,
        value.visibleCountriesIds)
    // Both lists are always written, even when empty, and withDefaultValues does not change this.
    writer.name("hiddenCountriesIds")
    IntAdapter.list().toJson(writer, customScalarAdapters,
        value.hiddenCountriesIds)
  }
}
