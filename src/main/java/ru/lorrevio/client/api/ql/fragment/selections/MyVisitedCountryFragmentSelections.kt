/*
 * Builds the selection for the country field that MyVisitedCountriesFragmentSelections nests under
 * each node: the country object gets __typename and a fragment that applies
 * MyCountryFragmentSelections.countrySelections when its type is Country.
 */
package ru.lorrevio.client.api.ql.fragment.selections

import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CompiledFragment
import com.apollographql.apollo.api.CompiledSelection
import com.apollographql.apollo.api.notNull
import ru.lorrevio.client.api.ql.type.Country
import ru.lorrevio.client.api.ql.type.GraphQLString

public object MyVisitedCountryFragmentSelections {
  /**
   * Declared above countrySelections, which reads this list while the object initializes.
   */
  private val countryTypeSelections: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "__typename",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledFragment.Builder(
      typeCondition = "Country",
      possibleTypes = listOf("Country")
    ).selections(
      selections = MyCountryFragmentSelections.countrySelections
    ).build()
  )

  public val countrySelections: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "country",
      type = Country.type.notNull()
    )
    .selections(
      selections = countryTypeSelections
    )
    .build()
  )
}
