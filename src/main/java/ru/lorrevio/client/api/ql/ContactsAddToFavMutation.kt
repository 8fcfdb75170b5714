/*
 * Describes the ContactsAddToFav GraphQL mutation for the Apollo runtime. It holds the usersIds
 * variable, supplies the document text and operation name, and writes the variable through the
 * generated variables adapter. The reply is read into Data by the response adapter, and rootField
 * links the same selection set to the schema's Mutation type.
 */
package ru.lorrevio.client.api.ql

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Mutation
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.obj
import ru.lorrevio.client.api.ql.adapter.ContactsAddToFavMutation_ResponseAdapter
import ru.lorrevio.client.api.ql.adapter.ContactsAddToFavMutation_VariablesAdapter
import ru.lorrevio.client.api.ql.selections.ContactsAddToFavMutationSelections

data class ContactsAddToFavMutation(
  val usersIds: List<String>
) : Mutation<ContactsAddToFavMutation.Data> {
  companion object {
    /**
     * Each `${'$'}` puts a literal dollar sign into the raw string, since a bare $ would start a
     * Kotlin template. The variable is declared as a non-null list of non-null UserId values,
     * which fits the non-nullable List<String> property.
     */
    fun getDocumentText() : String = 
        """mutation ContactsAddToFav(${'$'}usersIds: [UserId!]!) { contactsAddToFav(usersIds: ${'$'}usersIds) { mutationId } }"""

  }

  override fun document(): String = ContactsAddToFavMutation.getDocumentText()

  override fun name(): String = "ContactsAddToFav"

  override fun id(): String = "31433ef4f12e528f4e3ecc24562a4759be23008f0580ad36cf98904e1fb639b5"

  override fun adapter(): Adapter<Data> = ContactsAddToFavMutation_ResponseAdapter.Data.obj()

  override fun serializeVariables(writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters, withDefaultValues: Boolean) {
    ContactsAddToFavMutation_VariablesAdapter.writeVariables(writer, this, customScalarAdapters,
        withDefaultValues)
  }

  override fun rootField(): CompiledField = CompiledField.Builder(
    name = "data",
    type = ru.lorrevio.client.api.ql.type.Mutation.type
  )
    .selections(ContactsAddToFavMutationSelections.__addToFavSelections)
    .build()

  data class Data(
    val contactsAddToFav: ContactsAddToFav
  ) : Mutation.Data

  data class ContactsAddToFav(
    val mutationId: String
  )
}
