/*
 * Defines a GraphQL query with no variables that fetches the current user's do-not-disturb
 * settings. The Apollo runtime sends the text from document() under the identifier from id(). It
 * then decodes the JSON reply through adapter() into the nested Data → My → Settings → Main →
 * DndSettings classes. rootField() describes the same selection tree for the normalized cache.
 */
package ru.lorrevio.client.api.ql

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Query
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.obj
import ru.lorrevio.client.api.ql.adapter.MySettingsQuery_ResponseAdapter
import ru.lorrevio.client.api.ql.selections.MySettingsQuerySelections

@Suppress("NAME_SHADOWING", "UNUSED_ANONYMOUS_PARAMETER", "LocalVariableName")
class MySettingsQuery : Query<MySettingsQuery.Data> {
  // The query has no variables, so every instance is equal to any other.
  override fun equals(other: Any?): Boolean = other != null && other::class == MySettingsQuery::class

  /**
   * Matches equals: all instances share one hash, so they collapse to a single key in hash-based
   * sets and maps.
   */
  override fun hashCode(): Int = MySettingsQuery::class.hashCode()

  override fun id(): String = 
      "296b6cb42914739848e2f9d7e06b42057db75edf4144e492423c16ec8f6caa6a"

  override fun name(): String = "MySettingsQuery"

  override fun document(): String = OPERATION_DOCUMENT

  /**
   * The body is empty because the document declares no variables, so nothing is written and
   * withDefaultValues has no effect.
   */
  override fun serializeVariables(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    withDefaultValues: Boolean,
  ) {
  }

  override
      fun adapter(): Adapter<Data> = MySettingsQuery_ResponseAdapter.Data.obj()

  /**
   * The root field is named "data" and typed as the schema's Query type. Its selections must match
   * OPERATION_DOCUMENT, or cache reads and writes will miss fields the server returned.
   */
  override fun rootField(): CompiledField = 
      CompiledField.Builder(
    name = "data",
    type = ru.lorrevio.client.api.ql.type.Query.type
  ).
      selections(MySettingsQuerySelections.mySelections).
      build()

  data class Data(
    val my: My
  ) : Query.Data

  data class My(
    val settings: Settings
  )

  data class Settings(
    val main: Main
  )

  /**
   * dndSettings is nullable, so a reply with no do-not-disturb configuration still decodes.
   */
  data class Main(
    val dndSettings: DndSettings?
  )

  /**
   * mode is required but each time bound can be null independently, so readers must handle a
   * window with only a start, only an end, or neither.
   */
  data class DndSettings(
    val mode: String,
    val timeFrom: TimeFrom?,
    val timeTo: TimeTo?
  )

  data class TimeFrom(
    val hours: Int,
    val minutes: Int,
    val seconds: Int
  )

  /**
   * TimeTo has the same shape as TimeFrom but is a separate type, so values cannot be assigned
   * across without copying the three fields.
   */
  data class TimeTo(
    val hours: Int,
    val minutes: Int,
    val seconds: Int
  )

  companion object {
    /**
     * The getter concatenates the string on each access, and the text is exactly what the server
     * parses, so field names here must stay aligned with the data classes and the adapter.
     */
    val OPERATION_DOCUMENT: String
      get() =
        "query MySettingsQuery { my { settings { main { dndSettings { mode timeFrom { hours mi" +
        "nutes seconds } timeTo { hours minutes seconds } } } } } }"
  }


}
