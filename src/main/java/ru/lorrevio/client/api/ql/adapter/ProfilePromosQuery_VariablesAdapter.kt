/*
 * Writes the single "userId" variable of a ProfilePromosQuery into the JSON request as a string
 * under that key.
 */
package ru.lorrevio.client.api.ql.adapter

import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonWriter
import ru.lorrevio.client.api.ql.ProfilePromosQuery

object ProfilePromosQuery_VariablesAdapter {
  fun writeVariables(
    writer: JsonWriter,
    `value`: ProfilePromosQuery,
    customScalarAdapters: CustomScalarAdapters,
    withDefaultValues: Boolean,
  ) {
    writer.name("userId")
    StringAdapter.toJson(writer, customScalarAdapters, value.userId)
  }
}
