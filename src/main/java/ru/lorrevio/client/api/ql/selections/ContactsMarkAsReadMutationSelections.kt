/*
 * Describes a mutation that calls contactsMarkAsRead for the contacts named by the contactIds
 * variable and selects only mutationId from the result.
 */
package ru.lorrevio.client.api.ql.selections

import com.apollographql.apollo.api.CompiledArgument
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CompiledSelection
import com.apollographql.apollo.api.CompiledVariable
import com.apollographql.apollo.api.notNull
import ru.lorrevio.client.api.ql.type.GraphQLString
import ru.lorrevio.client.api.ql.type.MarkAsReadOutput
import ru.lorrevio.client.api.ql.type.Mutation

public object ContactsMarkAsReadMutationSelections {
  private val mutationIdSelections: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "mutationId",
      type = GraphQLString.type.notNull()
    ).build()
  )

  /**
   * Mutation.secondContactIdsArgument takes its value from the contactIds variable when the
   * mutation runs. The name string must match the declared variable.
   */
  private val markAsReadSelections: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "contactsMarkAsRead",
      type = MarkAsReadOutput.type.notNull()
    ).arguments(listOf(
      CompiledArgument.Builder(Mutation.secondContactIdsArgument).value(CompiledVariable("contactIds")).build()
    )).selections(mutationIdSelections).build()
  )

  /**
   * Public root of this mutation's selection tree.
   */
  public val __markAsReadSelections: List<CompiledSelection>
    get() = markAsReadSelections
}
