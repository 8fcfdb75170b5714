package ru.lorrevio.client.api.ql.adapter

import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.list
import ru.lorrevio.client.api.ql.ContactsMarkAsReadMutation

/**
 * Writes the contactIds variable of ContactsMarkAsReadMutation; an empty list is sent as an empty array.
 */
object ContactsMarkAsReadMutation_VariablesAdapter {
    fun writeVariables(
        writer: JsonWriter,
        value: ContactsMarkAsReadMutation,
        customScalarAdapters: CustomScalarAdapters,
        withDefaultValues: Boolean
    ) {
        writer.name("contactIds")
        StringAdapter.list().toJson(writer, customScalarAdapters, value.contactIds)
    }
}
