/*
 * Holds fragment data: a visitedCountries list of nodes, each with a __typename and a nested
 * MyVisitedCountryFragment.
 */
package ru.lorrevio.client.api.ql.fragment

import com.apollographql.apollo.api.Fragment

data class MyVisitedCountriesFragment(
  val visitedCountries: VisitedCountries
) : Fragment.Data {
  data class VisitedCountries(
    val nodes: List<Node>
  )

  data class Node(
    val __typename: String,
    val myVisitedCountryFragment: MyVisitedCountryFragment
  )
}
