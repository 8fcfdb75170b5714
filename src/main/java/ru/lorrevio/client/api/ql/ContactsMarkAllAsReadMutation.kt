/*
 * Defines the ContactsMarkAllAsRead GraphQL mutation for Apollo. It takes no variables and selects
 * only mutationId from contactsMarkAllAsRead. A Kotlin data class needs at least one constructor
 * property, so this is a plain class with its own equals and hashCode.
 */
package ru.lorrevio.client.api.ql

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Mutation
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.obj
import ru.lorrevio.client.api.ql.adapter.ContactsMarkAllAsReadMutation_ResponseAdapter
import ru.lorrevio.client.api.ql.selections.ContactsMarkAllAsReadMutationSelections

class ContactsMarkAllAsReadMutation() : Mutation<ContactsMarkAllAsReadMutation.Data> {
  /**
   * Any two instances are equal because the class has no state and, without an open modifier, can
   * have no subclass. The class comparison still rejects objects of other types.
   */
  override fun equals(other: Any?): Boolean {
    if(other == null) {
      return false
    }
    return ContactsMarkAllAsReadMutation::class == other::class
  }

  /**
   * Hashing the class object gives every instance the same hash, which keeps hashCode consistent
   * with equals.
   */
  override fun hashCode(): Int = ContactsMarkAllAsReadMutation::class.hashCode()

  override fun document(): String = ContactsMarkAllAsReadMutation.getDocumentText()

  override fun name(): String = "ContactsMarkAllAsRead"

  override fun id(): String = "97affe3fa67aacca1cae5598ab24b4d9034cd2c2c2bb80efa1c9622b19be9e61"

  override fun adapter(): Adapter<Data> = ContactsMarkAllAsReadMutation_ResponseAdapter.Data.obj()

  /**
   * The body is empty because the document declares no variables, so nothing is written.
   */
  override fun serializeVariables(writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters, withDefaultValues: Boolean) {
  }

  override fun rootField(): CompiledField = CompiledField.Builder(
    name = "data",
    type = ru.lorrevio.client.api.ql.type.Mutation.type
  )
    .selections(ContactsMarkAllAsReadMutationSelections.__markAllAsReadSelections)
    .build()

  data class Data(
    val contactsMarkAllAsRead: ContactsMarkAllAsRead
  ) : Mutation.Data

  data class ContactsMarkAllAsRead(
    val mutationId: String
  )

  companion object {
    fun getDocumentText() : String =
        """mutation ContactsMarkAllAsRead { contactsMarkAllAsRead { mutationId } }"""

  }
}
