/*
 * Groups new-message counts for the all, favorite, ignored and new contact lists as an Apollo
 * fragment result, with each wrapper holding a single Int.
 */
package ru.lorrevio.client.api.ql.fragment

import com.apollographql.apollo.api.Fragment

data class ContactCounters(
  val all: All,
  val fav: Fav,
  val ignored: Ignored,
  val newCounters: New
) : Fragment.Data {
  data class New(
    val newMessagesCount: Int
  ) 

  data class Ignored(
    val newMessagesCount: Int
  ) 

  data class Fav(
    val newMessagesCount: Int
  ) 

  data class All(
    val newMessagesCount: Int
  ) 
}
