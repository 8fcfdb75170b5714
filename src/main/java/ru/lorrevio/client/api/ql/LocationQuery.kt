/*
 * Defines a GraphQL query with no variables that fetches the name of the current user's profile
 * city. Apollo sends QUERY_DOCUMENT and parses the reply through the response adapter into Data,
 * My, Profile, Location and City. None of these is nullable, so a parsed result always carries a
 * String name.
 */
package ru.lorrevio.client.api.ql

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Query
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.obj

import ru.lorrevio.client.api.ql.adapter.LocationQuery_ResponseAdapter
import ru.lorrevio.client.api.ql.selections.LocationQuerySelections

class LocationQuery : Query<LocationQuery.Data> {
  override fun id(): String = "99f5e39755dbd4a2295d88934bda9529c79bdf43062af1658d63f47a20aa912b"

  override fun document(): String = QUERY_DOCUMENT

  override fun name(): String = "LocationQuery"

  override fun serializeVariables(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    withDefaultValues: Boolean
  ) {
    // This operation has no variables
  }

  override fun adapter(): Adapter<LocationQuery.Data> = LocationQuery_ResponseAdapter.Data.obj()

  override fun rootField(): CompiledField = CompiledField.Builder(
    "data",
    ru.lorrevio.client.api.ql.type.Query.type
  ).selections(LocationQuerySelections.mySelections).build()

  /**
   * Since there are no variables, all instances compare equal, and hashCode hashes the class to
   * stay consistent with that.
   */
  override fun equals(other: Any?): Boolean = other!=null && other::class == this::class

  override fun hashCode(): Int = LocationQuery::class.hashCode()

  data class Data(
    val my: My
  ) : Query.Data

  data class My(
    val profile: Profile
  )

  data class Profile(
    val location: Location
  )

  data class Location(
    val city: City
  )

  data class City(
    val name: String
  )

  companion object {
    /**
     * The text is read through a getter each time, and its nesting of my, profile, location, city
     * and name matches the data classes.
     */
    val QUERY_DOCUMENT: String
      get() = "query LocationQuery { my { profile { location { city { name } } } } }"
  }
}
