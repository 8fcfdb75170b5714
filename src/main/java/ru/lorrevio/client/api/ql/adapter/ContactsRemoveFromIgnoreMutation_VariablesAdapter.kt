/*
 * Writes the mutation's variables as one usersIds key whose value is a JSON array, each element
 * written by StringAdapter through list(); the name goes first so the array is placed under it.
 */
package ru.lorrevio.client.api.ql.adapter

import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.list
import ru.lorrevio.client.api.ql.ContactsRemoveFromIgnoreMutation

object ContactsRemoveFromIgnoreMutation_VariablesAdapter {
    fun writeVariables(
        writer: JsonWriter,
        value: ContactsRemoveFromIgnoreMutation,
        customScalarAdapters: CustomScalarAdapters,
        withDefaultValues: Boolean
    ) {
        writer.name("usersIds")
        StringAdapter.list().toJson(writer, customScalarAdapters, value.usersIds)
    }
}
