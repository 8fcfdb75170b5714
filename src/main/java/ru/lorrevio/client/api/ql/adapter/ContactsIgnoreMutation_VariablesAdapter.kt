/*
 * Writes the usersIds variable as a JSON array with one string per id, in list order. Only the
 * name and array are emitted, so the caller must have opened the variables object.
 */
package ru.lorrevio.client.api.ql.adapter

import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.list
import ru.lorrevio.client.api.ql.ContactsIgnoreMutation

@Suppress("NAME_SHADOWING", "UNUSED_ANONYMOUS_PARAMETER")
object ContactsIgnoreMutation_VariablesAdapter {
  fun writeVariables(
    writer: JsonWriter,
    value: ContactsIgnoreMutation,
    customScalarAdapters: CustomScalarAdapters,
    withDefaultValues: Boolean
  ) {
    writer.name("usersIds")
    StringAdapter.list().toJson(writer, customScalarAdapters,
        value.usersIds)
  }
}
