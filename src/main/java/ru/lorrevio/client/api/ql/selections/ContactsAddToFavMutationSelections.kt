/*
 * Describes a mutation that calls contactsAddToFav with the usersIds variable and reads back only
 * the mutationId string from its output.
 */
package ru.lorrevio.client.api.ql.selections

import com.apollographql.apollo.api.CompiledArgument
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CompiledSelection
import com.apollographql.apollo.api.CompiledVariable
import com.apollographql.apollo.api.notNull
import ru.lorrevio.client.api.ql.type.AddToFavOutput
import ru.lorrevio.client.api.ql.type.GraphQLString
import ru.lorrevio.client.api.ql.type.Mutation

public object ContactsAddToFavMutationSelections {
  private val mutationIdSelections: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "mutationId",
      type = GraphQLString.type.notNull()
    ).build()
  )

  /**
   * Mutation.fourthUsersIdsArgument is bound to the variable named usersIds, and that string must
   * match the variable the operation declares.
   */
  private val addToFavSelections: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "contactsAddToFav",
      type = AddToFavOutput.type.notNull()
    ).arguments(listOf(
      CompiledArgument.Builder(Mutation.fourthUsersIdsArgument).value(CompiledVariable("usersIds")).build()
    )).selections(mutationIdSelections).build()
  )

  /**
   * Root selection of the mutation; contactsAddToFav is non-null, so a matching response contains
   * its mutationId.
   */
  public val __addToFavSelections: List<CompiledSelection>
    get() = addToFavSelections
}
