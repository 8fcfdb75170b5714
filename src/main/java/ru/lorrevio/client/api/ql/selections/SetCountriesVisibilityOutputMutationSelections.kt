/*
 * Describes the result of the mutation that sets which visited countries are shown or hidden. It
 * has the single root field visitedCountriesSetCountriesVisibility, from which only the required
 * mutationId string is read.
 */
package ru.lorrevio.client.api.ql.selections

import com.apollographql.apollo.api.CompiledArgument
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CompiledSelection
import com.apollographql.apollo.api.CompiledVariable
import com.apollographql.apollo.api.notNull
import ru.lorrevio.client.api.ql.type.GraphQLString
import ru.lorrevio.client.api.ql.type.Mutation
import ru.lorrevio.client.api.ql.type.SetCountriesVisibilityOutput

object SetCountriesVisibilityOutputMutationSelections {
  private val mutationIdSelections: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "mutationId",
      type = GraphQLString.type.notNull()
    ).build()
  )

  /**
   * Both arguments are bound by name to the operation variables hiddenCountriesIds and
   * visibleCountriesIds, and their definitions come from Mutation. The variable strings must match
   * those declared for this mutation.
   */
  private val mutationSelections: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "visitedCountriesSetCountriesVisibility",
      type = SetCountriesVisibilityOutput.type.notNull()
    ).arguments(
      listOf(
        CompiledArgument.Builder(
          Mutation.hiddenCountriesIdsArgument
        ).value(CompiledVariable("hiddenCountriesIds"))
          .build(),
        CompiledArgument.Builder(
          Mutation.visibleCountriesIdsArgument
        ).value(CompiledVariable("visibleCountriesIds"))
          .build()
      )
    ).selections(mutationIdSelections)
      .build()
  )

  val selections: List<CompiledSelection> = mutationSelections
}
