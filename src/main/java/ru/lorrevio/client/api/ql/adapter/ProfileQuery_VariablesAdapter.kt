/*
 * Writes the two variables of a ProfileQuery into the JSON request, first "userId" as a string and
 * then "hitType" as an integer.
 */
package ru.lorrevio.client.api.ql.adapter

import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.IntAdapter
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonWriter
import ru.lorrevio.client.api.ql.ProfileQuery

object ProfileQuery_VariablesAdapter {
  fun writeVariables(
    writer: JsonWriter,
    `value`: ProfileQuery,
    customScalarAdapters: CustomScalarAdapters,
    withDefaultValues: Boolean,
  ) {
    writer.name("userId")
    StringAdapter.toJson(writer, customScalarAdapters, value.userId)
    writer.name("hitType")
    // IntAdapter writes hitType as a plain JSON number.
    IntAdapter.toJson(writer, customScalarAdapters, value.hitType)
  }
}
