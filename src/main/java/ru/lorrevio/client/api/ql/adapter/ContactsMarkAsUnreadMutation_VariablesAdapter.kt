package ru.lorrevio.client.api.ql.adapter

import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.list
import ru.lorrevio.client.api.ql.ContactsMarkAsUnreadMutation

/**
 * Writes the contactIds variable of ContactsMarkAsUnreadMutation; an empty list is sent as an empty array.
 */
object ContactsMarkAsUnreadMutation_VariablesAdapter {
    fun writeVariables(
        writer: JsonWriter,
        value: ContactsMarkAsUnreadMutation,
        customScalarAdapters: CustomScalarAdapters,
        withDefaultValues: Boolean
    ) {
        writer.name("contactIds")
        StringAdapter.list().toJson(writer, customScalarAdapters, value.contactIds)
    }
}
