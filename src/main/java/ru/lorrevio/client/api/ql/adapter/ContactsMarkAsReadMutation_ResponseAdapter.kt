/*
 * Reads and writes the reply of ContactsMarkAsReadMutation as two nested levels. Data matches the
 * root key contactsMarkAsRead and gives the object under it to the ContactsMarkAsRead adapter
 * through obj(), which opens and closes the braces; that adapter only fills mutationId. Each
 * fromJson gathers matched values into nullable locals and stops at the first result outside its
 * index range. It then builds the object, failing through missingField when a required value never
 * arrived.
 */
package ru.lorrevio.client.api.ql.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.missingField
import com.apollographql.apollo.api.obj
import ru.lorrevio.client.api.ql.ContactsMarkAsReadMutation

/**
 * Reads and writes the response of ContactsMarkAsReadMutation: the contactsMarkAsRead payload holding only its mutationId.
 */
object ContactsMarkAsReadMutation_ResponseAdapter {
    object ContactsMarkAsRead : Adapter<ContactsMarkAsReadMutation.ContactsMarkAsRead> {
        /**
         * Index 0 here is the when arm that fills __mutationId, so the list and the arms must
         * change together.
         */
        val responseNames: List<String> = listOf("mutationId")

        override fun fromJson(
            reader: JsonReader,
            customScalarAdapters: CustomScalarAdapters
        ): ContactsMarkAsReadMutation.ContactsMarkAsRead {
            var __mutationId: String? = null
            // Any duplicate key simply overwrites __mutationId with its later value.
            while (true) {
                when (reader.selectName(responseNames)) {
                    0 -> __mutationId = StringAdapter.fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }
            // An absent mutationId leaves the local null, and missingField throws, since its
            // Nothing return type allows nothing else.
            return ContactsMarkAsReadMutation.ContactsMarkAsRead(
                mutationId = __mutationId ?: missingField(reader, "mutationId")
            )
        }

        override fun toJson(
            writer: JsonWriter,
            customScalarAdapters: CustomScalarAdapters,
            value: ContactsMarkAsReadMutation.ContactsMarkAsRead
        ) {
            // Only the field is written here; obj() at the call site writes the surrounding
            // object.
            writer.name("mutationId")
            StringAdapter.toJson(writer, customScalarAdapters, value.mutationId)
        }
    }

    object Data : Adapter<ContactsMarkAsReadMutation.Data> {
        val responseNames: List<String> = listOf("contactsMarkAsRead")

        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ContactsMarkAsReadMutation.Data {
            var __contactsMarkAsRead: ContactsMarkAsReadMutation.ContactsMarkAsRead? = null
            while (true) {
                when (reader.selectName(responseNames)) {
                    // obj() consumes the braces of the nested object, because
                    // ContactsMarkAsRead.fromJson starts reading at the first name.
                    0 -> __contactsMarkAsRead = ContactsMarkAsRead.obj().fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }
            // A body without contactsMarkAsRead reaches missingField and throws rather than
            // returning Data without a payload.
            return ContactsMarkAsReadMutation.Data(
                contactsMarkAsRead = __contactsMarkAsRead ?: missingField(reader, "contactsMarkAsRead")
            )
        }

        override fun toJson(
            writer: JsonWriter,
            customScalarAdapters: CustomScalarAdapters,
            value: ContactsMarkAsReadMutation.Data
        ) {
            writer.name("contactsMarkAsRead")
            ContactsMarkAsRead.obj().toJson(writer, customScalarAdapters, value.contactsMarkAsRead)
        }
    }
}
