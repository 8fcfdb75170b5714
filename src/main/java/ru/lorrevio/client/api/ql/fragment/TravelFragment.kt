/*
 * Holds a parsed travel selection: a visited-country count plus entries, each pairing a country
 * with a date string and a visibility flag.
 */
package ru.lorrevio.client.api.ql.fragment

import com.apollographql.apollo.api.Fragment

data class TravelFragment(
  val visitedCountries: VisitedCountries
) : Fragment.Data {
  data class VisitedCountries(
    val visitedCountries: VisitedCountries1,
    val visitedCountriesCount: Int
  )

  data class VisitedCountries1(
    val nodes: List<Node>
  )

  data class Node(
    val country: Country,
    val date: String,
    val visible: Boolean
  )

  data class Country(
    val id: String,
    val isoCode: String,
    val name: String
  )
}
