/*
 * Reads and writes the response of ContactsAddToFavMutation. Data wraps one required
 * contactsAddToFav object, and that object carries one required mutationId string. Parsing gathers
 * fields in a loop and raises through missingField when either one is absent, and writing emits
 * the same names in the same order.
 */
package ru.lorrevio.client.api.ql.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.missingField
import com.apollographql.apollo.api.obj
import ru.lorrevio.client.api.ql.ContactsAddToFavMutation

@Suppress("NAME_SHADOWING", "UNUSED_ANONYMOUS_PARAMETER")
object ContactsAddToFavMutation_ResponseAdapter {
  object Data : Adapter<ContactsAddToFavMutation.Data> {
    val selectionNames = listOf("contactsAddToFav")
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ContactsAddToFavMutation.Data {
      var contactsAddToFav: ContactsAddToFavMutation.ContactsAddToFav? = null
      while (true) {
        when (reader.selectName(selectionNames)) {
          // obj() consumes the braces of the nested object, so ContactsAddToFav.fromJson sees only
          // the names inside it.
          0 -> contactsAddToFav =
              ContactsAddToFav.obj().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // A response without contactsAddToFav fails here and builds no Data.
      return ContactsAddToFavMutation.Data(
        contactsAddToFav = contactsAddToFav ?: missingField(reader, "contactsAddToFav")
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ContactsAddToFavMutation.Data) {
      writer.name("contactsAddToFav")
      ContactsAddToFav.obj().toJson(writer, customScalarAdapters, value.contactsAddToFav)
    }
  }

  object ContactsAddToFav : Adapter<ContactsAddToFavMutation.ContactsAddToFav> {
    val selectionNames = listOf("mutationId")
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        ContactsAddToFavMutation.ContactsAddToFav {
      var mutationId: String? = null
      while (true) {
        when (reader.selectName(selectionNames)) {
          // A repeated mutationId name keeps the last value read.
          0 -> mutationId = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return ContactsAddToFavMutation.ContactsAddToFav(
        mutationId = mutationId ?: missingField(reader, "mutationId")
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: ContactsAddToFavMutation.ContactsAddToFav
    ) {
      // The nested object is opened and closed by the obj() wrapper in Data.toJson, so only the
      // pair is written here.
      writer.name("mutationId")
      StringAdapter.toJson(writer, customScalarAdapters, value.mutationId)
    }
  }
}
