package ru.lorrevio.client.api.ql.fragment

import androidx.compose.runtime.internal.StabilityInferred
import com.apollographql.apollo.api.Fragment

/**
 * Fragment with a required list of nodes, each holding a typename and a nested country fragment.
 */
@StabilityInferred(parameters = 0)
data class MyVisitedCountriesFragment(
  val visitedCountries: VisitedCountries
) : Fragment.Data {
  @StabilityInferred(parameters = 0)
  data class VisitedCountries(
    val nodes: List<Node>
  )

  /**
   * Each node keeps __typename next to the fragment read from the same object.
   */
  @StabilityInferred(parameters = 0)
  data class Node(
    val __typename: String,
    val myVisitedCountryFragment: MyVisitedCountryFragment
  )
}
