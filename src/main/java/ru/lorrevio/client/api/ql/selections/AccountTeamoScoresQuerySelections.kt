/*
 * Describes the nested field shape of a query that reads my.teamo.surveyResults, from four scalar
 * fields per survey result up to the root field "my". Each private list is passed to the next one
 * through selections(), so the outermost list carries the whole tree. Kotlin initializes these
 * object properties top to bottom, so an inner list must stay declared above the list that uses
 * it, or it would still be null when that list is built.
 */
package ru.lorrevio.client.api.ql.selections

import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CompiledSelection
import com.apollographql.apollo.api.list
import com.apollographql.apollo.api.notNull
import ru.lorrevio.client.api.ql.type.GraphQLInt
import ru.lorrevio.client.api.ql.type.GraphQLString
import ru.lorrevio.client.api.ql.type.My
import ru.lorrevio.client.api.ql.type.MyTeamo
import ru.lorrevio.client.api.ql.type.TeamoPeculiarity

public object AccountTeamoScoresQuerySelections {
  private val surveyResultFields: List<CompiledSelection> = listOf(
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
   * notNull() is applied to the element before list(), so surveyResults is a nullable list whose
   * entries can never be null.
   */
  private val surveyResultsSelections: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "surveyResults",
      type = TeamoPeculiarity.type.notNull().list()
    ).selections(surveyResultFields).build()
  )

  /**
   * teamo is the only nullable object on this path; when the response carries null here, no
   * surveyResults are present beneath it.
   */
  private val teamoSelections: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "teamo",
      type = MyTeamo.type
    ).selections(surveyResultsSelections).build()
  )

  private val mySelections: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "my",
      type = My.type.notNull()
    ).selections(teamoSelections).build()
  )

  /**
   * Exposes the root list read-only; the getter returns the same list instance on every call.
   */
  public val __mySelections: List<CompiledSelection>
    get() = mySelections
}
