/*
 * Describes a GraphQL mutation with no variables that calls hitlistAckNewHits and reads back only
 * its mutationId. Apollo sends the document or id, decodes the reply through adapter() into Data,
 * and uses rootField() to walk the selections of that reply.
 */
package ru.lorrevio.client.api.ql

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Mutation
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.obj
import ru.lorrevio.client.api.ql.adapter.SetHitListReadMutation_ResponseAdapter
import ru.lorrevio.client.api.ql.selections.SetHitListReadMutationSelections

class SetHitListReadMutation : Mutation<SetHitListReadMutation.Data> {
  /**
   * Fixed operation identifier paired with OPERATION_DOCUMENT; if the document text is edited,
   * this value has to be replaced with one that matches it.
   */
  override fun id(): String = "2f2f77af66a7caabd82835549cf202f8449da4f3c1e014923aba1a8ff4cac4e0"

  override fun document(): String = OPERATION_DOCUMENT

  override fun name(): String = "SetHitListRead"

  override fun adapter(): Adapter<Data> = SetHitListReadMutation_ResponseAdapter.Data.obj()

  override fun rootField(): CompiledField = CompiledField.Builder(
    name = "data", 
    type = ru.lorrevio.client.api.ql.type.Mutation.type
  ).selections(
    selections = SetHitListReadMutationSelections.selections
  ).build()

  /**
   * Writes nothing, since the document declares no variables.
   */
  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters,
      withDefaultValues: Boolean) {
  }

  // The operation has no variables, so all instances are equal.
  override fun equals(other: Any?): Boolean =
      other != null && other.javaClass == SetHitListReadMutation::class.java

  /**
   * Every instance shares the class hash, which keeps hashCode consistent with equals treating all
   * instances as one.
   */
  override fun hashCode(): Int = SetHitListReadMutation::class.hashCode()


  public data class Data(
    val hitlistAckNewHits: HitlistAckNewHits,
  ) : Mutation.Data

  public data class HitlistAckNewHits(
    val mutationId: String,
  )

  public companion object {
    public val OPERATION_DOCUMENT: String
      get() = "mutation SetHitListRead { hitlistAckNewHits { mutationId } }"
  }
}
