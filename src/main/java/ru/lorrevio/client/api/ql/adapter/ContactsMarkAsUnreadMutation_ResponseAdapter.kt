/*
 * Parses and writes the reply of ContactsMarkAsUnreadMutation. The outer Data adapter looks only
 * for contactsMarkAsUnread and hands its object, wrapped by obj() for the braces, to the
 * ContactsMarkAsUnread adapter, which looks only for mutationId. Values wait in nullable locals
 * until the name loop ends, and then every required one is checked with missingField. toJson walks
 * the same two levels in the opposite direction, writing the name before the value at each step.
 */
package ru.lorrevio.client.api.ql.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.missingField
import com.apollographql.apollo.api.obj
import ru.lorrevio.client.api.ql.ContactsMarkAsUnreadMutation

/**
 * Reads and writes the response of ContactsMarkAsUnreadMutation: the contactsMarkAsUnread payload holding only its mutationId.
 */
object ContactsMarkAsUnreadMutation_ResponseAdapter {
    object ContactsMarkAsUnread : Adapter<ContactsMarkAsUnreadMutation.ContactsMarkAsUnread> {
        /**
         * The single name sits at index 0, which is the only branch that assigns __mutationId.
         */
        val responseNames: List<String> = listOf("mutationId")

        override fun fromJson(
            reader: JsonReader,
            customScalarAdapters: CustomScalarAdapters
        ): ContactsMarkAsUnreadMutation.ContactsMarkAsUnread {
            var __mutationId: String? = null
            // Runs until selectName returns something other than 0; a repeated key keeps its last
            // value.
            while (true) {
                when (reader.selectName(responseNames)) {
                    0 -> __mutationId = StringAdapter.fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }
            // missingField has return type Nothing, so a missing mutationId ends parsing with an
            // exception here.
            return ContactsMarkAsUnreadMutation.ContactsMarkAsUnread(
                mutationId = __mutationId ?: missingField(reader, "mutationId")
            )
        }

        override fun toJson(
            writer: JsonWriter,
            customScalarAdapters: CustomScalarAdapters,
            value: ContactsMarkAsUnreadMutation.ContactsMarkAsUnread
        ) {
            // The object braces around this field are written by obj() in Data.toJson, not here.
            writer.name("mutationId")
            StringAdapter.toJson(writer, customScalarAdapters, value.mutationId)
        }
    }

    object Data : Adapter<ContactsMarkAsUnreadMutation.Data> {
        val responseNames: List<String> = listOf("contactsMarkAsUnread")

        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ContactsMarkAsUnreadMutation.Data {
            var __contactsMarkAsUnread: ContactsMarkAsUnreadMutation.ContactsMarkAsUnread? = null
            while (true) {
                when (reader.selectName(responseNames)) {
                    // Without obj() the inner adapter would begin at the brace rather than at its
                    // first name, because its own fromJson never opens the object.
                    0 -> __contactsMarkAsUnread = ContactsMarkAsUnread.obj().fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }
            // A missing payload fails the whole Data through missingField; there is no partial
            // result.
            return ContactsMarkAsUnreadMutation.Data(
                contactsMarkAsUnread = __contactsMarkAsUnread ?: missingField(reader, "contactsMarkAsUnread")
            )
        }

        override fun toJson(
            writer: JsonWriter,
            customScalarAdapters: CustomScalarAdapters,
            value: ContactsMarkAsUnreadMutation.Data
        ) {
            writer.name("contactsMarkAsUnread")
            // Delegates to the inner adapter through obj(), so the payload is written as a nested
            // JSON object.
            ContactsMarkAsUnread.obj().toJson(writer, customScalarAdapters, value.contactsMarkAsUnread)
        }
    }
}
