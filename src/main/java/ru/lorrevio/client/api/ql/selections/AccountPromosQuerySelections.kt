/*
 * Describes, as a fixed tree of Apollo compiled fields, a query with two root fields read in one
 * request: "my", for the account's Teamo survey points and profile gender, and "systemSettings",
 * for the list of available promo services. Under "my", teamo nests surveyResults, which nests
 * points, while profile nests gender; under "systemSettings", promoServices nests available, which
 * takes no sub-selections. Each list reads only lists built above it, so the declaration order
 * must stay child before parent.
 */
package ru.lorrevio.client.api.ql.selections

import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CompiledSelection
import com.apollographql.apollo.api.list
import com.apollographql.apollo.api.notNull
import ru.lorrevio.client.api.ql.type.AvailablePromoServices
import ru.lorrevio.client.api.ql.type.Gender
import ru.lorrevio.client.api.ql.type.GraphQLInt
import ru.lorrevio.client.api.ql.type.My
import ru.lorrevio.client.api.ql.type.MyProfile
import ru.lorrevio.client.api.ql.type.MyTeamo
import ru.lorrevio.client.api.ql.type.PromoServices
import ru.lorrevio.client.api.ql.type.SystemSettings
import ru.lorrevio.client.api.ql.type.TeamoPeculiarity

/**
 * Nullability differs by branch: teamo is declared nullable, so the whole survey branch may be
 * null while profile and gender must be present. surveyResults is a nullable list of non-null
 * items, so null or [p] match but [p, null] does not; available is non-null at both levels, so []
 * matches, but null or a null element does not.
 */
object AccountPromosQuerySelections {
  /**
   * @see TeamoPeculiarity
   */
  val pointsSelections: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "points",
      type = GraphQLInt.type.notNull()
    ).build()
  )

  /**
   * @see MyTeamo
   */
  val surveyResultsSelections: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "surveyResults",
      type = TeamoPeculiarity.type.notNull().list()
    ).selections(
      selections = AccountPromosQuerySelections.pointsSelections
    ).build()
  )

  /**
   * @see MyProfile
   */
  val genderSelections: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "gender",
      type = Gender.type.notNull()
    ).build()
  )

  /**
   * @see My
   */
  val mySelections: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "teamo",
      type = MyTeamo.type
    ).selections(
      selections = AccountPromosQuerySelections.surveyResultsSelections
    ).build(),
    CompiledField.Builder(
      name = "profile",
      type = MyProfile.type.notNull()
    ).selections(
      selections = AccountPromosQuerySelections.genderSelections
    ).build()
  )

  /**
   * @see PromoServices
   */
  val availableSelections: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "available",
      type = AvailablePromoServices.type.notNull().list().notNull()
    ).build()
  )

  /**
   * @see SystemSettings
   */
  val promoServicesSelections: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "promoServices",
      type = PromoServices.type.notNull()
    ).selections(
      selections = AccountPromosQuerySelections.availableSelections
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
      selections = AccountPromosQuerySelections.mySelections
    ).build(),
    CompiledField.Builder(
      name = "systemSettings",
      type = SystemSettings.type.notNull()
    ).selections(
      selections = AccountPromosQuerySelections.promoServicesSelections
    ).build()
  )
}
