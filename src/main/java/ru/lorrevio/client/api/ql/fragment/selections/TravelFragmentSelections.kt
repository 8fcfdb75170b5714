/*
 * Selects a travel atlas block: an outer visitedCountries object that itself holds a
 * visitedCountries connection and a visitedCountriesCount. Each connection node carries the
 * country's id, isoCode and name inline, plus a date string and a visible flag. Unlike
 * MyVisitedCountriesFragmentSelections, it uses no fragments and no __typename, so fields are read
 * straight off the non-null types. The lists are declared innermost first, since each one is read
 * by the next during object initialization.
 */
package ru.lorrevio.client.api.ql.fragment.selections

import com.apollographql.apollo.api.CompiledArgument
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CompiledSelection
import com.apollographql.apollo.api.list
import com.apollographql.apollo.api.notNull
import ru.lorrevio.client.api.ql.type.Country
import ru.lorrevio.client.api.ql.type.GraphQLBoolean
import ru.lorrevio.client.api.ql.type.GraphQLID
import ru.lorrevio.client.api.ql.type.GraphQLInt
import ru.lorrevio.client.api.ql.type.GraphQLString
import ru.lorrevio.client.api.ql.type.MyTravelAtlasVisitedCountries
import ru.lorrevio.client.api.ql.type.MyTravelAtlasVisitedCountriesConnection
import ru.lorrevio.client.api.ql.type.MyTravelAtlasVisitedCountry

public object TravelFragmentSelections {
  private val countrySelections: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "id",
      type = GraphQLID.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "isoCode",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "name",
      type = GraphQLString.type.notNull()
    ).build()
  )

  /**
   * date is typed as a plain non-null String, so the value is kept as text in whatever form it
   * arrives.
   */
  private val visitedCountrySelections: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "country",
      type = Country.type.notNull()
    )
    .selections(
      selections = countrySelections
    )
    .build(),
    CompiledField.Builder(
      name = "date",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "visible",
      type = GraphQLBoolean.type.notNull()
    ).build()
  )

  private val nodesSelections: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "nodes",
      type = MyTravelAtlasVisitedCountry.type.notNull().list().notNull()
    )
    .selections(
      selections = visitedCountrySelections
    )
    .build()
  )

  /**
   * The inner connection uses the same arguments as MyVisitedCountriesFragmentSelections, after
   * null and limit 200, and its count field sits beside it at the same level.
   */
  private val connectionSelections: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "visitedCountries",
      type = MyTravelAtlasVisitedCountriesConnection.type.notNull()
    )
    .arguments(listOf(
      CompiledArgument.Builder(
        MyTravelAtlasVisitedCountries.afterArgument
      ).value(null).build(),
      CompiledArgument.Builder(
        MyTravelAtlasVisitedCountries.limitArgument
      ).value(200).build()
    ))
    .selections(
      selections = nodesSelections
    )
    .build(),
    CompiledField.Builder(
      name = "visitedCountriesCount",
      type = GraphQLInt.type.notNull()
    ).build()
  )

  /**
   * The outer field is typed MyTravelAtlasVisitedCountries, not the connection type; the
   * connection sits one level further down under the same field name.
   */
  public val visitedCountriesSelections: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "visitedCountries",
      type = MyTravelAtlasVisitedCountries.type.notNull()
    )
    .selections(
      selections = connectionSelections
    )
    .build()
  )
}
