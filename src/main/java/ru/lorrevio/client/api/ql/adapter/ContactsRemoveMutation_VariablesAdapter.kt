/*
 * Writes this mutation's single variable as usersIds, serialising the list as a JSON array of
 * strings through StringAdapter.list().
 */
package ru.lorrevio.client.api.ql.adapter

import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.list
import ru.lorrevio.client.api.ql.ContactsRemoveMutation

object ContactsRemoveMutation_VariablesAdapter {
    fun writeVariables(
        writer: JsonWriter,
        value: ContactsRemoveMutation,
        customScalarAdapters: CustomScalarAdapters,
        withDefaultValues: Boolean
    ) {
        writer.name("usersIds")
        StringAdapter.list().toJson(writer, customScalarAdapters, value.usersIds)
    }
}
