/*
 * Holds one gift's data as an Apollo fragment result, nesting the sender's profile through
 * location, city, online status and verification; every value is immutable and compared by value.
 */
package ru.lorrevio.client.api.ql.fragment

import com.apollographql.apollo.api.Fragment
import ru.lorrevio.client.api.ql.type.Gender

data class GiftFragment(
  val __typename: String,
  val myGiftId: Int,
  val message: String,
  val senderProfile: SenderProfile?,
  val senderHidden: Boolean,
  val giftImageFragment: GiftImageFragment
) : Fragment.Data {
  data class City(
    val id: String,
    val name: String
  )

  data class Location(
    val id: String,
    val city: City
  )

  data class Online(
    val status: Boolean
  )

  /**
   * Only age and online may be null here, while location and verification are always present.
   */
  data class SenderProfile(
    val id: String,
    val name: String,
    val age: Int?,
    val gender: Gender,
    val location: Location,
    val online: Online?,
    val verification: Verification
  )

  data class Verification(
    val verifiedPhotos: Boolean
  )
}
