/*
 * Describes a GraphQL mutation that passes user ids to contactsRemoveFromIgnore and returns its
 * mutationId. The Apollo client reads the id, document and name from this object. It serializes
 * usersIds through the variables adapter and turns the JSON reply into Data with the response
 * adapter.
 */
package ru.lorrevio.client.api.ql

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Mutation
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.obj
import ru.lorrevio.client.api.ql.adapter.ContactsRemoveFromIgnoreMutation_ResponseAdapter
import ru.lorrevio.client.api.ql.adapter.ContactsRemoveFromIgnoreMutation_VariablesAdapter
import ru.lorrevio.client.api.ql.selections.ContactsRemoveFromIgnoreMutationSelections

public data class ContactsRemoveFromIgnoreMutation(
  public val usersIds: List<String>,
) : Mutation<ContactsRemoveFromIgnoreMutation.Data> {
  public override fun id(): String = OPERATION_ID

  public override fun document(): String = OPERATION_DOCUMENT

  public override fun name(): String = OPERATION_NAME

  public override fun serializeVariables(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    withDefaultValues: Boolean,
  ): Unit = ContactsRemoveFromIgnoreMutation_VariablesAdapter.writeVariables(writer, this,
      customScalarAdapters, withDefaultValues)

  /**
   * obj() wraps the generated Data adapter so that it reads a JSON object. Data holds
   * contactsRemoveFromIgnore as a non-null property, so a parsed reply must carry that field.
   */
  public override fun adapter(): Adapter<Data> = ContactsRemoveFromIgnoreMutation_ResponseAdapter.Data.obj()

  public override fun rootField(): CompiledField =
      CompiledField.Builder(name = "data", type = ru.lorrevio.client.api.ql.type.Mutation.type)
          .selections(ContactsRemoveFromIgnoreMutationSelections.selections).build()

  public data class Data(
    public val contactsRemoveFromIgnore: ContactsRemoveFromIgnore,
  ) : Mutation.Data

  public data class ContactsRemoveFromIgnore(
    public val mutationId: String,
  )

  public companion object {
    public const val OPERATION_ID: String =
        "21977c6157ef3763f15796591b4769613f7332542c9c1cf62850e67427935b1e"

    public val OPERATION_DOCUMENT: String
      get() = "mutation ContactsRemoveFromIgnore(${'$'}usersIds: [UserId!]!) { contactsRemoveFromIgnore(usersIds: ${'$'}usersIds) { mutationId } }"

    public const val OPERATION_NAME: String = "ContactsRemoveFromIgnore"
  }
}
