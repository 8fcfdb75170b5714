/*
 * Describes, as a fixed tree of Apollo compiled fields, a query for the age range the current
 * account looks for: root "my" nests "dating", which selects the lookForAge pair of from and to
 * plus lookForAgeRangeMaxLength. Every field in the tree is declared non-null, and the three
 * leaves are Ints.
 */
package ru.lorrevio.client.api.ql.selections

import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CompiledSelection
import com.apollographql.apollo.api.notNull
import ru.lorrevio.client.api.ql.type.AgeRange
import ru.lorrevio.client.api.ql.type.GraphQLInt
import ru.lorrevio.client.api.ql.type.My
import ru.lorrevio.client.api.ql.type.MyDatingProfile

/**
 * Lists are ordered child before parent because the object initializes its vals top to bottom;
 * putting datingFields below datingProfileSelections would leave the "dating" field with null
 * selections.
 */
object AccountLookForAgeRangeQuerySelections {
  /**
   * @see AgeRange
   */
  val ageRangeFields: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "from",
      type = GraphQLInt.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "to",
      type = GraphQLInt.type.notNull()
    ).build()
  )

  /**
   * @see MyDatingProfile
   */
  val datingFields: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "lookForAge",
      type = AgeRange.type.notNull()
    ).selections(
      selections = AccountLookForAgeRangeQuerySelections.ageRangeFields
    ).build(),
    CompiledField.Builder(
      name = "lookForAgeRangeMaxLength",
      type = GraphQLInt.type.notNull()
    ).build()
  )

  /**
   * @see My
   */
  val datingProfileSelections: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "dating",
      type = MyDatingProfile.type.notNull()
    ).selections(
      selections = AccountLookForAgeRangeQuerySelections.datingFields
    ).build()
  )

  /**
   * Top-level selections of the query.
   */
  val rootSelections: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "my",
      type = My.type.notNull()
    ).selections(
      selections = AccountLookForAgeRangeQuerySelections.datingProfileSelections
    ).build()
  )
}
