/*
 * Writes ContactQuery's only variable as a userId name and string value. It opens no object
 * itself, so the caller must have begun the variables object first.
 */
package ru.lorrevio.client.api.ql.adapter

import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonWriter
import ru.lorrevio.client.api.ql.ContactQuery

@Suppress("NAME_SHADOWING", "UNUSED_ANONYMOUS_PARAMETER")
object ContactQuery_VariablesAdapter {
  fun writeVariables(
    writer: JsonWriter,
    value: ContactQuery,
    customScalarAdapters: CustomScalarAdapters,
    withDefaultValues: Boolean
  ) {
    writer.name("userId")
    StringAdapter.toJson(writer, customScalarAdapters, value.userId)
  }
}
