/*
 * Defines the variable-free GraphQL query that loads the account's photos and binds it to its
 * parser and compiled selection tree. The Apollo runtime takes the operation's id, text and name
 * from the companion constants and parses the reply with PhotosQuery_ResponseAdapter.Data into
 * Data. The nested classes follow the path my → photos, and the photo fields are reached through
 * PhotosFragment rather than as properties of this class. The page size of 3 is fixed inside the
 * document text, not passed as a variable.
 */
package ru.lorrevio.client.api.ql

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Query
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.obj
import ru.lorrevio.client.api.ql.adapter.PhotosQuery_ResponseAdapter
import ru.lorrevio.client.api.ql.fragment.PhotosFragment
import ru.lorrevio.client.api.ql.selections.PhotosQuerySelections

/**
 * The account's own photos: the default one and the first page, through PhotosFragment.
 */
public class PhotosQuery : Query<PhotosQuery.Data> {
  /**
   * Reads the companion constant paired with OPERATION_DOCUMENT, so a change to the query text
   * needs a matching change here.
   */
  public override fun id(): String = OPERATION_ID

  public override fun document(): String = OPERATION_DOCUMENT

  public override fun name(): String = OPERATION_NAME

  public override fun serializeVariables(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    withDefaultValues: Boolean,
  ) {
    // This operation has no variables.
  }

  public override fun adapter(): Adapter<Data> = PhotosQuery_ResponseAdapter.Data.obj()

  /**
   * Starts the compiled tree at the schema's Query root under the key "data", like the reply
   * envelope; a new CompiledField is built on every call.
   */
  public override fun rootField(): CompiledField = CompiledField.Builder(
    name = "data",
    type = ru.lorrevio.client.api.ql.type.Query.type
  )
  .selections(selections = PhotosQuerySelections.selections)
  .build()

  /**
   * Only the runtime class is compared, so any two PhotosQuery instances are equal; hashCode below
   * hashes that same class, so equal queries also share a hash.
   */
  override fun equals(other: Any?): Boolean = other != null && other::class == this::class

  override fun hashCode(): Int = this::class.hashCode()

  public data class Data(
    public val my: My,
  ) : Query.Data

  public data class My(
    public val photos: Photos,
  )

  public data class Photos(
    public val __typename: String,
    public val fragment: PhotosFragment,
  )

  public companion object {
    public const val OPERATION_ID: String =
        "d9e3e2c1eb0a8e51e418375278aedaa81a05035aeb17ee02b2264dc954af1a8a"

    /**
     * The minified query text; OPERATION_ID is its SHA-256 hash.
     */
    public val OPERATION_DOCUMENT: String
      get() = "query Photos { my { photos { __typename ...PhotosFragment } } }  fragment PhotosFragment on MyPhotos { default { __typename ...PhotoFragment } photos(after: null, limit: 3) { nodes { __typename ...PhotoFragment } } photosCount }  fragment PhotoFragment on MyPhoto { id urls { square squareLarge xHuge huge } relativeFaceCenter { percent { x y } } verified moderation { status } }"

    public const val OPERATION_NAME: String = "Photos"
  }
}
