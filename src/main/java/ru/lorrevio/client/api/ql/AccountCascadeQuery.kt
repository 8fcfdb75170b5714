/*
 * Describes a GraphQL query with no variables that reads the current account's id, its profile
 * completeness and its dating profile fields. document() gives the query text and id() gives its
 * identifier. rootField() with its selections maps the response, and adapter() reads the JSON into
 * Data, My and Dating. my and dating are required, while every field under dating may be null.
 */
package ru.lorrevio.client.api.ql

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Query
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.obj

import ru.lorrevio.client.api.ql.adapter.AccountCascadeQuery_ResponseAdapter
import ru.lorrevio.client.api.ql.selections.AccountCascadeQuerySelections
import ru.lorrevio.client.api.ql.type.AlcoholAttitude
import ru.lorrevio.client.api.ql.type.Appearance
import ru.lorrevio.client.api.ql.type.Children
import ru.lorrevio.client.api.ql.type.Constitution
import ru.lorrevio.client.api.ql.type.DatingGoals
import ru.lorrevio.client.api.ql.type.Education
import ru.lorrevio.client.api.ql.type.HomeStatus
import ru.lorrevio.client.api.ql.type.MaterialStatus
import ru.lorrevio.client.api.ql.type.Orientation
import ru.lorrevio.client.api.ql.type.SmokingAttitude

class AccountCascadeQuery(
  
) : Query<AccountCascadeQuery.Data> {
  /**
   * With no variables, every instance asks for the same data, so any two instances are equal and
   * share one hash.
   */
  override fun equals(other: Any?): Boolean = other != null && other::class == this::class

  override fun hashCode(): Int = this::class.hashCode()

  override fun id(): String = OPERATION_ID

  override fun document(): String = OPERATION_DOCUMENT

  override fun name(): String = OPERATION_NAME

  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters,
      withDefaultValues: Boolean) {
    // This operation does not have any variables
  }

  /**
   * Reads the response JSON into Data through the matching response adapter.
   */
  override fun adapter(): Adapter<Data> = AccountCascadeQuery_ResponseAdapter.Data.obj()

  /**
   * Root of the response, typed as the schema's Query type; its selections mirror
   * OPERATION_DOCUMENT for normalized cache reads and writes.
   */
  override fun rootField(): CompiledField = CompiledField.Builder(
    name = "data",
    type = ru.lorrevio.client.api.ql.type.Query.type
  )
      .selections(AccountCascadeQuerySelections.rootSelections)
      .build()

  data class Data(
    val my: My
  ) : Query.Data

  data class My(
    val id: String,
    val completenessPercentage: Int?,
    val dating: Dating
  )

  /**
   * Fields follow the dating selection; datingGoals holds enum values, while knownLanguages holds
   * untyped elements.
   */
  data class Dating(
    val orientation: Orientation?,
    val children: Children?,
    val education: Education?,
    val appearance: Appearance?,
    val constitution: Constitution?,
    val alcohol: AlcoholAttitude?,
    val smoking: SmokingAttitude?,
    val homeStatus: HomeStatus?,
    val materialStatus: MaterialStatus?,
    val datingGoals: List<DatingGoals>?,
    val knownLanguages: List<Any?>?,
    val height: Int?,
    val weight: Int?
  )

  companion object {
    /**
     * Identifier returned by id(), which a server can accept in place of the full document text.
     */
    const val OPERATION_ID: String = "b75ec85abb87f71079d6732ff45c015d4f1bb81fb242d96ba8bacd9bbf7afb37"

    val OPERATION_DOCUMENT: String = "query AccountCascadeQuery { my { id completenessPercentage dating { orientation children education appearance constitution alcohol smoking homeStatus materialStatus datingGoals knownLanguages height weight } } }"

    const val OPERATION_NAME: String = "AccountCascadeQuery"
  }
}
