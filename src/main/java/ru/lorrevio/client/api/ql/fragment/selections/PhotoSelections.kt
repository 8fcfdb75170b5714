/*
 * Describes a lighter photo shape than PhotoFragmentSelections: id, urls and the optional face
 * center, without the verified flag or moderation status. The object is internal, so only this
 * module can reach it. Its urls list names the same four URL fields as PhotoFragmentSelections,
 * but in a different order, with huge first.
 */
package ru.lorrevio.client.api.ql.fragment.selections

import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CompiledSelection
import com.apollographql.apollo.api.notNull
import ru.lorrevio.client.api.ql.type.GraphQLInt
import ru.lorrevio.client.api.ql.type.GraphQLString
import ru.lorrevio.client.api.ql.type.PhotoRelativeFaceCenter
import ru.lorrevio.client.api.ql.type.PhotoUrls
import ru.lorrevio.client.api.ql.type.RelativePoint

internal object PhotoSelections {
  /**
   * xHuge is the only URL field that may be null.
   */
  private val urlsSelections: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "huge",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "xHuge",
      type = GraphQLString.type
    ).build(),
    CompiledField.Builder(
      name = "square",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "squareLarge",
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
   * percent is nullable and nests the x/y point, so it must come after pointSelections, which it
   * reads during initialization.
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

  /**
   * This property has no explicit modifier, so it is public but can be seen only as far as the
   * internal object that holds it.
   */
  val photoSelections: List<CompiledSelection> = listOf(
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
    .build()
  )
}
