/*
 * Describes, as Apollo compiled selections, how a visited-countries connection is read: the
 * visitedCountries field with fixed arguments, its nodes list, and for each node a __typename plus
 * a fragment that reuses the country selection from MyVisitedCountryFragmentSelections. The lists
 * are built inside-out, and Kotlin initializes object properties top to bottom, so each list must
 * stay declared above the list that nests it.
 */
package ru.lorrevio.client.api.ql.fragment.selections

import com.apollographql.apollo.api.CompiledArgument
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CompiledFragment
import com.apollographql.apollo.api.CompiledSelection
import com.apollographql.apollo.api.list
import com.apollographql.apollo.api.notNull
import ru.lorrevio.client.api.ql.type.GraphQLString
import ru.lorrevio.client.api.ql.type.MyTravelAtlasVisitedCountries
import ru.lorrevio.client.api.ql.type.MyTravelAtlasVisitedCountriesConnection
import ru.lorrevio.client.api.ql.type.MyTravelAtlasVisitedCountry

public object MyVisitedCountriesFragmentSelections {
  /**
   * __typename lets a node's runtime type be checked against the fragment's single possible type,
   * MyTravelAtlasVisitedCountry, before the fragment's fields are applied.
   */
  private val nodeSelections: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "__typename",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledFragment.Builder(
      typeCondition = "MyTravelAtlasVisitedCountry",
      possibleTypes = listOf("MyTravelAtlasVisitedCountry")
    ).selections(
      selections = MyVisitedCountryFragmentSelections.countrySelections
    ).build()
  )

  /**
   * The type reads as [MyTravelAtlasVisitedCountry!]!, so neither the list nor any element may be
   * null.
   */
  private val nodesSelections: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "nodes",
      type = MyTravelAtlasVisitedCountry.type.notNull().list().notNull()
    )
    .selections(
      selections = nodeSelections
    )
    .build()
  )

  public val visitedCountriesSelections: List<CompiledSelection> = listOf(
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
    .build()
  )
}
