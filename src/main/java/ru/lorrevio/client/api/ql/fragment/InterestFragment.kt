/*
 * Holds a GraphQL fragment's data: an integer interestId and its text.
 */
package ru.lorrevio.client.api.ql.fragment

import com.apollographql.apollo.api.Fragment

data class InterestFragment(
  val interestId: Int,
  val text: String
) : Fragment.Data
