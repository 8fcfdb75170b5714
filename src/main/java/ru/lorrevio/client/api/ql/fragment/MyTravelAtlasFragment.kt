/*
 * Holds fragment data whose visitedCountries object carries a __typename plus nested
 * MyVisitedCountriesFragment fields.
 */
package ru.lorrevio.client.api.ql.fragment

import com.apollographql.apollo.api.Fragment

data class MyTravelAtlasFragment(
  val visitedCountries: VisitedCountries
) : Fragment.Data {
  data class VisitedCountries(
    val __typename: String,
    val myVisitedCountriesFragment: MyVisitedCountriesFragment
  )
}
