/*
 * Describes a GraphQL query that, in one request, fetches a single chat contact chosen by userId
 * through the ChatContactCustom fragment, together with the list counters from the ContactCounters
 * fragment. As a data class, its equality and hash come from userId, so queries for different
 * users are distinct, unlike the queries without variables. serializeVariables hands userId to the
 * variables adapter. The response adapter builds Data down through My and Messenger to Contact and
 * ListsCounters.
 */
package ru.lorrevio.client.api.ql

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Query
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.obj
import java.io.IOException
import ru.lorrevio.client.api.ql.adapter.ContactQuery_ResponseAdapter
import ru.lorrevio.client.api.ql.adapter.ContactQuery_VariablesAdapter
import ru.lorrevio.client.api.ql.fragment.ChatContactCustom
import ru.lorrevio.client.api.ql.fragment.ContactCounters
import ru.lorrevio.client.api.ql.selections.ContactQuerySelections

data class ContactQuery(
  val userId: String,
) : Query<ContactQuery.Data> {
  override fun id(): String = OPERATION_ID

  override fun document(): String = OPERATION_DOCUMENT

  override fun name(): String = OPERATION_NAME

  @Throws(IOException::class)
  override fun serializeVariables(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    withDefaultValues: Boolean,
  ) {
    // Writes userId as the $userId variable, which the document declares as non-null UserId!.
    ContactQuery_VariablesAdapter.writeVariables(writer, this, customScalarAdapters, withDefaultValues)
  }

  override fun adapter(): Adapter<Data> = ContactQuery_ResponseAdapter.Data.obj()

  override fun rootField(): CompiledField = CompiledField.Builder(
    name = "data",
    type = ru.lorrevio.client.api.ql.type.Query.type
  )
  .selections(selections = ContactQuerySelections.__mySelections)
  .build()

  data class Data(
    val my: ContactQuery.My,
  ) : Query.Data

  data class My(
    val messenger: ContactQuery.Messenger,
  )

  /**
   * contact is nullable in the response, so callers must handle a missing contact, while
   * listsCounters is non-null.
   */
  data class Messenger(
    val contact: ContactQuery.Contact?,
    /**
     * Списки контактов с их счетчиками
     */
    val listsCounters: ContactQuery.ListsCounters,
  )

  /**
   * Wraps the fragment object, and the contact's fields are read through chatContactCustom.
   */
  data class Contact(
    val __typename: String,
    val chatContactCustom: ChatContactCustom,
  )

  data class ListsCounters(
    val __typename: String,
    val contactCounters: ContactCounters,
  )

  companion object {
    const val OPERATION_ID: String =
        "b431b4aca32abe0e5e9d9313867709567b0709010d8ff6153255487baee86081"

    /**
     * ${'$'} yields a literal dollar sign so that Kotlin does not treat $userId as a string
     * template. The text holds both fragment definitions after the operation.
     */
    val OPERATION_DOCUMENT: String
      get() = "query Contact(${'$'}userId: UserId!) { my { messenger { contact(userId: ${'$'}userId) { __typename ...ChatContactCustom } listsCounters { __typename ...ContactCounters } } } }  fragment ChatContactCustom on ChatContact { autoDeleteDate changeTime contactId favorite favoriteByThem ignoredByMe ignoredByThem ignoredByThem initiatedByOwner isMutedByMe lastMessage { __typename messageId my new postedAt text } messagesCount newMessagesCount profile { age bot id gender incognito name vip { active } online { status } photos { default { urls { square } } } verification { verifiedAccount verifiedPhotos } deleted isPossibleIgnore banned } unreadReactions historyWasErasedFrom sortTime superLike support userId weight }  fragment ContactCounters on ChatContactListsCounters { all { newMessagesCount } fav { newMessagesCount } ignored { newMessagesCount } new { newMessagesCount } }"

    const val OPERATION_NAME: String = "Contact"
  }
}
