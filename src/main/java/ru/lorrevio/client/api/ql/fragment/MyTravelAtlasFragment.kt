package ru.lorrevio.client.api.ql.fragment

import androidx.compose.runtime.internal.StabilityInferred
import com.apollographql.apollo.api.Fragment

/**
 * Holds one required nested object, which also carries the visited-countries fragment.
 */
@StabilityInferred(parameters = 0)
data class MyTravelAtlasFragment(
  val visitedCountries: VisitedCountries
) : Fragment.Data {
  @StabilityInferred(parameters = 0)
  data class VisitedCountries(
    val __typename: String,
    val myVisitedCountriesFragment: MyVisitedCountriesFragment
  )
}
