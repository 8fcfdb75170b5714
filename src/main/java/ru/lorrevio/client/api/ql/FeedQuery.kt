/*
 * Defines a GraphQL query with no variables that fetches the current user's small square default
 * photo URL, VIP flag and dating orientation. Apollo sends QUERY_DOCUMENT and parses the reply
 * through the response adapter and the root field's selections. The result is built as nested data
 * classes, from Data down to Urls.
 */
package ru.lorrevio.client.api.ql

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Query
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.obj

import ru.lorrevio.client.api.ql.adapter.FeedQuery_ResponseAdapter
import ru.lorrevio.client.api.ql.selections.FeedQuerySelections
import ru.lorrevio.client.api.ql.type.Orientation

class FeedQuery : Query<FeedQuery.Data> {
  override fun id(): String = "d170919e979f6cb9731f955f1723da8fd57e8c8d778bdf02e1cadf018373dc6c"

  override fun document(): String = QUERY_DOCUMENT

  override fun name(): String = "FeedQuery"

  override fun serializeVariables(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    withDefaultValues: Boolean
  ) {
    // This operation has no variables
  }

  override fun adapter(): Adapter<FeedQuery.Data> = FeedQuery_ResponseAdapter.Data.obj()

  override fun rootField(): CompiledField = CompiledField.Builder(
    "data",
    ru.lorrevio.client.api.ql.type.Query.type
  ).selections(FeedQuerySelections.selections).build()

  /**
   * With no variables, all instances are equal, and hashCode uses the class so that equal
   * instances hash the same.
   */
  override fun equals(other: Any?): Boolean = other!=null && other::class == this::class

  override fun hashCode(): Int = FeedQuery::class.hashCode()

  data class Data(
    val my: My
  ) : Query.Data

  data class My(
    val photos: Photos,
    val vip: Boolean,
    val dating: Dating
  )

  /**
   * default is nullable, so readers must handle a user with no default photo before reaching urls.
   */
  data class Photos(
    val default: Default?
  )

  data class Dating(
    val orientation: Orientation?
  )

  data class Default(
    val urls: Urls
  )

  data class Urls(
    val squareSmall: String
  )

  companion object {
    /**
     * The getter returns the text on each read, and its field nesting mirrors the data classes
     * above.
     */
    val QUERY_DOCUMENT: String
      get() = "query FeedQuery { my { photos { default { urls { squareSmall } } } vip dating { orientation } } }"
  }
}
