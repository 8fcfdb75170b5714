/*
 * Declares a GraphQL query with no variables that reads one chat setting,
 * autodeleteNotMutualContactInDays, through my.messenger.settings. Apollo sends it using id, name
 * and document, and takes the expected field shape from rootField. The response adapter then
 * parses the reply into Data, My, Messenger and Settings, which are nested in the same order as
 * the query text.
 */
package ru.lorrevio.client.api.ql

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Query
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.obj
import ru.lorrevio.client.api.ql.adapter.MyChatSettingsQuery_ResponseAdapter
import ru.lorrevio.client.api.ql.selections.MyChatSettingsQuerySelections

class MyChatSettingsQuery() : Query<MyChatSettingsQuery.Data> {
  override fun id(): String = OPERATION_ID

  override fun name(): String = OPERATION_NAME

  override fun document(): String = OPERATION_DOCUMENT

  /**
   * The root field is named data and typed as the schema's Query type, so the selections describe
   * the whole response tree.
   */
  override fun rootField(): CompiledField = CompiledField.Builder(
    name = "data",
    type = ru.lorrevio.client.api.ql.type.Query.type
  ).selections(MyChatSettingsQuerySelections.mySelections).build()

  override fun adapter(): Adapter<Data> = MyChatSettingsQuery_ResponseAdapter.Data.obj()

  /**
   * Left empty because the operation text declares no variables.
   */
  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, withDefaultValues: Boolean) {
  }

  /**
   * With no variables, every instance sends the same request, so any two instances are equal and
   * all share one hash code.
   */
  override fun equals(other: Any?): Boolean = other != null && other::class == this::class

  override fun hashCode(): Int = this::class.hashCode()

  data class Data(
    val my: My
  ) : Query.Data

  data class My(
    val messenger: Messenger
  )

  data class Messenger(
    val settings: Settings
  )

  /**
   * Non-null Int, so a missing value in the reply cannot be stored here.
   */
  data class Settings(
    val autodeleteNotMutualContactInDays: Int
  )

  companion object {
    const val OPERATION_ID: String = "dc6d5121e213932acb50f3382abc530e2322ff340bd6819eb7c9bfbeec9b8b84"

    const val OPERATION_NAME: String = "MyChatSettings"
    val OPERATION_DOCUMENT: String
      get() = "query MyChatSettings { my { messenger { settings { autodeleteNotMutualContactInDays } } } }"
  }
}
