/*
 * Writes the one variable of the contactsRemoveFromFav mutation, usersIds, as a JSON array of
 * strings.
 */
package ru.lorrevio.client.api.ql.adapter

import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.list
import ru.lorrevio.client.api.ql.ContactsRemoveFromFavMutation

/**
 * @see ru.lorrevio.client.api.ql.ContactsRemoveFromFavMutation
 */
internal object ContactsRemoveFromFavMutation_VariablesAdapter {
  internal fun writeVariables(
    writer: JsonWriter,
    `value`: ContactsRemoveFromFavMutation,
    customScalarAdapters: CustomScalarAdapters,
    withDefaultValues: Boolean
  ) {
    // usersIds is written on every call, with no Optional check and whatever the value of
    // withDefaultValues.
    writer.name("usersIds")
    StringAdapter.list().toJson(writer, customScalarAdapters, value.usersIds)
  }
}
