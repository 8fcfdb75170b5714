/*
 * Writes the usersIds variable as a JSON array of strings, in list order, and an empty list gives
 * an empty array. It writes no braces, so the variables object must already be open.
 */
package ru.lorrevio.client.api.ql.adapter

import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.list
import ru.lorrevio.client.api.ql.ContactsAddToFavMutation

@Suppress("NAME_SHADOWING", "UNUSED_ANONYMOUS_PARAMETER")
object ContactsAddToFavMutation_VariablesAdapter {
  fun writeVariables(
    writer: JsonWriter,
    value: ContactsAddToFavMutation,
    customScalarAdapters: CustomScalarAdapters,
    withDefaultValues: Boolean
  ) {
    writer.name("usersIds")
    StringAdapter.list().toJson(writer, customScalarAdapters,
        value.usersIds)
  }
}
