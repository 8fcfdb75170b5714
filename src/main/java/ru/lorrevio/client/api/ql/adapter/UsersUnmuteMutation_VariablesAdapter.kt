/*
 * Writes the mutation's one variable, usersIds, under that key as a JSON array of strings. An
 * empty list is written as [].
 */
package ru.lorrevio.client.api.ql.adapter

import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.list
import ru.lorrevio.client.api.ql.UsersUnmuteMutation

@Suppress("NAME_SHADOWING", "UNUSED_ANONYMOUS_PARAMETER")
public object UsersUnmuteMutation_VariablesAdapter {
  public fun writeVariables(
    writer: JsonWriter,
    `value`: UsersUnmuteMutation,
    customScalarAdapters: CustomScalarAdapters,
    withDefaultValues: Boolean
  ) {
    writer.name("usersIds")
    // StringAdapter.list() writes each element through StringAdapter, keeping list order.
    StringAdapter.list().toJson(writer, customScalarAdapters, value.usersIds)
  }
}
