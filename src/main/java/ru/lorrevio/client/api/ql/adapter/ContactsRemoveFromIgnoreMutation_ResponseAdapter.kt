/*
 * Converts the JSON response of the remove-from-ignore mutation to its Kotlin types and back. Data
 * reads the top-level contactsRemoveFromIgnore key and passes its nested object to
 * ContactsRemoveFromIgnore, which reads the mutationId string inside. Each reader fills a nullable
 * local, loops until selectName has no further listed key, then calls missingField if the key
 * never appeared. Writing follows the same nesting, with obj() adding the braces of the inner
 * object.
 */
package ru.lorrevio.client.api.ql.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.missingField
import com.apollographql.apollo.api.obj
import ru.lorrevio.client.api.ql.ContactsRemoveFromIgnoreMutation

object ContactsRemoveFromIgnoreMutation_ResponseAdapter {
    // ContactsRemoveFromIgnore
    object ContactsRemoveFromIgnore : Adapter<ContactsRemoveFromIgnoreMutation.ContactsRemoveFromIgnore> {
        /**
         * The when below depends on positions in this list: selectName returns 0 when the next key
         * is mutationId.
         */
        val responseNames: List<String> = listOf("mutationId")

        override fun fromJson(
            reader: JsonReader,
            customScalarAdapters: CustomScalarAdapters
        ): ContactsRemoveFromIgnoreMutation.ContactsRemoveFromIgnore {
            // Stays null until the key is seen, so a response that lacks mutationId is caught by
            // the check after the loop.
            var __mutationId: String? = null
            while (true) {
                when (reader.selectName(responseNames)) {
                    0 -> __mutationId = StringAdapter.fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }
            // missingField throws, so the constructor below is reached only after a value was
            // read.
            if (__mutationId == null) {
                missingField(reader, "mutationId")
            }
            return ContactsRemoveFromIgnoreMutation.ContactsRemoveFromIgnore(
                mutationId = __mutationId
            )
        }

        /**
         * Writes only the key and its value; the surrounding braces come from the obj() wrapper
         * that Data applies.
         */
        override fun toJson(
            writer: JsonWriter,
            customScalarAdapters: CustomScalarAdapters,
            value: ContactsRemoveFromIgnoreMutation.ContactsRemoveFromIgnore
        ) {
            writer.name("mutationId")
            StringAdapter.toJson(writer, customScalarAdapters, value.mutationId)
        }
    }

    // Data
    object Data : Adapter<ContactsRemoveFromIgnoreMutation.Data> {
        val responseNames: List<String> = listOf("contactsRemoveFromIgnore")

        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ContactsRemoveFromIgnoreMutation.Data {
            var __contactsRemoveFromIgnore: ContactsRemoveFromIgnoreMutation.ContactsRemoveFromIgnore? = null
            while (true) {
                when (reader.selectName(responseNames)) {
                    // obj() opens the nested JSON object before this adapter reads its fields and
                    // closes it afterwards, so the inner adapter sees only the field names.
                    0 -> __contactsRemoveFromIgnore = ContactsRemoveFromIgnore.obj().fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }
            if (__contactsRemoveFromIgnore == null) {
                missingField(reader, "contactsRemoveFromIgnore")
            }
            return ContactsRemoveFromIgnoreMutation.Data(
                contactsRemoveFromIgnore = __contactsRemoveFromIgnore
            )
        }

        override fun toJson(
            writer: JsonWriter,
            customScalarAdapters: CustomScalarAdapters,
            value: ContactsRemoveFromIgnoreMutation.Data
        ) {
            writer.name("contactsRemoveFromIgnore")
            ContactsRemoveFromIgnore.obj().toJson(writer, customScalarAdapters, value.contactsRemoveFromIgnore)
        }
    }
}
