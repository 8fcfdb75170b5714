/*
 * Reads and writes the JSON response of the contacts-removal mutation. The outer Data adapter
 * expects a contactsRemoveContacts key and delegates its object to ContactsRemoveContacts through
 * obj(), which handles the object's braces. The inner adapter reads only mutationId. Both read
 * steps throw through missingField when their key is absent, and toJson writes the same two-level
 * shape back.
 */
package ru.lorrevio.client.api.ql.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.missingField
import com.apollographql.apollo.api.obj
import ru.lorrevio.client.api.ql.ContactsRemoveMutation

object ContactsRemoveMutation_ResponseAdapter {
    // ContactsRemoveContacts
    object ContactsRemoveContacts : Adapter<ContactsRemoveMutation.ContactsRemoveContacts> {
        /**
         * selectName reports the position of the matched key in this list, so 0 stands for
         * mutationId in the when below.
         */
        val responseNames: List<String> = listOf("mutationId")

        override fun fromJson(
            reader: JsonReader,
            customScalarAdapters: CustomScalarAdapters
        ): ContactsRemoveMutation.ContactsRemoveContacts {
            // Null here means the key has not been read yet; the check after the loop turns that
            // into an error.
            var __mutationId: String? = null
            while (true) {
                when (reader.selectName(responseNames)) {
                    0 -> __mutationId = StringAdapter.fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }
            // Reaching the return requires mutationId to have been read, because missingField
            // throws.
            if (__mutationId == null) {
                missingField(reader, "mutationId")
            }
            return ContactsRemoveMutation.ContactsRemoveContacts(
                mutationId = __mutationId
            )
        }

        /**
         * Emits the key and value only. The caller's obj() wrapper opens and closes the object
         * around them.
         */
        override fun toJson(
            writer: JsonWriter,
            customScalarAdapters: CustomScalarAdapters,
            value: ContactsRemoveMutation.ContactsRemoveContacts
        ) {
            writer.name("mutationId")
            StringAdapter.toJson(writer, customScalarAdapters, value.mutationId)
        }
    }

    // Data
    object Data : Adapter<ContactsRemoveMutation.Data> {
        val responseNames: List<String> = listOf("contactsRemoveContacts")

        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ContactsRemoveMutation.Data {
            var __contactsRemoveContacts: ContactsRemoveMutation.ContactsRemoveContacts? = null
            while (true) {
                when (reader.selectName(responseNames)) {
                    // The nested object is parsed by the inner adapter inside braces that obj()
                    // opens and closes.
                    0 -> __contactsRemoveContacts = ContactsRemoveContacts.obj().fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }
            if (__contactsRemoveContacts == null) {
                missingField(reader, "contactsRemoveContacts")
            }
            return ContactsRemoveMutation.Data(
                contactsRemoveContacts = __contactsRemoveContacts
            )
        }

        override fun toJson(
            writer: JsonWriter,
            customScalarAdapters: CustomScalarAdapters,
            value: ContactsRemoveMutation.Data
        ) {
            writer.name("contactsRemoveContacts")
            // Delegates through obj() so the inner fields are written inside their own JSON object
            // under the key above.
            ContactsRemoveContacts.obj().toJson(writer, customScalarAdapters, value.contactsRemoveContacts)
        }
    }
}
