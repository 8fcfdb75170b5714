/*
 * Describes the result of the mutation that acknowledges new hits: the root field
 * hitlistAckNewHits takes no arguments, and only its required mutationId is selected.
 */
package ru.lorrevio.client.api.ql.selections

import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CompiledSelection
import com.apollographql.apollo.api.notNull
import ru.lorrevio.client.api.ql.type.AckNewHitsOutput
import ru.lorrevio.client.api.ql.type.GraphQLString

object SetHitListReadMutationSelections {
  private val mutationIdSelections: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "mutationId",
      type = GraphQLString.type.notNull()
    ).build()
  )

  /**
   * The result object is required, so a successful response always carries a mutationId.
   */
  private val ackNewHitsSelections: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "hitlistAckNewHits",
      type = AckNewHitsOutput.type.notNull()
    ).selections(mutationIdSelections)
      .build()
  )

  val selections: List<CompiledSelection> = ackNewHitsSelections
}
