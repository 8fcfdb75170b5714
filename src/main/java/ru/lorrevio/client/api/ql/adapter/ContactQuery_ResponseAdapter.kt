/*
 * Converts the JSON response of ContactQuery into typed objects and back, with one nested adapter
 * per level. Data holds my, My holds messenger, and Messenger holds an optional contact and a
 * required listsCounters. Each fromJson collects known names in a loop and checks required ones
 * with missingField only after the loop ends. Contact and ListsCounters read a buffered copy of
 * their object: they take __typename, rewind, and pass the same fields to a fragment adapter. Each
 * toJson writes the same names in the same order, and the obj wrapper opens and closes each
 * object.
 */
package ru.lorrevio.client.api.ql.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.missingField
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.obj
import ru.lorrevio.client.api.ql.ContactQuery
import ru.lorrevio.client.api.ql.fragment.ChatContactCustom
import ru.lorrevio.client.api.ql.fragment.ChatContactCustomImpl_ResponseAdapter
import ru.lorrevio.client.api.ql.fragment.ContactCounters
import ru.lorrevio.client.api.ql.fragment.ContactCountersImpl_ResponseAdapter

@Suppress("NAME_SHADOWING", "UNUSED_ANONYMOUS_PARAMETER")
object ContactQuery_ResponseAdapter {
  object Data : Adapter<ContactQuery.Data> {
    /**
     * selectName returns a position in this list, so the when branches below must follow its
     * order; here only 0 exists, for my.
     */
    val selectionNames = listOf("my")
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ContactQuery.Data {
      var my: ContactQuery.My? = null
      while (true) {
        // Names not in selectionNames are skipped by the reader, and any result other than a
        // listed index, including the end of the object, leaves the loop. If a name appears twice,
        // the later value replaces the earlier one.
        when (reader.selectName(selectionNames)) {
          0 -> my = My.obj().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // A required field left unset raises through missingField instead of building
      // Data with a null.
      return ContactQuery.Data(
        my = my ?: missingField(reader, "my")
      )
    }

    /**
     * Writes only the name and value pairs, and the braces come from the obj() wrapper around this
     * adapter.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ContactQuery.Data) {
      writer.name("my")
      My.obj().toJson(writer, customScalarAdapters, value.my)
    }
  }

  object My : Adapter<ContactQuery.My> {
    val selectionNames = listOf("messenger")
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ContactQuery.My {
      var messenger: ContactQuery.Messenger? = null
      while (true) {
        when (reader.selectName(selectionNames)) {
          0 -> messenger = Messenger.obj().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return ContactQuery.My(
        messenger = messenger ?: missingField(reader, "messenger")
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ContactQuery.My) {
      writer.name("messenger")
      Messenger.obj().toJson(writer, customScalarAdapters, value.messenger)
    }
  }

  object Messenger : Adapter<ContactQuery.Messenger> {
    /**
     * Index 0 is contact and index 1 is listsCounters, which matches the branches in fromJson.
     */
    val selectionNames = listOf("contact", "listsCounters")
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ContactQuery.Messenger {
      var contact: ContactQuery.Contact? = null
      var listsCounters: ContactQuery.ListsCounters? = null
      while (true) {
        when (reader.selectName(selectionNames)) {
          // nullable() turns a JSON null into null, and obj(true) buffers the whole object because
          // Contact.fromJson rewinds it. If the contact name is absent, the local stays null and
          // nothing is reported.
          0 -> contact =
              Contact.obj(true).nullable().fromJson(reader, customScalarAdapters)
          // Buffered for the same rewind as Contact, but required, so an absent name raises
          // through missingField after the loop.
          1 -> listsCounters = ListsCounters.obj(true).fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return ContactQuery.Messenger(
        contact = contact,
        listsCounters = listsCounters ?: missingField(reader, "listsCounters")
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ContactQuery.Messenger) {
      writer.name("contact")
      // The contact name is always written, and nullable() writes JSON null when value.contact is
      // null.
      Contact.obj(true).nullable().toJson(writer, customScalarAdapters, value.contact)

      writer.name("listsCounters")
      ListsCounters.obj(true).toJson(writer, customScalarAdapters, value.listsCounters)
    }
  }

  /**
   * Reads each contact object twice. The first pass picks out __typename, and after a rewind the
   * fragment adapter reads the same fields again. This depends on the buffered reader that
   * obj(true) supplies.
   */
  object Contact : Adapter<ContactQuery.Contact> {
    val selectionNames = listOf("__typename")
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ContactQuery.Contact {
      var __typename: String? = null
      while (true) {
        when (reader.selectName(selectionNames)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Returns to the start of the buffered object, so the fragment adapter sees every field and
      // not only what remains after __typename.
      reader.rewind()
      val chatContactCustom = ChatContactCustomImpl_ResponseAdapter.ChatContactCustom.fromJson(reader,
          customScalarAdapters)
      // __typename is checked only after the fragment has been read, so a missing __typename still
      // raises, but after the fragment pass.
      return ContactQuery.Contact(
        __typename = __typename ?: missingField(reader, "__typename"),
        chatContactCustom
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ContactQuery.Contact) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)

      // The fragment's fields go into the same open object right after __typename, which gives one
      // flat object and not a nested one.
      ChatContactCustomImpl_ResponseAdapter.ChatContactCustom.toJson(writer, customScalarAdapters,
          value.chatContactCustom)
    }
  }

  /**
   * Same two-pass read as Contact, with the counters fragment filling the second part.
   */
  object ListsCounters : Adapter<ContactQuery.ListsCounters> {
    val selectionNames = listOf("__typename")
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ContactQuery.ListsCounters {
      var __typename: String? = null
      while (true) {
        when (reader.selectName(selectionNames)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Without this rewind, the counters fragment would start where the __typename loop stopped.
      reader.rewind()
      val contactCounters = ContactCountersImpl_ResponseAdapter.ContactCounters.fromJson(reader,
          customScalarAdapters)
      return ContactQuery.ListsCounters(
        __typename = __typename ?: missingField(reader, "__typename"),
        contactCounters
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ContactQuery.ListsCounters) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)

      ContactCountersImpl_ResponseAdapter.ContactCounters.toJson(writer, customScalarAdapters,
          value.contactCounters)
    }
  }
}
