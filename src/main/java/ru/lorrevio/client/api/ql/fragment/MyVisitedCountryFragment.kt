/*
 * Holds one visited entry: its country's __typename plus that country's MyCountryFragment data.
 */
package ru.lorrevio.client.api.ql.fragment

import com.apollographql.apollo.api.Fragment

data class MyVisitedCountryFragment(
  val country: Country,
) : Fragment.Data {
  data class Country(
    val __typename: String,
    val myCountryFragment: ru.lorrevio.client.api.ql.fragment.MyCountryFragment,
  )
}
