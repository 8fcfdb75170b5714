/*
 * Declares the response shape of a query that fetches the current account's id, its profile name
 * and age, its balance and its vip flag, all under the non-null root field "my". The profile list
 * is nested into the account list, and the account list into the root list. They are declared in
 * that order because object properties initialize top to bottom.
 */
package ru.lorrevio.client.api.ql.selections

import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CompiledSelection
import com.apollographql.apollo.api.notNull
import ru.lorrevio.client.api.ql.type.GraphQLBoolean
import ru.lorrevio.client.api.ql.type.GraphQLFloat
import ru.lorrevio.client.api.ql.type.GraphQLInt
import ru.lorrevio.client.api.ql.type.GraphQLString
import ru.lorrevio.client.api.ql.type.My
import ru.lorrevio.client.api.ql.type.MyProfile
import ru.lorrevio.client.api.ql.type.UserId

public object AccountVipBalanceQuerySelections {
  private val profileSelections: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "name",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "age",
      type = GraphQLInt.type.notNull()
    ).build()
  )

  /**
   * Every field here is non-null, so a response lacking any of them does not match this shape;
   * balance is typed as a float and vip as a boolean.
   */
  private val accountSelections: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "id",
      type = UserId.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "profile",
      type = MyProfile.type.notNull()
    ).selections(profileSelections).build(),
    CompiledField.Builder(
      name = "balance",
      type = GraphQLFloat.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "vip",
      type = GraphQLBoolean.type.notNull()
    ).build()
  )

  private val mySelections: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "my",
      type = My.type.notNull()
    ).selections(accountSelections).build()
  )

  /**
   * Only the root list is public; callers reach the inner lists through its nested selections.
   */
  public val __mySelections: List<CompiledSelection>
    get() = mySelections
}
