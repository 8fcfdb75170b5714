/*
 * Describes a mutation that calls contactsIgnoreContacts with the usersIds variable and selects
 * only mutationId from the IgnoreContactsOutput result.
 */
package ru.lorrevio.client.api.ql.selections

import com.apollographql.apollo.api.CompiledArgument
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CompiledSelection
import com.apollographql.apollo.api.CompiledVariable
import com.apollographql.apollo.api.notNull
import ru.lorrevio.client.api.ql.type.GraphQLString
import ru.lorrevio.client.api.ql.type.IgnoreContactsOutput
import ru.lorrevio.client.api.ql.type.Mutation

public object ContactsIgnoreMutationSelections {
  private val mutationIdSelections: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "mutationId",
      type = GraphQLString.type.notNull()
    ).build()
  )

  /**
   * Binds Mutation.secondUsersIdsArgument to the usersIds variable. The output object and its
   * mutationId are both non-null.
   */
  private val ignoreContactsSelections: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "contactsIgnoreContacts",
      type = IgnoreContactsOutput.type.notNull()
    ).arguments(listOf(
      CompiledArgument.Builder(Mutation.secondUsersIdsArgument).value(CompiledVariable("usersIds")).build()
    )).selections(mutationIdSelections).build()
  )

  /**
   * Public root of this mutation's selection tree.
   */
  public val __ignoreContactsSelections: List<CompiledSelection>
    get() = ignoreContactsSelections
}
