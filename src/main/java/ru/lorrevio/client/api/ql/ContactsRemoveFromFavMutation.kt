/*
 * Describes one GraphQL mutation that sends a list of user ids to the contactsRemoveFromFav field
 * and reads back a mutationId. A caller builds it with usersIds, and the Apollo client then takes
 * id, document and name, writes the variables through serializeVariables and parses the reply with
 * the adapter from adapter() into Data and its nested ContactsRemoveFromFav.
 */
package ru.lorrevio.client.api.ql

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Mutation
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.obj
import ru.lorrevio.client.api.ql.adapter.ContactsRemoveFromFavMutation_ResponseAdapter
import ru.lorrevio.client.api.ql.adapter.ContactsRemoveFromFavMutation_VariablesAdapter
import ru.lorrevio.client.api.ql.selections.ContactsRemoveFromFavMutationSelections

/**
 * Two instances are equal when their usersIds lists hold equal ids in the same order. The list
 * feeds the non-null [UserId!]! variable in the document.
 */
public data class ContactsRemoveFromFavMutation(
  public val usersIds: List<String>,
) : Mutation<ContactsRemoveFromFavMutation.Data> {
  public override fun id(): String = OPERATION_ID

  public override fun document(): String = OPERATION_DOCUMENT

  public override fun name(): String = OPERATION_NAME

  public override fun serializeVariables(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    withDefaultValues: Boolean,
  ): Unit = ContactsRemoveFromFavMutation_VariablesAdapter.writeVariables(writer, this,
      customScalarAdapters, withDefaultValues)

  public override fun adapter(): Adapter<Data> = ContactsRemoveFromFavMutation_ResponseAdapter.Data.obj()

  public override fun rootField(): CompiledField =
      CompiledField.Builder(name = "data", type = ru.lorrevio.client.api.ql.type.Mutation.type)
          .selections(ContactsRemoveFromFavMutationSelections.selections).build()

  public data class Data(
    public val contactsRemoveFromFav: ContactsRemoveFromFav,
  ) : Mutation.Data

  public data class ContactsRemoveFromFav(
    public val mutationId: String,
  )

  public companion object {
    public const val OPERATION_ID: String =
        "0f29adc9607468770ddcec50b1cfba3f01f222ccbd42253bc442118f75558dd4"

    public val OPERATION_DOCUMENT: String
      get() = "mutation ContactsRemoveFromFav(${'$'}usersIds: [UserId!]!) { contactsRemoveFromFav(usersIds: ${'$'}usersIds) { mutationId } }"

    public const val OPERATION_NAME: String = "ContactsRemoveFromFav"
  }
}
