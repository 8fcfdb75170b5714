/*
 * Converts the JSON reply of ContactsMarkAllAsReadMutation to and from its two Kotlin classes.
 * Data reads the single root key contactsMarkAllAsRead and passes the nested object to the
 * ContactsMarkAllAsRead adapter through obj(), which handles the braces, so the inner adapter sees
 * only mutationId. Both readers keep values in nullable locals while they match names, then build
 * the result. toJson writes the same keys back.
 */
package ru.lorrevio.client.api.ql.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.missingField
import com.apollographql.apollo.api.obj
import ru.lorrevio.client.api.ql.ContactsMarkAllAsReadMutation

/**
 * Reads and writes the response of ContactsMarkAllAsReadMutation: the contactsMarkAllAsRead payload holding only its mutationId.
 */
object ContactsMarkAllAsReadMutation_ResponseAdapter {
    object ContactsMarkAllAsRead : Adapter<ContactsMarkAllAsReadMutation.ContactsMarkAllAsRead> {
        /**
         * A name's position in this list is its branch number in fromJson. "mutationId" is index
         * 0, so reordering the list without also changing the when arms would send values to the
         * wrong field.
         */
        val responseNames: List<String> = listOf("mutationId")

        override fun fromJson(
            reader: JsonReader,
            customScalarAdapters: CustomScalarAdapters
        ): ContactsMarkAllAsReadMutation.ContactsMarkAllAsRead {
            var __mutationId: String? = null
            // Repeats until selectName gives anything other than 0, which ends the loop. If
            // mutationId appears twice, the later value overwrites the earlier one.
            while (true) {
                when (reader.selectName(responseNames)) {
                    0 -> __mutationId = StringAdapter.fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }
            // missingField returns Nothing, so it can only throw. A payload without mutationId
            // fails here instead of yielding an object with a null id.
            return ContactsMarkAllAsReadMutation.ContactsMarkAllAsRead(
                mutationId = __mutationId ?: missingField(reader, "mutationId")
            )
        }

        override fun toJson(
            writer: JsonWriter,
            customScalarAdapters: CustomScalarAdapters,
            value: ContactsMarkAllAsReadMutation.ContactsMarkAllAsRead
        ) {
            // Writes only the name and the value; the enclosing braces come from the obj() wrapper
            // in Data.
            writer.name("mutationId")
            StringAdapter.toJson(writer, customScalarAdapters, value.mutationId)
        }
    }

    object Data : Adapter<ContactsMarkAllAsReadMutation.Data> {
        val responseNames: List<String> = listOf("contactsMarkAllAsRead")

        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ContactsMarkAllAsReadMutation.Data {
            var __contactsMarkAllAsRead: ContactsMarkAllAsReadMutation.ContactsMarkAllAsRead? = null
            while (true) {
                when (reader.selectName(responseNames)) {
                    // This adapter's fromJson holds no beginObject call, so obj() supplies the
                    // opening and closing of the nested object around it.
                    0 -> __contactsMarkAllAsRead = ContactsMarkAllAsRead.obj().fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }
            return ContactsMarkAllAsReadMutation.Data(
                contactsMarkAllAsRead = __contactsMarkAllAsRead ?: missingField(reader, "contactsMarkAllAsRead")
            )
        }

        override fun toJson(
            writer: JsonWriter,
            customScalarAdapters: CustomScalarAdapters,
            value: ContactsMarkAllAsReadMutation.Data
        ) {
            writer.name("contactsMarkAllAsRead")
            ContactsMarkAllAsRead.obj().toJson(writer, customScalarAdapters, value.contactsMarkAllAsRead)
        }
    }
}
