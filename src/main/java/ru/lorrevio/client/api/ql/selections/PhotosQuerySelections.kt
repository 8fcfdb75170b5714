/*
 * Describes the selection tree for a query that reads the current account's photos: root my, then
 * photos. The children of photos come from the shared PhotosFragmentSelections.photosSelections,
 * applied through an inline fragment on MyPhotos.
 */
package ru.lorrevio.client.api.ql.selections

import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CompiledFragment
import com.apollographql.apollo.api.CompiledSelection
import com.apollographql.apollo.api.notNull
import ru.lorrevio.client.api.ql.fragment.selections.PhotosFragmentSelections
import ru.lorrevio.client.api.ql.type.GraphQLString
import ru.lorrevio.client.api.ql.type.My
import ru.lorrevio.client.api.ql.type.MyPhotos

object PhotosQuerySelections {
  /**
   * __typename is selected next to the fragment because Apollo applies the fragment's selections
   * only when the returned type name is one of possibleTypes. Here that is just MyPhotos.
   */
  private val myPhotosSelections: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "__typename",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledFragment.Builder(
      typeCondition = "MyPhotos",
      possibleTypes = listOf(
        "MyPhotos"
      )
    ).selections(PhotosFragmentSelections.photosSelections)
      .build()
  )

  private val photosSelections: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "photos",
      type = MyPhotos.type.notNull()
    ).selections(myPhotosSelections)
      .build()
  )

  private val mySelections: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "my",
      type = My.type.notNull()
    ).selections(photosSelections)
      .build()
  )

  val selections: List<CompiledSelection> = mySelections
}
