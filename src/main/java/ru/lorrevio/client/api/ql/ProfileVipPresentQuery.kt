/*
 * Declares the GraphQL query that loads one user's VIP state and the details of a VIP present,
 * with userId as its only variable. serializeVariables hands the whole instance to
 * ProfileVipPresentQuery_VariablesAdapter, adapter() parses the reply through
 * ProfileVipPresentQuery_ResponseAdapter.Data, and the nested data classes mirror the selection
 * path user → vip → presentVip → presenter. Because this is a data class, two queries with the
 * same userId are equal, so equality follows the variable and not the instance.
 */
package ru.lorrevio.client.api.ql

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Query
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.obj
import ru.lorrevio.client.api.ql.adapter.ProfileVipPresentQuery_ResponseAdapter
import ru.lorrevio.client.api.ql.adapter.ProfileVipPresentQuery_VariablesAdapter
import ru.lorrevio.client.api.ql.selections.ProfileVipPresentQuerySelections
import ru.lorrevio.client.api.ql.type.Gender

/**
 * Whether a user can be given VIP as a present, with the data the present screen shows.
 */
public data class ProfileVipPresentQuery(
  public val userId: String,
) : Query<ProfileVipPresentQuery.Data> {
  public override fun id(): String = OPERATION_ID

  public override fun document(): String = OPERATION_DOCUMENT

  public override fun name(): String = OPERATION_NAME

  public override fun serializeVariables(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    withDefaultValues: Boolean,
  ) {
    // The separate adapter reads userId from this instance; withDefaultValues is passed through
    // unchanged.
    ProfileVipPresentQuery_VariablesAdapter.serializeVariables(writer, this, customScalarAdapters, withDefaultValues)
  }

  public override fun adapter(): Adapter<Data> = ProfileVipPresentQuery_ResponseAdapter.Data.obj()

  public override fun rootField(): CompiledField = CompiledField.Builder(
    name = "data",
    type = ru.lorrevio.client.api.ql.type.Query.type
  )
  .selections(selections = ProfileVipPresentQuerySelections.selections)
  .build()

  /**
   * user is nullable, so a reply with no such user parses to Data(user = null) instead of failing,
   * and callers have to handle that case.
   */
  public data class Data(
    public val user: User?,
  ) : Query.Data

  public data class User(
    public val id: String,
    public val deleted: Boolean,
    public val vip: Vip,
  )

  public data class Vip(
    public val active: Boolean,
    public val presentVip: PresentVip?,
  )

  /**
   * presentVip is nullable inside Vip, and presenter is nullable inside it, so a present can
   * arrive with days and hidden but no presenter.
   */
  public data class PresentVip(
    public val days: Int,
    public val hidden: Boolean,
    public val presenter: Presenter?,
  )

  public data class Presenter(
    public val id: String,
    public val name: String,
    public val age: Int?,
    public val photos: Photos,
    public val location: Location,
    public val online: Online?,
    public val verification: Verification,
    public val gender: Gender,
    public val deleted: Boolean,
  )

  public data class Photos(
    public val default: Default?,
  )

  public data class Location(
    public val city: City,
  )

  public data class Default(
    public val urls: Urls,
  )

  public data class Urls(
    public val squareSmall: String,
  )

  public data class Online(
    public val status: Boolean,
  )

  public data class Verification(
    public val verifiedPhotos: Boolean,
  )

  public data class City(
    public val name: String,
  )

  public companion object {
    /**
     * In the document below, ${'$'} puts a literal dollar sign before userId, because a bare $ in
     * a Kotlin string starts a template. The variable is declared UserId! there, which the
     * non-null userId property matches.
     */
    public const val OPERATION_ID: String =
        "dcf5d62c34b105be8fee5aea9d556ba1c0cfb91fda5e82155d9e086752c51a47"

    /**
     * The minified query text; OPERATION_ID is its SHA-256 hash.
     */
    public val OPERATION_DOCUMENT: String
      get() = "query ProfileVipPresent(${'$'}userId: UserId!) { user(userId: ${'$'}userId) { id deleted vip { active presentVip { days hidden presenter { id name age photos { default { urls { squareSmall } } } location { city { name } } online { status } verification { verifiedPhotos } gender deleted } } } } }"

    /**
     * Must match the name after "query" in the document text.
     */
    public const val OPERATION_NAME: String = "ProfileVipPresent"
  }
}
