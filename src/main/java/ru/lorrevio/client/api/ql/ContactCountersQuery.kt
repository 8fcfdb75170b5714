/*
 * Describes a GraphQL query with no variables that reads new-message counts for four contact lists
 * (all, fav, ignored, new) of the caller's messenger. The document carries the operation followed
 * by the ContactCounters fragment text, because the fragment spread must be defined in the same
 * request. The response adapter builds Data, then My, Messenger and ListsCounters. The fragment's
 * fields are reached through contactCounters rather than directly on ListsCounters.
 */
package ru.lorrevio.client.api.ql

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Query
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.obj
import ru.lorrevio.client.api.ql.adapter.ContactCountersQuery_ResponseAdapter
import ru.lorrevio.client.api.ql.fragment.ContactCounters
import ru.lorrevio.client.api.ql.selections.ContactCountersQuerySelections

class ContactCountersQuery : Query<ContactCountersQuery.Data> {
  /**
   * Equality and hashing depend only on the class, because the query holds no state.
   */
  override fun equals(other: Any?): Boolean = other != null && other::class == ContactCountersQuery::class

  override fun hashCode(): Int = ContactCountersQuery::class.hashCode()

  override fun id(): String = OPERATION_ID

  override fun document(): String = OPERATION_DOCUMENT

  override fun name(): String = OPERATION_NAME

  override fun serializeVariables(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    withDefaultValues: Boolean,
  ) {
    // This operation has no variables
  }

  override fun adapter(): Adapter<Data> = ContactCountersQuery_ResponseAdapter.Data.obj()

  override fun rootField(): CompiledField = CompiledField.Builder(
    name = "data",
    type = ru.lorrevio.client.api.ql.type.Query.type
  )
  .selections(selections = ContactCountersQuerySelections.__mySelections)
  .build()

  data class Data(
    val my: ContactCountersQuery.My,
  ) : Query.Data

  data class My(
    val messenger: ContactCountersQuery.Messenger,
  )

  data class Messenger(
    /**
     * Списки контактов с их счетчиками
     */
    val listsCounters: ContactCountersQuery.ListsCounters,
  )

  /**
   * __typename is requested explicitly beside the fragment spread, and contactCounters holds the
   * fragment's own typed object.
   */
  data class ListsCounters(
    val __typename: String,
    val contactCounters: ContactCounters,
  )

  companion object {
    const val OPERATION_ID: String =
        "2472f9fc062c18c301824bb69b4909ee1fc9ef651e13dfddcde8367b111f9981"

    val OPERATION_DOCUMENT: String
      get() = "query ContactCounters { my { messenger { listsCounters { __typename ...ContactCounters } } } }  fragment ContactCounters on ChatContactListsCounters { all { newMessagesCount } fav { newMessagesCount } ignored { newMessagesCount } new { newMessagesCount } }"

    /**
     * This differs from the class name and matches the operation name written in
     * OPERATION_DOCUMENT.
     */
    const val OPERATION_NAME: String = "ContactCounters"
  }
}
