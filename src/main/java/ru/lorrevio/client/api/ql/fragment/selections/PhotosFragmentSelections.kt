/*
 * Selects photo data in three parts: a nullable default photo, a page of nodes from the photos
 * connection, and a total photosCount. Both the default photo and each connection node carry
 * __typename and a fragment that applies PhotoFragmentSelections.fragmentSelections when the type
 * is MyPhoto. The nested lists are declared before the lists that reference them, because object
 * properties initialize top to bottom.
 */
package ru.lorrevio.client.api.ql.fragment.selections

import com.apollographql.apollo.api.CompiledArgument
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CompiledFragment
import com.apollographql.apollo.api.CompiledSelection
import com.apollographql.apollo.api.list
import com.apollographql.apollo.api.notNull
import ru.lorrevio.client.api.ql.type.GraphQLInt
import ru.lorrevio.client.api.ql.type.GraphQLString
import ru.lorrevio.client.api.ql.type.MyPhoto
import ru.lorrevio.client.api.ql.type.MyPhotos
import ru.lorrevio.client.api.ql.type.MyPhotosConnection

public object PhotosFragmentSelections {
  /**
   * Used for the default field; its content matches nodeSelections, but it is kept as its own
   * list.
   */
  private val photoTypeSelections: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "__typename",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledFragment.Builder(
      typeCondition = "MyPhoto",
      possibleTypes = listOf("MyPhoto")
    ).selections(
      selections = PhotoFragmentSelections.fragmentSelections
    ).build()
  )

  private val nodeSelections: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "__typename",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledFragment.Builder(
      typeCondition = "MyPhoto",
      possibleTypes = listOf("MyPhoto")
    ).selections(
      selections = PhotoFragmentSelections.fragmentSelections
    ).build()
  )

  /**
   * The nodes list and each element are non-null, so a null photo inside the page cannot be
   * represented.
   */
  private val nodesSelections: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "nodes",
      type = MyPhoto.type.notNull().list().notNull()
    )
    .selections(
      selections = nodeSelections
    )
    .build()
  )

  /**
   * photos is requested with after set to null and limit set to 3, while photosCount is a separate
   * field and is not derived from the nodes list.
   */
  public val photosSelections: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "default",
      type = MyPhoto.type
    )
    .selections(
      selections = photoTypeSelections
    )
    .build(),
    CompiledField.Builder(
      name = "photos",
      type = MyPhotosConnection.type.notNull()
    )
    .arguments(listOf(
      CompiledArgument.Builder(
        MyPhotos.afterArgument
      ).value(null).build(),
      CompiledArgument.Builder(
        MyPhotos.limitArgument
      ).value(3).build()
    ))
    .selections(
      selections = nodesSelections
    )
    .build(),
    CompiledField.Builder(
      name = "photosCount",
      type = GraphQLInt.type.notNull()
    ).build()
  )
}
