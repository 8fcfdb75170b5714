/*
 * Describes, as a fixed tree of Apollo compiled fields, a query for the current account's
 * location: root "my" nests "profile", which nests "location", which selects the location's id and
 * name plus its country, region and city, each narrowed to its id alone. Every field at every
 * level of the tree is declared non-null, so a response with any of these fields missing or null
 * does not match the declared shape. No field in the tree takes an argument.
 */
package ru.lorrevio.client.api.ql.selections

import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CompiledSelection
import com.apollographql.apollo.api.notNull
import ru.lorrevio.client.api.ql.type.City
import ru.lorrevio.client.api.ql.type.Country
import ru.lorrevio.client.api.ql.type.GraphQLID
import ru.lorrevio.client.api.ql.type.GraphQLString
import ru.lorrevio.client.api.ql.type.Location
import ru.lorrevio.client.api.ql.type.My
import ru.lorrevio.client.api.ql.type.MyProfile
import ru.lorrevio.client.api.ql.type.Region

/**
 * The vals are built top to bottom and each one only reads lists above it, so a child such as
 * citySelections must stay above the list that nests it, or the parent would receive null.
 * countrySelections, regionSelections and citySelections are identical one-field lists kept apart
 * per parent type, so adding a field to one leaves the other two unchanged.
 */
object AccountLocationQuerySelections {
  /**
   * @see Country
   */
  val countrySelections: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "id",
      type = GraphQLID.type.notNull()
    ).build()
  )

  /**
   * @see Region
   */
  val regionSelections: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "id",
      type = GraphQLID.type.notNull()
    ).build()
  )

  /**
   * @see City
   */
  val citySelections: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "id",
      type = GraphQLID.type.notNull()
    ).build()
  )

  /**
   * @see Location
   */
  val locationFields: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "id",
      type = GraphQLID.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "country",
      type = Country.type.notNull()
    ).selections(
      selections = AccountLocationQuerySelections.countrySelections
    ).build(),
    CompiledField.Builder(
      name = "region",
      type = Region.type.notNull()
    ).selections(
      selections = AccountLocationQuerySelections.regionSelections
    ).build(),
    CompiledField.Builder(
      name = "city",
      type = City.type.notNull()
    ).selections(
      selections = AccountLocationQuerySelections.citySelections
    ).build(),
    CompiledField.Builder(
      name = "name",
      type = GraphQLString.type.notNull()
    ).build()
  )

  /**
   * @see MyProfile
   */
  val profileSelections: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "location",
      type = Location.type.notNull()
    ).selections(
      selections = AccountLocationQuerySelections.locationFields
    ).build()
  )

  /**
   * @see My
   */
  val mySelections: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "profile",
      type = MyProfile.type.notNull()
    ).selections(
      selections = AccountLocationQuerySelections.profileSelections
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
      selections = AccountLocationQuerySelections.mySelections
    ).build()
  )
}
