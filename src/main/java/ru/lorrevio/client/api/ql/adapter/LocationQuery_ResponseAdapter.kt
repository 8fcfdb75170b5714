/*
 * Converts the JSON response of LocationQuery into its nested Kotlin types and back, with one
 * adapter object per level: Data holds my, My holds profile, Profile holds location, Location
 * holds city, and City holds the string name. Reading starts at Data, and each level hands the
 * value of its single key to the next level's adapter wrapped with obj(), so the response nests
 * five objects deep down to name. Each reader loop assigns the value for its known key and stops
 * on any other index, then requires that the key was seen. Writing mirrors the same chain, with
 * each level emitting only its key and delegating the value.
 */
package ru.lorrevio.client.api.ql.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.missingField
import com.apollographql.apollo.api.obj
import ru.lorrevio.client.api.ql.LocationQuery

@Suppress("NAME_SHADOWING", "UNUSED_ANONYMOUS_PARAMETER", "LocalVariableName", "RemoveRedundantQualifierName", "RedundantExplicitType", "UNCHECKED_CAST")
object LocationQuery_ResponseAdapter {
  object City : Adapter<LocationQuery.City> {
    /**
     * The positions in this list are what selectName returns, so the 0 branch below must stay in
     * step with the order here.
     */
    val RESPONSE_NAMES: List<String> = listOf("name")
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): LocationQuery.City {
      var name: String? = null
      // Runs until selectName gives anything other than 0. A repeated name key simply overwrites
      // the earlier value, so the last one wins.
      loop@ while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> name = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break@loop
        }
      }
      // missingField never returns normally, so a response without name fails here instead of
      // producing a City with a null name.
      return LocationQuery.City(
        name = name ?: missingField(reader, "name")
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: LocationQuery.City
    ) {
      // Only the key and its value are written here. The surrounding braces come from the caller,
      // which reaches this adapter through City.obj() in Location.
      writer.name("name")
      StringAdapter.toJson(writer, customScalarAdapters, value.name)
    }
  }

  object Data : Adapter<LocationQuery.Data> {
    val RESPONSE_NAMES: List<String> = listOf("my")
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): LocationQuery.Data {
      var my: LocationQuery.My? = null
      loop@ while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // obj() wraps My so that entering and leaving the nested JSON object happens around
          // My.fromJson, which itself only reads keys.
          0 -> my = My.obj().fromJson(reader, customScalarAdapters)
          else -> break@loop
        }
      }
      return LocationQuery.Data(
        my = my ?: missingField(reader, "my")
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: LocationQuery.Data
    ) {
      writer.name("my")
      My.obj().toJson(writer, customScalarAdapters, value.my)
    }
  }

  object Location : Adapter<LocationQuery.Location> {
    val RESPONSE_NAMES: List<String> = listOf("city")
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): LocationQuery.Location {
      var city: LocationQuery.City? = null
      loop@ while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> city = City.obj().fromJson(reader, customScalarAdapters)
          else -> break@loop
        }
      }
      return LocationQuery.Location(
        city = city ?: missingField(reader, "city")
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: LocationQuery.Location
    ) {
      writer.name("city")
      City.obj().toJson(writer, customScalarAdapters, value.city)
    }
  }

  object My : Adapter<LocationQuery.My> {
    val RESPONSE_NAMES: List<String> = listOf("profile")
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): LocationQuery.My {
      var profile: LocationQuery.Profile? = null
      loop@ while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> profile = Profile.obj().fromJson(reader, customScalarAdapters)
          else -> break@loop
        }
      }
      return LocationQuery.My(
        profile = profile ?: missingField(reader, "profile")
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: LocationQuery.My
    ) {
      writer.name("profile")
      Profile.obj().toJson(writer, customScalarAdapters, value.profile)
    }
  }

  object Profile : Adapter<LocationQuery.Profile> {
    val RESPONSE_NAMES: List<String> = listOf("location")
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): LocationQuery.Profile {
      var location: LocationQuery.Location? = null
      loop@ while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // An empty location object {} reaches Location.fromJson, selectName finds no city, and
          // the missingField call there aborts the whole read.
          0 -> location = Location.obj().fromJson(reader, customScalarAdapters)
          else -> break@loop
        }
      }
      return LocationQuery.Profile(
        location = location ?: missingField(reader, "location")
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: LocationQuery.Profile
    ) {
      writer.name("location")
      Location.obj().toJson(writer, customScalarAdapters, value.location)
    }
  }
}
