/*
 * Defines the ContactsIgnore GraphQL mutation for Apollo. The usersIds list is the only variable
 * and is written out by the variables adapter. The reply is mapped into Data, whose
 * contactsIgnoreContacts field holds the returned mutationId.
 */
package ru.lorrevio.client.api.ql

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Mutation
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.obj
import ru.lorrevio.client.api.ql.adapter.ContactsIgnoreMutation_ResponseAdapter
import ru.lorrevio.client.api.ql.adapter.ContactsIgnoreMutation_VariablesAdapter
import ru.lorrevio.client.api.ql.selections.ContactsIgnoreMutationSelections

/**
 * As a data class, two instances with equal usersIds lists compare equal, including two with empty
 * lists. List equality is positional, so the same ids in a different order make unequal mutations.
 */
data class ContactsIgnoreMutation(
  val usersIds: List<String>
) : Mutation<ContactsIgnoreMutation.Data> {
  companion object {
    fun getDocumentText() : String = 
        """mutation ContactsIgnore(${'$'}usersIds: [UserId!]!) { contactsIgnoreContacts(usersIds: ${'$'}usersIds) { mutationId } }"""

  }

  override fun document(): String = ContactsIgnoreMutation.getDocumentText()

  override fun name(): String = "ContactsIgnore"

  override fun id(): String = "be6338539b351aeb3e8677432bdd57741c09b9d9975a277d3a06dd37895fec64"

  override fun adapter(): Adapter<Data> = ContactsIgnoreMutation_ResponseAdapter.Data.obj()

  override fun serializeVariables(writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters, withDefaultValues: Boolean) {
    ContactsIgnoreMutation_VariablesAdapter.writeVariables(writer, this, customScalarAdapters,
        withDefaultValues)
  }

  override fun rootField(): CompiledField = CompiledField.Builder(
    name = "data",
    type = ru.lorrevio.client.api.ql.type.Mutation.type
  )
    .selections(ContactsIgnoreMutationSelections.__ignoreContactsSelections)
    .build()

  /**
   * The property takes its name from the field contactsIgnoreContacts selected in the document,
   * not from the operation name ContactsIgnore.
   */
  data class Data(
    val contactsIgnoreContacts: ContactsIgnoreContacts
  ) : Mutation.Data

  data class ContactsIgnoreContacts(
    val mutationId: String
  )
}
