/*
 * Reads and writes the response of the contactsRemoveFromFav mutation. Data holds a single
 * contactsRemoveFromFav object, and that object holds a mutationId string. Each fromJson loops
 * over its object's keys with selectName, stores the value of its one known key, and builds the
 * model after the loop, calling missingField if that key never appeared. The nested object passes
 * through obj(), which wraps the inner adapter's reads and writes in the object's braces.
 */
package ru.lorrevio.client.api.ql.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.missingField
import com.apollographql.apollo.api.obj
import ru.lorrevio.client.api.ql.ContactsRemoveFromFavMutation

/**
 * @see ru.lorrevio.client.api.ql.ContactsRemoveFromFavMutation
 */
internal object ContactsRemoveFromFavMutation_ResponseAdapter {
  /**
   * @see ru.lorrevio.client.api.ql.ContactsRemoveFromFavMutation.Data
   */
  internal object Data : Adapter<ContactsRemoveFromFavMutation.Data> {
    private val responseNames: List<String> = listOf(
      "contactsRemoveFromFav"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ContactsRemoveFromFavMutation.Data {
      var _contactsRemoveFromFav: ContactsRemoveFromFavMutation.ContactsRemoveFromFav? = null

      // Only index 0 is kept, and any other result from selectName ends the loop.
      while (true) {
        when (reader.selectName(responseNames)) {
          0 -> _contactsRemoveFromFav = ContactsRemoveFromFavMutation_ResponseAdapter.ContactsRemoveFromFav.obj().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // If the payload had no contactsRemoveFromFav key, the local is still null and missingField
      // fails the read.
      return ContactsRemoveFromFavMutation.Data(
        contactsRemoveFromFav = _contactsRemoveFromFav ?: missingField(reader, "contactsRemoveFromFav")
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, `value`: ContactsRemoveFromFavMutation.Data) {
      writer.name("contactsRemoveFromFav")
      ContactsRemoveFromFavMutation_ResponseAdapter.ContactsRemoveFromFav.obj().toJson(writer, customScalarAdapters, value.contactsRemoveFromFav)
    }
  }

  /**
   * @see ru.lorrevio.client.api.ql.ContactsRemoveFromFavMutation.ContactsRemoveFromFav
   */
  internal object ContactsRemoveFromFav : Adapter<ContactsRemoveFromFavMutation.ContactsRemoveFromFav> {
    private val responseNames: List<String> = listOf(
      "mutationId"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ContactsRemoveFromFavMutation.ContactsRemoveFromFav {
      var _mutationId: String? = null

      while (true) {
        when (reader.selectName(responseNames)) {
          0 -> _mutationId = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // mutationId is required, so a result object without it fails here rather than producing a
      // model.
      return ContactsRemoveFromFavMutation.ContactsRemoveFromFav(
        mutationId = _mutationId ?: missingField(reader, "mutationId")
      )
    }

    /**
     * Only the single member is written here. The braces around it come from obj() in Data.toJson.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, `value`: ContactsRemoveFromFavMutation.ContactsRemoveFromFav) {
      writer.name("mutationId")
      StringAdapter.toJson(writer, customScalarAdapters, value.mutationId)
    }
  }
}
