/*
 * Describes a GraphQL mutation that sends a list of user ids as the $usersIds variable to
 * usersMute and reads back a mutationId. Because it is a data class, two instances with equal
 * lists are equal and hash alike, unlike the variable-free operations, which compare by class.
 */
package ru.lorrevio.client.api.ql

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Mutation
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.obj
import ru.lorrevio.client.api.ql.adapter.UsersMuteMutation_ResponseAdapter
import ru.lorrevio.client.api.ql.adapter.UsersMuteMutation_VariablesAdapter
import ru.lorrevio.client.api.ql.selections.UsersMuteMutationSelections

data class UsersMuteMutation(
  val usersIds: List<String>,
) : Mutation<UsersMuteMutation.Data> {
  override fun id(): String = "ce67ae60e8b40845056719e80e2c6b0c94367b8e4e2b8e9fb5d88257f4a9ca7e"

  override fun document(): String = OPERATION_DOCUMENT

  override fun name(): String = "usersMute"

  override fun adapter(): Adapter<Data> = UsersMuteMutation_ResponseAdapter.Data.obj()

  override fun rootField(): CompiledField = CompiledField.Builder(
    name = "data", 
    type = ru.lorrevio.client.api.ql.type.Mutation.type
  ).selections(
    selections = UsersMuteMutationSelections.usersMuteSelections
  ).build()

  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters,
      withDefaultValues: Boolean) {
    // Delegates to the variables adapter, which writes usersIds under the name the document
    // declares. The type [UserId!]! rules out a null list or null entries, but an empty list still
    // satisfies it.
    UsersMuteMutation_VariablesAdapter.writeVariables(writer, this, customScalarAdapters, withDefaultValues)
  }


  public data class Data(
    val usersMute: UsersMute,
  ) : Mutation.Data

  public data class UsersMute(
    val mutationId: String,
  )

  public companion object {
    public val OPERATION_DOCUMENT: String
      get() = "mutation usersMute(\$usersIds: [UserId!]!) { usersMute(usersIds: \$usersIds) { mutationId } }"
  }
}
