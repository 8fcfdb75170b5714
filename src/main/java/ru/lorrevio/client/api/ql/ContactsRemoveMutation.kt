/*
 * Describes a GraphQL mutation named ContactsRemove that sends user ids to the
 * contactsRemoveContacts field and gets back a mutationId. The client takes the identifiers from
 * id, document and name. serializeVariables writes usersIds, and adapter() parses the reply into
 * Data and ContactsRemoveContacts.
 */
package ru.lorrevio.client.api.ql

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Mutation
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.obj
import ru.lorrevio.client.api.ql.adapter.ContactsRemoveMutation_ResponseAdapter
import ru.lorrevio.client.api.ql.adapter.ContactsRemoveMutation_VariablesAdapter
import ru.lorrevio.client.api.ql.selections.ContactsRemoveMutationSelections

public data class ContactsRemoveMutation(
  public val usersIds: List<String>,
) : Mutation<ContactsRemoveMutation.Data> {
  public override fun id(): String = OPERATION_ID

  public override fun document(): String = OPERATION_DOCUMENT

  public override fun name(): String = OPERATION_NAME

  /**
   * Hands this instance to the variables adapter, which takes usersIds from it. The writer, the
   * scalar adapters and withDefaultValues are passed on unchanged.
   */
  public override fun serializeVariables(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    withDefaultValues: Boolean,
  ): Unit = ContactsRemoveMutation_VariablesAdapter.writeVariables(writer, this,
      customScalarAdapters, withDefaultValues)

  public override fun adapter(): Adapter<Data> = ContactsRemoveMutation_ResponseAdapter.Data.obj()

  public override fun rootField(): CompiledField =
      CompiledField.Builder(name = "data", type = ru.lorrevio.client.api.ql.type.Mutation.type)
          .selections(ContactsRemoveMutationSelections.selections).build()

  public data class Data(
    public val contactsRemoveContacts: ContactsRemoveContacts,
  ) : Mutation.Data

  public data class ContactsRemoveContacts(
    public val mutationId: String,
  )

  public companion object {
    public const val OPERATION_ID: String =
        "e6748652a2ad70104981c3acc14d88afe5bd8f91edaefb5a8d239adabac36254"

    public val OPERATION_DOCUMENT: String
      get() = "mutation ContactsRemove(${'$'}usersIds: [UserId!]!) { contactsRemoveContacts(usersIds: ${'$'}usersIds) { mutationId } }"

    public const val OPERATION_NAME: String = "ContactsRemove"
  }
}
