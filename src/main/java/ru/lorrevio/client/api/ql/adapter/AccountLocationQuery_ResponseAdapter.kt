/*
 * Converts the JSON response of AccountLocationQuery to and from its typed model, with one adapter
 * object per nested level. The root holds my, my holds profile, and profile holds location;
 * location holds an id and a name plus country, region and city objects that each carry only an
 * id. Reading goes top-down: each fromJson hands a nested object to the next adapter through
 * obj(), which opens and closes that JSON object so the inner adapter starts on its first key.
 * Every field is required, so a response lacking any of them fails rather than giving a partial
 * model. Writing follows the same path and key order.
 */
package ru.lorrevio.client.api.ql.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.missingField
import com.apollographql.apollo.api.obj
import ru.lorrevio.client.api.ql.AccountLocationQuery

object AccountLocationQuery_ResponseAdapter {
  /**
   * fromJson calls no beginObject, so the caller must already have the reader inside the top-level
   * object.
   */
  object Data : Adapter<AccountLocationQuery.Data> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): AccountLocationQuery.Data {
      var _my: AccountLocationQuery.My? = null
      // Reads keys until selectName returns an index with no branch here. The index is the key's
      // position in RESPONSE_NAMES, so "my" gives 0, and a key seen twice keeps its last value.
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _my = My.obj().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // missingField never returns, so past this check _my is non-null and can be passed to the
      // constructor.
      if (_my == null) missingField(reader, "my")
      return AccountLocationQuery.Data(
        my = _my
      )
    }
  
    /**
     * Only the key and the nested object are written; the braces of the root object are left to
     * the caller, as in fromJson.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: AccountLocationQuery.Data) {
      writer.name("my")
      My.obj().toJson(writer, customScalarAdapters, value.my)
    }
  
    /**
     * Each name's index here must equal its branch number in fromJson.
     */
    val RESPONSE_NAMES = listOf("my")
  }

  object My : Adapter<AccountLocationQuery.My> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): AccountLocationQuery.My {
      var _profile: AccountLocationQuery.Profile? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _profile = Profile.obj().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      if (_profile == null) missingField(reader, "profile")
      return AccountLocationQuery.My(
        profile = _profile
      )
    }
  
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: AccountLocationQuery.My) {
      writer.name("profile")
      Profile.obj().toJson(writer, customScalarAdapters, value.profile)
    }
  
    val RESPONSE_NAMES = listOf("profile")
  }

  object Profile : Adapter<AccountLocationQuery.Profile> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): AccountLocationQuery.Profile {
      var _location: AccountLocationQuery.Location? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _location = Location.obj().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      if (_location == null) missingField(reader, "location")
      return AccountLocationQuery.Profile(
        location = _location
      )
    }
  
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: AccountLocationQuery.Profile) {
      writer.name("location")
      Location.obj().toJson(writer, customScalarAdapters, value.location)
    }
  
    val RESPONSE_NAMES = listOf("location")
  }

  /**
   * This level mixes both kinds of field: id and name are plain strings read by StringAdapter,
   * while country, region and city are objects and so go through obj().
   */
  object Location : Adapter<AccountLocationQuery.Location> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): AccountLocationQuery.Location {
      var _id: String? = null
      var _country: AccountLocationQuery.Country? = null
      var _region: AccountLocationQuery.Region? = null
      var _city: AccountLocationQuery.City? = null
      var _name: String? = null
      while (true) {
        // Example: a key "city" makes selectName return 3, so its value is read by City; keys are
        // matched by name, so their order in the JSON does not matter.
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _id = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> _country = Country.obj().fromJson(reader, customScalarAdapters)
          2 -> _region = Region.obj().fromJson(reader, customScalarAdapters)
          3 -> _city = City.obj().fromJson(reader, customScalarAdapters)
          4 -> _name = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // The checks run only after the whole object is read, in this order. If both region and name
      // are absent, only region is reported, because the first failing check throws.
      if (_id == null) missingField(reader, "id")
      if (_country == null) missingField(reader, "country")
      if (_region == null) missingField(reader, "region")
      if (_city == null) missingField(reader, "city")
      if (_name == null) missingField(reader, "name")
      return AccountLocationQuery.Location(
        id = _id,
        country = _country,
        region = _region,
        city = _city,
        name = _name
      )
    }
  
    /**
     * Keys are emitted in RESPONSE_NAMES order, and every field is written, so fromJson can read
     * this output back field for field.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: AccountLocationQuery.Location) {
      writer.name("id")
      StringAdapter.toJson(writer, customScalarAdapters, value.id)
      writer.name("country")
      Country.obj().toJson(writer, customScalarAdapters, value.country)
      writer.name("region")
      Region.obj().toJson(writer, customScalarAdapters, value.region)
      writer.name("city")
      City.obj().toJson(writer, customScalarAdapters, value.city)
      writer.name("name")
      StringAdapter.toJson(writer, customScalarAdapters, value.name)
    }
  
    val RESPONSE_NAMES = listOf("id", "country", "region", "city", "name")
  }

  /**
   * Country, Region and City have the same shape, a single required id string, but each has its
   * own adapter so that each yields its own model type.
   */
  object Country : Adapter<AccountLocationQuery.Country> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): AccountLocationQuery.Country {
      var _id: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _id = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      if (_id == null) missingField(reader, "id")
      return AccountLocationQuery.Country(
        id = _id
      )
    }
  
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: AccountLocationQuery.Country) {
      writer.name("id")
      StringAdapter.toJson(writer, customScalarAdapters, value.id)
    }
  
    val RESPONSE_NAMES = listOf("id")
  }

  object Region : Adapter<AccountLocationQuery.Region> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): AccountLocationQuery.Region {
      var _id: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _id = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      if (_id == null) missingField(reader, "id")
      return AccountLocationQuery.Region(
        id = _id
      )
    }
  
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: AccountLocationQuery.Region) {
      writer.name("id")
      StringAdapter.toJson(writer, customScalarAdapters, value.id)
    }
  
    val RESPONSE_NAMES = listOf("id")
  }

  object City : Adapter<AccountLocationQuery.City> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): AccountLocationQuery.City {
      var _id: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _id = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      if (_id == null) missingField(reader, "id")
      return AccountLocationQuery.City(
        id = _id
      )
    }
  
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: AccountLocationQuery.City) {
      writer.name("id")
      StringAdapter.toJson(writer, customScalarAdapters, value.id)
    }
  
    val RESPONSE_NAMES = listOf("id")
  }
}
