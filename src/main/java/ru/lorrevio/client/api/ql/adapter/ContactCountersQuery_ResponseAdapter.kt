/*
 * Converts the JSON response of the contact counters query to and from typed objects, with
 * adapters nested as Data, My, Messenger and ListsCounters. Data, My and Messenger each read one
 * object field in the same loop-then-build way, and missingField throws when that field is absent.
 * ListsCounters reads only __typename itself, then rewinds the reader and hands the same object to
 * the ContactCounters fragment adapter. Messenger wraps ListsCounters with obj(true) because a
 * buffered reader is what allows that rewind.
 */
package ru.lorrevio.client.api.ql.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.missingField
import com.apollographql.apollo.api.obj
import ru.lorrevio.client.api.ql.ContactCountersQuery
import ru.lorrevio.client.api.ql.fragment.ContactCounters
import ru.lorrevio.client.api.ql.fragment.ContactCountersImpl_ResponseAdapter

object ContactCountersQuery_ResponseAdapter {
  object Data : Adapter<ContactCountersQuery.Data> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ContactCountersQuery.Data {
      var _my: ContactCountersQuery.My? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // obj() consumes the braces of the my object around My.fromJson.
          0 -> _my = My.obj().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return ContactCountersQuery.Data(
        my = _my ?: missingField(reader, "my")
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, `value`: ContactCountersQuery.Data) {
      writer.name("my")
      My.obj().toJson(writer, customScalarAdapters, value.my)
    }

    val RESPONSE_NAMES: List<String> = listOf("my")
  }

  object ListsCounters : Adapter<ContactCountersQuery.ListsCounters> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ContactCountersQuery.ListsCounters {
      var _typename: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Moves the reader back to the start of this object, so the fragment adapter sees every
      // field again, including any that the loop above skipped; this only works on the buffered
      // reader supplied by obj(true) in Messenger.
      reader.rewind()
      // The fragment's fields are kept in a separate ContactCounters value rather than as fields
      // of ListsCounters itself.
      val contactCounters: ContactCounters = ContactCountersImpl_ResponseAdapter.ContactCounters.fromJson(reader,
          customScalarAdapters)
      return ContactCountersQuery.ListsCounters(
        __typename = _typename ?: missingField(reader, "__typename"),
        contactCounters = contactCounters
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, `value`: ContactCountersQuery.ListsCounters) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      // Writes the fragment's fields into the same JSON object as __typename, under no key of
      // their own, matching how fromJson read both from one object.
      ContactCountersImpl_ResponseAdapter.ContactCounters.toJson(writer, customScalarAdapters, value.contactCounters)
    }

    val RESPONSE_NAMES: List<String> = listOf("__typename")
  }

  object Messenger : Adapter<ContactCountersQuery.Messenger> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ContactCountersQuery.Messenger {
      var _listsCounters: ContactCountersQuery.ListsCounters? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // obj(true) buffers the whole listsCounters object before ListsCounters.fromJson runs,
          // so the rewind inside it can read that object a second time.
          0 -> _listsCounters = ListsCounters.obj(true).fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // The object is built only when the loop has found listsCounters; otherwise missingField
      // throws, naming that field.
      return ContactCountersQuery.Messenger(
        listsCounters = _listsCounters ?: missingField(reader, "listsCounters")
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, `value`: ContactCountersQuery.Messenger) {
      writer.name("listsCounters")
      ListsCounters.obj(true).toJson(writer, customScalarAdapters, value.listsCounters)
    }

    val RESPONSE_NAMES: List<String> = listOf("listsCounters")
  }

  object My : Adapter<ContactCountersQuery.My> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ContactCountersQuery.My {
      var _messenger: ContactCountersQuery.Messenger? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // Plain obj() suffices here because the Messenger adapter reads its object once, without
          // rewinding.
          0 -> _messenger = Messenger.obj().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return ContactCountersQuery.My(
        messenger = _messenger ?: missingField(reader, "messenger")
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, `value`: ContactCountersQuery.My) {
      writer.name("messenger")
      Messenger.obj().toJson(writer, customScalarAdapters, value.messenger)
    }

    val RESPONSE_NAMES: List<String> = listOf("messenger")
  }
}
