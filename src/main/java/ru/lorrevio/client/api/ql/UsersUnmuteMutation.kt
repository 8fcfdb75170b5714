/*
 * Describes the usersUnmute GraphQL mutation, which has the same shape as usersMute: usersIds goes
 * out as $usersIds and only a mutationId comes back. Equality and hashing come from the data
 * class, so two instances differ only by their list.
 */
package ru.lorrevio.client.api.ql

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Mutation
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.obj
import ru.lorrevio.client.api.ql.adapter.UsersUnmuteMutation_ResponseAdapter
import ru.lorrevio.client.api.ql.adapter.UsersUnmuteMutation_VariablesAdapter
import ru.lorrevio.client.api.ql.selections.UsersUnmuteMutationSelections

data class UsersUnmuteMutation(
  val usersIds: List<String>,
) : Mutation<UsersUnmuteMutation.Data> {
  override fun id(): String = "100657e01ca58a8536a350382b3b97eb3f200abec2092c99d82b7f1a90d47663"

  override fun document(): String = OPERATION_DOCUMENT

  override fun name(): String = "usersUnmute"

  override fun adapter(): Adapter<Data> = UsersUnmuteMutation_ResponseAdapter.Data.obj()

  override fun rootField(): CompiledField = CompiledField.Builder(
    name = "data", 
    type = ru.lorrevio.client.api.ql.type.Mutation.type
  ).selections(
    selections = UsersUnmuteMutationSelections.usersUnmuteSelections
  ).build()

  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters,
      withDefaultValues: Boolean) {
    // Hands serialization to UsersUnmuteMutation_VariablesAdapter and passes withDefaultValues
    // through unchanged. Because [UserId!]! is non-null, usersIds must be present, though an empty
    // list still fits the type.
    UsersUnmuteMutation_VariablesAdapter.writeVariables(writer, this, customScalarAdapters, withDefaultValues)
  }


  public data class Data(
    val usersUnmute: UsersUnmute,
  ) : Mutation.Data

  /**
   * mutationId is the only field requested, so Data carries nothing else about the affected users.
   */
  public data class UsersUnmute(
    val mutationId: String,
  )

  public companion object {
    public val OPERATION_DOCUMENT: String
      get() = "mutation usersUnmute(\$usersIds: [UserId!]!) { usersUnmute(usersIds: \$usersIds) { mutationId } }"
  }
}
