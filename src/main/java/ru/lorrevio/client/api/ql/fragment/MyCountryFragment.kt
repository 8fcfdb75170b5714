/*
 * Holds a GraphQL fragment's data: a country's isoCode and name.
 */
package ru.lorrevio.client.api.ql.fragment

import com.apollographql.apollo.api.Fragment

data class MyCountryFragment(
  val isoCode: String,
  val name: String
) : Fragment.Data
