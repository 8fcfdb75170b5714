/*
 * Reads and writes the response of ContactsIgnoreMutation. Data holds one required
 * contactsIgnoreContacts object, and that object holds one required mutationId string. Each
 * fromJson loops over the names it knows, skips the others, and raises through missingField after
 * the loop if a required one never appeared. Each toJson writes those names back in the same
 * order.
 */
package ru.lorrevio.client.api.ql.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.missingField
import com.apollographql.apollo.api.obj
import ru.lorrevio.client.api.ql.ContactsIgnoreMutation

@Suppress("NAME_SHADOWING", "UNUSED_ANONYMOUS_PARAMETER")
object ContactsIgnoreMutation_ResponseAdapter {
  object Data : Adapter<ContactsIgnoreMutation.Data> {
    val selectionNames = listOf("contactsIgnoreContacts")
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ContactsIgnoreMutation.Data {
      var contactsIgnoreContacts: ContactsIgnoreMutation.ContactsIgnoreContacts? = null
      while (true) {
        when (reader.selectName(selectionNames)) {
          // obj() handles the nested object's braces around ContactsIgnoreContacts.fromJson.
          0 -> contactsIgnoreContacts =
              ContactsIgnoreContacts.obj().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // A required value is checked only once the whole object has been read, so field order in
      // the JSON does not matter.
      return ContactsIgnoreMutation.Data(
        contactsIgnoreContacts = contactsIgnoreContacts
            ?: missingField(reader, "contactsIgnoreContacts")
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: ContactsIgnoreMutation.Data
    ) {
      writer.name("contactsIgnoreContacts")
      // Braces for the nested object come from the obj() wrapper, not from
      // ContactsIgnoreContacts.toJson.
      ContactsIgnoreContacts.obj().toJson(writer, customScalarAdapters,
          value.contactsIgnoreContacts)
    }
  }

  object ContactsIgnoreContacts : Adapter<ContactsIgnoreMutation.ContactsIgnoreContacts> {
    val selectionNames = listOf("mutationId")
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        ContactsIgnoreMutation.ContactsIgnoreContacts {
      var mutationId: String? = null
      while (true) {
        when (reader.selectName(selectionNames)) {
          // If mutationId appears more than once, the last value wins.
          0 -> mutationId = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return ContactsIgnoreMutation.ContactsIgnoreContacts(
        mutationId = mutationId ?: missingField(reader, "mutationId")
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: ContactsIgnoreMutation.ContactsIgnoreContacts
    ) {
      // Writes the pair into the object that the obj() wrapper in Data.toJson has opened.
      writer.name("mutationId")
      StringAdapter.toJson(writer, customScalarAdapters, value.mutationId)
    }
  }
}
