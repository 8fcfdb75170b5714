/*
 * Builds the selection tree for a query that asks for three root fields in one request. These are
 * the caller's own teamo survey points under my, another user's teamo compatibility and gender
 * under user(userId), and the available promo services from systemSettings. As with the other
 * selection objects, each child list is declared before the parent that embeds it, because object
 * properties are initialized in declaration order.
 */
package ru.lorrevio.client.api.ql.selections

import com.apollographql.apollo.api.CompiledArgument
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CompiledSelection
import com.apollographql.apollo.api.CompiledVariable
import com.apollographql.apollo.api.list
import com.apollographql.apollo.api.notNull
import ru.lorrevio.client.api.ql.type.AvailablePromoServices
import ru.lorrevio.client.api.ql.type.Gender
import ru.lorrevio.client.api.ql.type.GraphQLInt
import ru.lorrevio.client.api.ql.type.My
import ru.lorrevio.client.api.ql.type.MyTeamo
import ru.lorrevio.client.api.ql.type.PromoServices
import ru.lorrevio.client.api.ql.type.PublicProfile
import ru.lorrevio.client.api.ql.type.PublicTeamo
import ru.lorrevio.client.api.ql.type.Query
import ru.lorrevio.client.api.ql.type.SystemSettings
import ru.lorrevio.client.api.ql.type.TeamoPeculiarity

object ProfilePromosQuerySelections {
  private val pointsSelections: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "points",
      type = GraphQLInt.type.notNull()
    ).build()
  )

  /**
   * notNull() followed by list() yields a nullable list of non-null TeamoPeculiarity.
   * surveyResults may be null but never holds a null entry, and only points is requested for each
   * entry.
   */
  private val surveyResultsSelections: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "surveyResults",
      type = TeamoPeculiarity.type.notNull().list()
    ).selections(pointsSelections)
      .build()
  )

  /**
   * MyTeamo has no notNull(), so my.teamo may be null while my itself is required.
   */
  private val teamoSelections: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "teamo",
      type = MyTeamo.type
    ).selections(surveyResultsSelections)
      .build()
  )

  private val compatibilitySelections: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "compatibility",
      type = GraphQLInt.type
    ).build()
  )

  /**
   * These are the children of user: a nullable teamo that carries only compatibility, itself a
   * nullable Int, and a required gender.
   */
  private val publicTeamoSelections: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "teamo",
      type = PublicTeamo.type
    ).selections(compatibilitySelections)
      .build(),
    CompiledField.Builder(
      name = "gender",
      type = Gender.type.notNull()
    ).build()
  )

  /**
   * The modifiers read from inner to outer: non-null items, then a list, then non-null, giving a
   * required list of required AvailablePromoServices. No sub-selection is given, so each element
   * is read as a leaf value.
   */
  private val availableSelections: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "available",
      type = AvailablePromoServices.type.notNull().list().notNull()
    ).build()
  )

  private val promoServicesSelections: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "promoServices",
      type = PromoServices.type.notNull()
    ).selections(availableSelections)
      .build()
  )

  /**
   * Three root fields. Only user takes an argument, and it is bound to the userId variable; my and
   * systemSettings need no input.
   */
  private val querySelections: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "my",
      type = My.type.notNull()
    ).selections(teamoSelections)
      .build(),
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
      .build(),
    CompiledField.Builder(
      name = "systemSettings",
      type = SystemSettings.type.notNull()
    ).selections(promoServicesSelections)
      .build()
  )

  val selections: List<CompiledSelection> = querySelections
}
