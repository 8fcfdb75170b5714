/*
 * Converts the JSON response of the contacts query to nested ContactsQuery models and back, with
 * one adapter object per level. Data holds My, My holds Messenger, Messenger holds ContactsList
 * and ListsCounters, ContactsList holds Contacts, and Contacts holds a list of Node plus PageInfo.
 * Each fromJson walks its object's keys with selectName, keeps each known value in a nullable
 * local, and builds the model after the loop, calling missingField for any key that never
 * appeared. Nested objects go through obj(), which opens and closes the child object around the
 * child adapter. ListsCounters and Node read their object a second time for a fragment, so their
 * callers wrap them in obj(true).
 */
package ru.lorrevio.client.api.ql.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.BooleanAdapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.list
import com.apollographql.apollo.api.missingField
import com.apollographql.apollo.api.obj
import ru.lorrevio.client.api.ql.ContactsQuery
import ru.lorrevio.client.api.ql.fragment.ChatContactCustomImpl_ResponseAdapter
import ru.lorrevio.client.api.ql.fragment.ContactCountersImpl_ResponseAdapter

/**
 * @see ru.lorrevio.client.api.ql.ContactsQuery
 */
internal object ContactsQuery_ResponseAdapter {
  /**
   * @see ru.lorrevio.client.api.ql.ContactsQuery.Data
   */
  internal object Data : Adapter<ContactsQuery.Data> {
    /**
     * The position of a key in this list is the number selectName returns for it, which is what
     * the when branches in fromJson match on.
     */
    private val responseNames: List<String> = listOf(
      "my"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ContactsQuery.Data {
      var _my: ContactsQuery.My? = null

      // Each pass handles one matched key and its value, and any result other than 0 ends the
      // loop. Because of this the keys can arrive in any order.
      while (true) {
        when (reader.selectName(responseNames)) {
          0 -> _my = ContactsQuery_ResponseAdapter.My.obj().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // If the loop ended without ever matching "my", the local is still null and missingField
      // fails the read instead of building a Data with a missing member.
      return ContactsQuery.Data(
        my = _my ?: missingField(reader, "my")
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, `value`: ContactsQuery.Data) {
      writer.name("my")
      // obj() writes the braces of the nested object around My's own members, mirroring how
      // fromJson reads them.
      ContactsQuery_ResponseAdapter.My.obj().toJson(writer, customScalarAdapters, value.my)
    }
  }

  /**
   * @see ru.lorrevio.client.api.ql.ContactsQuery.My
   */
  internal object My : Adapter<ContactsQuery.My> {
    private val responseNames: List<String> = listOf(
      "messenger"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ContactsQuery.My {
      var _messenger: ContactsQuery.Messenger? = null

      while (true) {
        when (reader.selectName(responseNames)) {
          0 -> _messenger = ContactsQuery_ResponseAdapter.Messenger.obj().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      return ContactsQuery.My(
        messenger = _messenger ?: missingField(reader, "messenger")
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, `value`: ContactsQuery.My) {
      writer.name("messenger")
      ContactsQuery_ResponseAdapter.Messenger.obj().toJson(writer, customScalarAdapters, value.messenger)
    }
  }

  /**
   * @see ru.lorrevio.client.api.ql.ContactsQuery.Messenger
   */
  internal object Messenger : Adapter<ContactsQuery.Messenger> {
    private val responseNames: List<String> = listOf(
      "contactsList",
      "listsCounters"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ContactsQuery.Messenger {
      var _contactsList: ContactsQuery.ContactsList? = null
      var _listsCounters: ContactsQuery.ListsCounters? = null

      while (true) {
        when (reader.selectName(responseNames)) {
          0 -> _contactsList = ContactsQuery_ResponseAdapter.ContactsList.obj().fromJson(reader, customScalarAdapters)
          // ListsCounters is wrapped with obj(true) so its object is buffered and its fromJson can
          // rewind over it. ContactsList reads its object only once, so plain obj() is enough
          // there.
          1 -> _listsCounters = ContactsQuery_ResponseAdapter.ListsCounters.obj(true).fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // Both keys are required. If either one is absent, missingField stops the build even when
      // the other was read.
      return ContactsQuery.Messenger(
        contactsList = _contactsList ?: missingField(reader, "contactsList"),
        listsCounters = _listsCounters ?: missingField(reader, "listsCounters")
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, `value`: ContactsQuery.Messenger) {
      writer.name("contactsList")
      ContactsQuery_ResponseAdapter.ContactsList.obj().toJson(writer, customScalarAdapters, value.contactsList)
      writer.name("listsCounters")
      ContactsQuery_ResponseAdapter.ListsCounters.obj(true).toJson(writer, customScalarAdapters, value.listsCounters)
    }
  }

  /**
   * @see ru.lorrevio.client.api.ql.ContactsQuery.ListsCounters
   */
  internal object ListsCounters : Adapter<ContactsQuery.ListsCounters> {
    /**
     * Only __typename is matched by name here. The fragment's own members are read by
     * ContactCounters after the rewind below.
     */
    private val responseNames: List<String> = listOf(
      "__typename"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ContactsQuery.ListsCounters {
      var _typename: String? = null

      while (true) {
        when (reader.selectName(responseNames)) {
          0 -> _typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Read the same object again for the fragment's fields
      reader.rewind()
      // After rewind the reader is back at the first key of the same object, so ContactCounters
      // reads its members from the object that also supplied __typename. No obj() is used because
      // that object is already open. rewind depends on the buffering that obj(true) provides in
      // Messenger.
      val _contactCounters = ContactCountersImpl_ResponseAdapter.ContactCounters.fromJson(reader, customScalarAdapters)

      // __typename must be present, while the fragment result is used exactly as ContactCounters
      // returned it.
      return ContactsQuery.ListsCounters(
        __typename = _typename ?: missingField(reader, "__typename"),
        contactCounters = _contactCounters
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, `value`: ContactsQuery.ListsCounters) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      // The fragment's members are written with no name of their own, so they sit next to
      // __typename in the same JSON object rather than in a nested one.
      ContactCountersImpl_ResponseAdapter.ContactCounters.toJson(writer, customScalarAdapters, value.contactCounters)
    }
  }

  /**
   * @see ru.lorrevio.client.api.ql.ContactsQuery.ContactsList
   */
  internal object ContactsList : Adapter<ContactsQuery.ContactsList> {
    private val responseNames: List<String> = listOf(
      "contacts"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ContactsQuery.ContactsList {
      var _contacts: ContactsQuery.Contacts? = null

      while (true) {
        when (reader.selectName(responseNames)) {
          0 -> _contacts = ContactsQuery_ResponseAdapter.Contacts.obj().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      return ContactsQuery.ContactsList(
        contacts = _contacts ?: missingField(reader, "contacts")
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, `value`: ContactsQuery.ContactsList) {
      writer.name("contacts")
      ContactsQuery_ResponseAdapter.Contacts.obj().toJson(writer, customScalarAdapters, value.contacts)
    }
  }

  /**
   * @see ru.lorrevio.client.api.ql.ContactsQuery.Contacts
   */
  internal object Contacts : Adapter<ContactsQuery.Contacts> {
    private val responseNames: List<String> = listOf(
      "nodes",
      "pageInfo"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ContactsQuery.Contacts {
      var _nodes: List<ContactsQuery.Node>? = null
      var _pageInfo: ContactsQuery.PageInfo? = null

      while (true) {
        when (reader.selectName(responseNames)) {
          // list() reads the nodes array into a List in payload order. obj(true) buffers each
          // element so that Node.fromJson can rewind over it.
          0 -> _nodes = ContactsQuery_ResponseAdapter.Node.obj(true).list().fromJson(reader, customScalarAdapters)
          1 -> _pageInfo = ContactsQuery_ResponseAdapter.PageInfo.obj().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // An empty nodes array is valid and gives an empty list. Only a nodes or pageInfo key that
      // is absent from the payload triggers missingField.
      return ContactsQuery.Contacts(
        nodes = _nodes ?: missingField(reader, "nodes"),
        pageInfo = _pageInfo ?: missingField(reader, "pageInfo")
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, `value`: ContactsQuery.Contacts) {
      writer.name("nodes")
      // Each element is written as a single object in which __typename and the ChatContactCustom
      // members are merged.
      ContactsQuery_ResponseAdapter.Node.obj(true).list().toJson(writer, customScalarAdapters, value.nodes)
      writer.name("pageInfo")
      ContactsQuery_ResponseAdapter.PageInfo.obj().toJson(writer, customScalarAdapters, value.pageInfo)
    }
  }

  /**
   * @see ru.lorrevio.client.api.ql.ContactsQuery.Node
   */
  internal object Node : Adapter<ContactsQuery.Node> {
    private val responseNames: List<String> = listOf(
      "__typename"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ContactsQuery.Node {
      var _typename: String? = null

      while (true) {
        when (reader.selectName(responseNames)) {
          0 -> _typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Read the same object again for the fragment's fields
      reader.rewind()
      // Same two-pass read as ListsCounters: the rewound element object is handed to
      // ChatContactCustom, which picks out the fragment's members.
      val _chatContactCustom = ChatContactCustomImpl_ResponseAdapter.ChatContactCustom.fromJson(reader, customScalarAdapters)

      return ContactsQuery.Node(
        __typename = _typename ?: missingField(reader, "__typename"),
        chatContactCustom = _chatContactCustom
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, `value`: ContactsQuery.Node) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      ChatContactCustomImpl_ResponseAdapter.ChatContactCustom.toJson(writer, customScalarAdapters, value.chatContactCustom)
    }
  }

  /**
   * @see ru.lorrevio.client.api.ql.ContactsQuery.PageInfo
   */
  internal object PageInfo : Adapter<ContactsQuery.PageInfo> {
    private val responseNames: List<String> = listOf(
      "endCursor",
      "hasNextPage"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ContactsQuery.PageInfo {
      var _endCursor: String? = null
      var _hasNextPage: Boolean? = null

      while (true) {
        when (reader.selectName(responseNames)) {
          // endCursor and hasNextPage are read with the non-nullable String and Boolean adapters,
          // and the build below requires both.
          0 -> _endCursor = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> _hasNextPage = BooleanAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // For example, {"endCursor":"c1","hasNextPage":false} gives PageInfo("c1", false). A false
      // hasNextPage is kept as a value, because only a null local leads to missingField.
      return ContactsQuery.PageInfo(
        endCursor = _endCursor ?: missingField(reader, "endCursor"),
        hasNextPage = _hasNextPage ?: missingField(reader, "hasNextPage")
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, `value`: ContactsQuery.PageInfo) {
      writer.name("endCursor")
      StringAdapter.toJson(writer, customScalarAdapters, value.endCursor)
      writer.name("hasNextPage")
      BooleanAdapter.toJson(writer, customScalarAdapters, value.hasNextPage)
    }
  }
}
