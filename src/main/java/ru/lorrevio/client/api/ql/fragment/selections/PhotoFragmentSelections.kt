/*
 * Lists the fields read for one photo: its id, a set of image URLs, an optional face-center point,
 * a verified flag and a moderation status. The small private lists describe the nested objects and
 * are wired into fragmentSelections, which PhotosFragmentSelections applies in both its
 * default-photo and node fragments. Each list must be declared above the one that nests it,
 * because object properties initialize in order.
 */
package ru.lorrevio.client.api.ql.fragment.selections

import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CompiledSelection
import com.apollographql.apollo.api.notNull
import ru.lorrevio.client.api.ql.type.GraphQLBoolean
import ru.lorrevio.client.api.ql.type.GraphQLInt
import ru.lorrevio.client.api.ql.type.GraphQLString
import ru.lorrevio.client.api.ql.type.MyPhotoModeration
import ru.lorrevio.client.api.ql.type.MyPhotoModerationStatus
import ru.lorrevio.client.api.ql.type.PhotoRelativeFaceCenter
import ru.lorrevio.client.api.ql.type.PhotoUrls
import ru.lorrevio.client.api.ql.type.RelativePoint

public object PhotoFragmentSelections {
  /**
   * Only xHuge may be null; a response without square, squareLarge or huge does not fit this
   * shape.
   */
  private val urlsSelections: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "square",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "squareLarge",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "xHuge",
      type = GraphQLString.type
    ).build(),
    CompiledField.Builder(
      name = "huge",
      type = GraphQLString.type.notNull()
    ).build()
  )

  private val pointSelections: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "x",
      type = GraphQLInt.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "y",
      type = GraphQLInt.type.notNull()
    ).build()
  )

  /**
   * Both the face-center object and its percent point are nullable, so a missing face can show up
   * as null at either level, while x and y are non-null integers whenever the point is present.
   */
  private val percentSelections: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "percent",
      type = RelativePoint.type
    )
    .selections(
      selections = pointSelections
    )
    .build()
  )

  private val statusSelections: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "status",
      type = MyPhotoModerationStatus.type.notNull()
    ).build()
  )

  /**
   * id uses the project's own Long scalar, written fully qualified so it is not read as
   * kotlin.Long.
   */
  public val fragmentSelections: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "id",
      type = ru.lorrevio.client.api.ql.type.Long.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "urls",
      type = PhotoUrls.type.notNull()
    )
    .selections(
      selections = urlsSelections
    )
    .build(),
    CompiledField.Builder(
      name = "relativeFaceCenter",
      type = PhotoRelativeFaceCenter.type
    )
    .selections(
      selections = percentSelections
    )
    .build(),
    CompiledField.Builder(
      name = "verified",
      type = GraphQLBoolean.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "moderation",
      type = MyPhotoModeration.type.notNull()
    )
    .selections(
      selections = statusSelections
    )
    .build()
  )
}
