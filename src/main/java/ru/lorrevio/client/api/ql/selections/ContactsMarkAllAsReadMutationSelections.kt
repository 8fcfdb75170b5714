/*
 * Describes a mutation that calls contactsMarkAllAsRead and reads back only the non-null
 * mutationId from its output.
 */
package ru.lorrevio.client.api.ql.selections

import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CompiledSelection
import com.apollographql.apollo.api.notNull
import ru.lorrevio.client.api.ql.type.GraphQLString
import ru.lorrevio.client.api.ql.type.MarkAllAsReadOutput

public object ContactsMarkAllAsReadMutationSelections {
  private val mutationIdSelections: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "mutationId",
      type = GraphQLString.type.notNull()
    ).build()
  )

  /**
   * No arguments are attached, so this mutation needs no variables.
   */
  private val markAllAsReadSelections: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "contactsMarkAllAsRead",
      type = MarkAllAsReadOutput.type.notNull()
    ).selections(mutationIdSelections).build()
  )

  /**
   * Public root of this mutation's selection tree.
   */
  public val __markAllAsReadSelections: List<CompiledSelection>
    get() = markAllAsReadSelections
}
