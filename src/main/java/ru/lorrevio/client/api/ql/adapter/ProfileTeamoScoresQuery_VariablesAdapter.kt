/*
 * Writes the variables of ProfileTeamoScoresQuery as JSON, which here is one "userId" entry
 * emitted as a string. The withDefaultValues flag is accepted but not read.
 */
package ru.lorrevio.client.api.ql.adapter

import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonWriter
import ru.lorrevio.client.api.ql.ProfileTeamoScoresQuery

@Suppress("NAME_SHADOWING", "UNUSED_ANONYMOUS_PARAMETER")
public object ProfileTeamoScoresQuery_VariablesAdapter {
  public fun serializeVariables(
    writer: JsonWriter,
    `value`: ProfileTeamoScoresQuery,
    customScalarAdapters: CustomScalarAdapters,
    @Suppress("UNUSED_PARAMETER") withDefaultValues: Boolean,
  ) {
    // The key must match the variable name declared by the query, because GraphQL binds variable
    // values by name.
    writer.name("userId")
    StringAdapter.toJson(writer, customScalarAdapters, value.userId)
  }
}
