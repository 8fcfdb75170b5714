package ru.lorrevio.client.api.ql.fragment

import androidx.compose.runtime.internal.StabilityInferred
import com.apollographql.apollo.api.Fragment

/**
 * Both fields are required; a null or absent key fails parsing.
 */
@StabilityInferred(parameters = 0)
data class MyCountryFragment(
  val isoCode: String,
  val name: String
) : Fragment.Data
