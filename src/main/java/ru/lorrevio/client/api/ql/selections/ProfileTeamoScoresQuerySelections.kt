/*
 * Describes the query for one user's teamo data, fetched through user(userId). It returns the
 * nullable compatibility score and, for each surveyResult entry, its id, title, description and
 * points. Lists are declared leaf first so that each one exists before its parent's
 * selections(...) call uses it.
 */
package ru.lorrevio.client.api.ql.selections

import com.apollographql.apollo.api.CompiledArgument
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CompiledSelection
import com.apollographql.apollo.api.CompiledVariable
import com.apollographql.apollo.api.list
import com.apollographql.apollo.api.notNull
import ru.lorrevio.client.api.ql.type.GraphQLInt
import ru.lorrevio.client.api.ql.type.GraphQLString
import ru.lorrevio.client.api.ql.type.PublicProfile
import ru.lorrevio.client.api.ql.type.PublicTeamo
import ru.lorrevio.client.api.ql.type.Query
import ru.lorrevio.client.api.ql.type.TeamoPeculiarity

object ProfileTeamoScoresQuerySelections {
  /**
   * All four fields of a peculiarity are required, so every entry returned in surveyResult carries
   * an id, description, points and title.
   */
  private val peculiaritySelections: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "id",
      type = GraphQLInt.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "description",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "points",
      type = GraphQLInt.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "title",
      type = GraphQLString.type.notNull()
    ).build()
  )

  /**
   * compatibility is a nullable Int. surveyResult is a nullable list whose items are non-null
   * TeamoPeculiarity objects, each read with the four fields above.
   */
  private val teamoSelections: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "compatibility",
      type = GraphQLInt.type
    ).build(),
    CompiledField.Builder(
      name = "surveyResult",
      type = TeamoPeculiarity.type.notNull().list()
    ).selections(peculiaritySelections)
      .build()
  )

  private val publicTeamoSelections: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "teamo",
      type = PublicTeamo.type
    ).selections(teamoSelections)
      .build()
  )

  /**
   * The userId argument is taken from the operation variable named userId. user and its teamo are
   * both nullable, so either level may be absent.
   */
  private val userSelections: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "user",
      type = PublicProfile.type
    ).arguments(
      listOf(
        CompiledArgument.Builder(
          Query.userIdArgument
        ).value(CompiledVariable("userId"))
          .build()
      )
    ).selections(publicTeamoSelections)
      .build()
  )

  val selections: List<CompiledSelection> = userSelections
}
