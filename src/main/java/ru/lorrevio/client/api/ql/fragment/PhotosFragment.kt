/*
 * Holds the parsed photos fragment: an optional default photo entry, a list of photo nodes and a
 * photo count.
 */
package ru.lorrevio.client.api.ql.fragment

import com.apollographql.apollo.api.Fragment

data class PhotosFragment(
  val default: Default?,
  val photos: Photos,
  val photosCount: Int
) : Fragment.Data {
  data class Node(
    val __typename: String,
    val photoFragment: PhotoFragment
  )

  data class Default(
    val __typename: String,
    val photoFragment: PhotoFragment
  )

  data class Photos(
    val nodes: List<Node>
  )
}
