/*
 * Serializes the variables of MyGiftsQuery into the request JSON, writing the optional cursor
 * after only when it is set and always writing limit.
 */
package ru.lorrevio.client.api.ql.adapter

import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.IntAdapter
import com.apollographql.apollo.api.NullableStringAdapter
import com.apollographql.apollo.api.Optional
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.present
import ru.lorrevio.client.api.ql.MyGiftsQuery

@Suppress("NAME_SHADOWING", "UNUSED_ANONYMOUS_PARAMETER", "LocalVariableName", "RemoveRedundantQualifierName", "RedundantExplicitType", "UNCHECKED_CAST")
object MyGiftsQuery_VariablesAdapter {
  fun writeVariables(
    writer: JsonWriter,
    `value`: MyGiftsQuery,
    customScalarAdapters: CustomScalarAdapters,
    withDefaultValues: Boolean,
  ) {
    // Optional.Absent leaves the key out entirely, while Present(null) writes after as null. For
    // example, Absent with a limit of 20 yields only "limit":20 inside the caller's object.
    if (value.after is Optional.Present) {
      writer.name("after")
      NullableStringAdapter.present().toJson(writer, customScalarAdapters, value.after)
    }
    writer.name("limit")
    IntAdapter.toJson(writer, customScalarAdapters, value.limit)
  }
}
