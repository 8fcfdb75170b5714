/*
 * Loads one user by id: identity, verification, the incognito flag, the favoriteByThem relation,
 * and the default photo with its size and face position. The only variable is userId, which the
 * document types as UserId! and this class holds as a non-null String. Data.user is nullable, so a
 * reply without the user parses to Data(user = null) rather than failing. Callers must handle that
 * case.
 */
package ru.lorrevio.client.api.ql

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Query
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.obj
import ru.lorrevio.client.api.ql.adapter.OpponentProfileQuery_ResponseAdapter
import ru.lorrevio.client.api.ql.adapter.OpponentProfileQuery_VariablesAdapter
import ru.lorrevio.client.api.ql.selections.OpponentProfileQuerySelections
import ru.lorrevio.client.api.ql.type.Gender

/**
 * The opponent's profile shown in the chat header: name, age, verification, the
 * relation to me and the default photo.
 */
public data class OpponentProfileQuery(
  public val userId: String,
) : Query<OpponentProfileQuery.Data> {
  /**
   * Sent from id() for persisted operations and must change together with OPERATION_DOCUMENT.
   */
  public override fun id(): String = OPERATION_ID

  public override fun document(): String = OPERATION_DOCUMENT

  public override fun name(): String = OPERATION_NAME

  public override fun serializeVariables(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    withDefaultValues: Boolean,
  ) {
    // withDefaultValues is handed on unchanged to the variables adapter, which writes userId.
    OpponentProfileQuery_VariablesAdapter.serializeVariables(writer, this, customScalarAdapters, withDefaultValues)
  }

  /**
   * obj() makes the adapter read the whole data object into Data.
   */
  public override fun adapter(): Adapter<Data> = OpponentProfileQuery_ResponseAdapter.Data.obj()

  /**
   * Root selection set for the normalized cache, starting at the Query type under the key data.
   */
  public override fun rootField(): CompiledField = CompiledField.Builder(
    name = "data",
    type = ru.lorrevio.client.api.ql.type.Query.type
  )
  .selections(selections = OpponentProfileQuerySelections.selections)
  .build()

  public data class Data(
    public val user: User?,
  ) : Query.Data

  /**
   * age is nullable, while the other fields here must be present or parsing fails.
   */
  public data class User(
    public val id: String,
    public val name: String,
    public val gender: Gender,
    public val age: Int?,
    public val verification: Verification,
    public val incognito: Boolean,
    public val relations: Relations,
    public val photos: Photos,
  )

  public data class Verification(
    public val verifiedAccount: Boolean,
  )

  /**
   * contact is nullable, so reading favoriteByThem needs a null check first.
   */
  public data class Relations(
    public val contact: Contact?,
  )

  public data class Contact(
    public val favoriteByThem: Boolean,
  )

  /**
   * default is null when the server returns no default photo, while photosCount is always read.
   */
  public data class Photos(
    public val default: Default?,
    public val photosCount: Int,
  )

  /**
   * relativeFaceCenter and its percent are both nullable, so reading the face position takes two
   * null checks.
   */
  public data class Default(
    public val id: Long,
    public val urls: Urls,
    public val relativeFaceCenter: RelativeFaceCenter?,
    public val verified: Boolean,
    public val width: Int,
    public val height: Int,
  )

  public data class RelativeFaceCenter(
    public val percent: Percent?,
  )

  /**
   * Both coordinates are Ints, so only whole-number positions can be represented.
   */
  public data class Percent(
    public val x: Int,
    public val y: Int,
  )

  /**
   * huge is required and xHuge is optional, so code that prefers xHuge must fall back to huge when
   * it is null.
   */
  public data class Urls(
    public val huge: String,
    public val xHuge: String?,
  )

  public companion object {
    public const val OPERATION_ID: String =
        "6e18fb344a9e4a3098192133ed0f3931be9b76ea6b25bdaf8afbb13d6d6451df"

    /**
     * The minified query text; OPERATION_ID is its SHA-256 hash.
     */
    public val OPERATION_DOCUMENT: String
      get() = "query OpponentProfile(${'$'}userId: UserId!) { user(userId: ${'$'}userId) { id name gender age verification { verifiedAccount } incognito relations { contact { favoriteByThem } } photos { default { id urls { huge xHuge } relativeFaceCenter { percent { x y } } verified width height } photosCount } } }"

    /**
     * Must equal the operation name in the document, OpponentProfile.
     */
    public const val OPERATION_NAME: String = "OpponentProfile"
  }
}
