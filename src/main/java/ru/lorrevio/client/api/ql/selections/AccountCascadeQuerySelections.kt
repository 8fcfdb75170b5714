/*
 * Describes, as a fixed tree of Apollo compiled fields, what one query reads about the current
 * account: its id, its completeness percentage and thirteen dating attributes. The tree is entered
 * through rootSelections, whose single "my" field nests mySelections, whose "dating" field in turn
 * nests datingFields; the dating attributes carry no sub-selections of their own. Only "my", "id"
 * and "dating" are declared non-null, so every dating attribute, including height and weight, and
 * the completeness percentage may come back null.
 */
package ru.lorrevio.client.api.ql.selections

import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CompiledSelection
import com.apollographql.apollo.api.list
import com.apollographql.apollo.api.notNull
import ru.lorrevio.client.api.ql.type.AlcoholAttitude
import ru.lorrevio.client.api.ql.type.Appearance
import ru.lorrevio.client.api.ql.type.Children
import ru.lorrevio.client.api.ql.type.Constitution
import ru.lorrevio.client.api.ql.type.DatingGoals
import ru.lorrevio.client.api.ql.type.Education
import ru.lorrevio.client.api.ql.type.GraphQLInt
import ru.lorrevio.client.api.ql.type.HomeStatus
import ru.lorrevio.client.api.ql.type.Language
import ru.lorrevio.client.api.ql.type.MaterialStatus
import ru.lorrevio.client.api.ql.type.My
import ru.lorrevio.client.api.ql.type.MyDatingProfile
import ru.lorrevio.client.api.ql.type.Orientation
import ru.lorrevio.client.api.ql.type.SmokingAttitude
import ru.lorrevio.client.api.ql.type.UserId

/**
 * Each val reads only lists declared above it, and an object initializes its vals top to bottom,
 * so moving a parent such as mySelections above datingFields would hand it null instead of the
 * child list. In datingGoals and knownLanguages, notNull() is applied before list(), which makes
 * the elements non-null and the list itself nullable: null or [a, b] match the declared type,
 * while [a, null] does not.
 */
object AccountCascadeQuerySelections {
  /**
   * @see MyDatingProfile
   */
  val datingFields: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "orientation",
      type = Orientation.type
    ).build(),
    CompiledField.Builder(
      name = "children",
      type = Children.type
    ).build(),
    CompiledField.Builder(
      name = "education",
      type = Education.type
    ).build(),
    CompiledField.Builder(
      name = "appearance",
      type = Appearance.type
    ).build(),
    CompiledField.Builder(
      name = "constitution",
      type = Constitution.type
    ).build(),
    CompiledField.Builder(
      name = "alcohol",
      type = AlcoholAttitude.type
    ).build(),
    CompiledField.Builder(
      name = "smoking",
      type = SmokingAttitude.type
    ).build(),
    CompiledField.Builder(
      name = "homeStatus",
      type = HomeStatus.type
    ).build(),
    CompiledField.Builder(
      name = "materialStatus",
      type = MaterialStatus.type
    ).build(),
    CompiledField.Builder(
      name = "datingGoals",
      type = DatingGoals.type.notNull().list()
    ).build(),
    CompiledField.Builder(
      name = "knownLanguages",
      type = Language.type.notNull().list()
    ).build(),
    CompiledField.Builder(
      name = "height",
      type = GraphQLInt.type
    ).build(),
    CompiledField.Builder(
      name = "weight",
      type = GraphQLInt.type
    ).build()
  )

  /**
   * @see My
   */
  val mySelections: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "id",
      type = UserId.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "completenessPercentage",
      type = GraphQLInt.type
    ).build(),
    CompiledField.Builder(
      name = "dating",
      type = MyDatingProfile.type.notNull()
    ).selections(
      selections = AccountCascadeQuerySelections.datingFields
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
      selections = AccountCascadeQuerySelections.mySelections
    ).build()
  )
}
