/*
 * Defines the ContactsMarkAsRead GraphQL mutation for Apollo. The contactIds list is the single
 * variable and is serialized by the variables adapter. The reply is decoded into Data by the
 * response adapter, which exposes contactsMarkAsRead.mutationId.
 */
package ru.lorrevio.client.api.ql

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Mutation
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.obj
import ru.lorrevio.client.api.ql.adapter.ContactsMarkAsReadMutation_ResponseAdapter
import ru.lorrevio.client.api.ql.adapter.ContactsMarkAsReadMutation_VariablesAdapter
import ru.lorrevio.client.api.ql.selections.ContactsMarkAsReadMutationSelections

data class ContactsMarkAsReadMutation(
  val contactIds: List<String>
) : Mutation<ContactsMarkAsReadMutation.Data> {
  companion object {
    /**
     * The variable is typed [ContactId!]!, not [UserId!]!, so the strings in contactIds go to the
     * server as ContactId values. The `${'$'}` yields a literal dollar sign in the raw string.
     */
    fun getDocumentText() : String = 
        """mutation ContactsMarkAsRead(${'$'}contactIds: [ContactId!]!) { contactsMarkAsRead(contactIds: ${'$'}contactIds) { mutationId } }"""

  }

  override fun document(): String = ContactsMarkAsReadMutation.getDocumentText()

  override fun name(): String = "ContactsMarkAsRead"

  override fun id(): String = "3a393e37efeea31e28b13533c1cc932a86f26cfda1816617fbb647602761547b"

  override fun adapter(): Adapter<Data> = ContactsMarkAsReadMutation_ResponseAdapter.Data.obj()

  override fun serializeVariables(writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters, withDefaultValues: Boolean) {
    ContactsMarkAsReadMutation_VariablesAdapter.writeVariables(writer, this, customScalarAdapters,
        withDefaultValues)
  }

  override fun rootField(): CompiledField = CompiledField.Builder(
    name = "data",
    type = ru.lorrevio.client.api.ql.type.Mutation.type
  )
    .selections(ContactsMarkAsReadMutationSelections.__markAsReadSelections)
    .build()

  /**
   * Data is the root of the decoded reply, and its single property matches the contactsMarkAsRead
   * field selected in the document.
   */
  data class Data(
    val contactsMarkAsRead: ContactsMarkAsRead
  ) : Mutation.Data

  data class ContactsMarkAsRead(
    val mutationId: String
  )
}
