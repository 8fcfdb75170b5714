/*
 * Requests one page of contacts from my.messenger.contactsList, together with the per-list
 * new-message counters under listsCounters, in a single round trip. All four variables are
 * Optional. Optional.Absent leaves a variable out of the variables JSON, so the document's default
 * applies, while Optional.Present(null) sends an explicit null. Each Node wraps the
 * ChatContactCustom fragment and ListsCounters wraps ContactCounters. The fragment definitions
 * follow the query inside OPERATION_DOCUMENT, so the server receives all three in one text.
 */
package ru.lorrevio.client.api.ql

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Optional
import com.apollographql.apollo.api.Query
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.obj
import ru.lorrevio.client.api.ql.adapter.ContactsQuery_ResponseAdapter
import ru.lorrevio.client.api.ql.adapter.ContactsQuery_VariablesAdapter
import ru.lorrevio.client.api.ql.fragment.ChatContactCustom
import ru.lorrevio.client.api.ql.fragment.ContactCounters
import ru.lorrevio.client.api.ql.selections.ContactsQuerySelections
import ru.lorrevio.client.api.ql.type.ContactType

/**
 * One page of the contact list of one type, with the counters of all lists.
 */
public data class ContactsQuery(
  public val after: Optional<String?> = Optional.Absent,
  public val fromChangeTime: Optional<Int?> = Optional.Absent,
  public val limit: Optional<Int?> = Optional.Absent,
  public val type: Optional<ContactType?> = Optional.Absent,
) : Query<ContactsQuery.Data> {
  public override fun id(): String = OPERATION_ID

  public override fun document(): String = OPERATION_DOCUMENT

  public override fun name(): String = OPERATION_NAME

  /**
   * Example: ContactsQuery(type = Optional.Present(t)) writes only type, so the server uses limit
   * 20 from the document's default. With limit = Optional.Present(null) instead, limit is written
   * as null, and under GraphQL rules that null replaces the default.
   */
  public override fun serializeVariables(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    withDefaultValues: Boolean,
  ) {
    ContactsQuery_VariablesAdapter.writeVariables(writer, this, customScalarAdapters, withDefaultValues)
  }

  /**
   * obj() wraps the field adapter so that it reads the whole data object. Each fragment's fields
   * are read from the same JSON object as the __typename next to them.
   */
  public override fun adapter(): Adapter<Data> = ContactsQuery_ResponseAdapter.Data.obj()

  /**
   * Root selection set for the normalized cache, starting at the Query type under the key data.
   */
  public override fun rootField(): CompiledField = CompiledField.Builder(
    name = "data",
    type = ru.lorrevio.client.api.ql.type.Query.type
  )
  .selections(selections = ContactsQuerySelections.__mySelections)
  .build()

  public data class Data(
    public val my: My,
  ) : Query.Data

  public data class My(
    public val messenger: Messenger,
  )

  public data class Messenger(
    public val contactsList: ContactsList,
    public val listsCounters: ListsCounters,
  )

  /**
   * __typename is requested beside the fragment because ContactCounters is declared on
   * ChatContactListsCounters. It covers the all, fav, ignored and new lists.
   */
  public data class ListsCounters(
    public val __typename: String,
    public val contactCounters: ContactCounters,
  )

  public data class ContactsList(
    public val contacts: Contacts,
  )

  /**
   * nodes can be an empty list. pageInfo describes where this page ends, independent of how many
   * nodes came back.
   */
  public data class Contacts(
    public val nodes: List<Node>,
    public val pageInfo: PageInfo,
  )

  /**
   * Holds the ChatContactCustom fragment read from the same node: ids, flags, message counts, the
   * last message and a profile summary.
   */
  public data class Node(
    public val __typename: String,
    public val chatContactCustom: ChatContactCustom,
  )

  /**
   * endCursor is a non-null String, and the document's after variable takes a Cursor. Following
   * the usual cursor-connection pattern, passing endCursor as after continues from this page while
   * hasNextPage is true.
   */
  public data class PageInfo(
    public val endCursor: String,
    public val hasNextPage: Boolean,
  )

  public companion object {
    /**
     * Sent from id() when persisted operations are used, so it has to stay paired with
     * OPERATION_DOCUMENT.
     */
    public const val OPERATION_ID: String =
        "69e9b96ca0792ddee8bac35f12c9333cbefb11dce0f90b9980b6acbb423defce"

    /**
     * The minified query text; OPERATION_ID is its SHA-256 hash.
     */
    public val OPERATION_DOCUMENT: String
      get() = "query Contacts(${'$'}after: Cursor, ${'$'}fromChangeTime: Int, ${'$'}limit: Int = 20, ${'$'}type: ContactType) { my { messenger { contactsList { contacts(after: ${'$'}after, fromChangeTime: ${'$'}fromChangeTime, limit: ${'$'}limit, type: ${'$'}type) { nodes { __typename ...ChatContactCustom } pageInfo { endCursor hasNextPage } } } listsCounters { __typename ...ContactCounters } } } }  fragment ChatContactCustom on ChatContact { autoDeleteDate changeTime contactId favorite favoriteByThem ignoredByMe ignoredByThem ignoredByThem initiatedByOwner isMutedByMe lastMessage { __typename messageId my new postedAt text } messagesCount newMessagesCount profile { age bot id gender incognito name vip { active } online { status } photos { default { urls { square } } } verification { verifiedAccount verifiedPhotos } deleted isPossibleIgnore banned } unreadReactions historyWasErasedFrom sortTime superLike support userId weight }  fragment ContactCounters on ChatContactListsCounters { all { newMessagesCount } fav { newMessagesCount } ignored { newMessagesCount } new { newMessagesCount } }"

    /**
     * Must equal the operation name in the document, Contacts.
     */
    public const val OPERATION_NAME: String = "Contacts"
  }
}
