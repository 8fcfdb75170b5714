/*
 * Converts the feed query's JSON response into FeedQuery model objects and back. Data reads "my",
 * My splits into photos, vip and dating, photos goes through Default to Urls, and dating reads an
 * Orientation through its own adapter. Each fromJson gathers fields into local variables while the
 * reader walks the object, then checks the required ones before building the model; each toJson
 * writes the same keys in a fixed order.
 */
package ru.lorrevio.client.api.ql.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.BooleanAdapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.missingField
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.obj
import ru.lorrevio.client.api.ql.FeedQuery
import ru.lorrevio.client.api.ql.type.Orientation
import ru.lorrevio.client.api.ql.type.adapter.Orientation_ResponseAdapter

@Suppress("NAME_SHADOWING", "UNUSED_ANONYMOUS_PARAMETER", "LocalVariableName",
    "RemoveExplicitTypeArguments", "NestedLambdaShadowedImplicitParameter",
    "PropertyName", "RedundantVisibilityModifier", "RedundantUnitReturnType",
    "RemoveRedundantQualifierName", "MemberVisibilityCanBePrivate", "UNUSED_PARAMETER")
object FeedQuery_ResponseAdapter {
  object Data : Adapter<FeedQuery.Data> {
    /**
     * selectName returns the position in this list, so the when branches below must stay in the
     * same order.
     */
    val RESPONSE_NAMES: List<String> = listOf("my")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): FeedQuery.Data {
      var _my: FeedQuery.My? = null
      // The loop ends once selectName returns a value with no branch; a key that appears twice
      // overwrites the earlier value.
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // obj() lets My read only the inner keys, because the wrapper handles the nested
          // object's braces.
          0 -> _my = My.obj().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // missingField aborts with an error naming the field, so Data is never built without "my".
      if (_my == null) missingField(reader, "my")
      return FeedQuery.Data(
        my = _my
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: FeedQuery.Data) {
      // Only the key and the nested object are written here; the braces around them come from the
      // caller.
      writer.name("my")
      My.obj().toJson(writer, customScalarAdapters, value.my)
    }
  }

  object My : Adapter<FeedQuery.My> {
    val RESPONSE_NAMES: List<String> = listOf("photos", "vip", "dating")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): FeedQuery.My {
      var _photos: FeedQuery.Photos? = null
      var _vip: Boolean? = null
      var _dating: FeedQuery.Dating? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _photos = Photos.obj().fromJson(reader, customScalarAdapters)
          1 -> _vip = BooleanAdapter.fromJson(reader, customScalarAdapters)
          2 -> _dating = Dating.obj().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Checks run in this order, so a response lacking both vip and dating reports vip as the
      // missing field.
      if (_photos == null) missingField(reader, "photos")
      if (_vip == null) missingField(reader, "vip")
      if (_dating == null) missingField(reader, "dating")
      return FeedQuery.My(
        photos = _photos,
        vip = _vip,
        dating = _dating
      )
    }

    /**
     * Output order is photos, vip, dating, whatever order the keys were read in.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: FeedQuery.My) {
      writer.name("photos")
      Photos.obj().toJson(writer, customScalarAdapters, value.photos)
      writer.name("vip")
      BooleanAdapter.toJson(writer, customScalarAdapters, value.vip)
      writer.name("dating")
      Dating.obj().toJson(writer, customScalarAdapters, value.dating)
    }
  }

  object Photos : Adapter<FeedQuery.Photos> {
    val RESPONSE_NAMES: List<String> = listOf("default")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): FeedQuery.Photos {
      var _default: FeedQuery.Default? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // nullable() turns JSON null into null without entering Default, and with no
          // missingField check an absent key also leaves default null.
          0 -> _default = Default.obj().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return FeedQuery.Photos(
        default = _default
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: FeedQuery.Photos) {
      writer.name("default")
      // A null default is written as an explicit JSON null, so a response that omitted the key
      // comes back with it set to null.
      Default.obj().nullable().toJson(writer, customScalarAdapters, value.default)
    }
  }

  object Default : Adapter<FeedQuery.Default> {
    val RESPONSE_NAMES: List<String> = listOf("urls")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): FeedQuery.Default {
      var _urls: FeedQuery.Urls? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _urls = Urls.obj().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // A Default is built only when default was a non-null object, and then urls is required.
      if (_urls == null) missingField(reader, "urls")
      return FeedQuery.Default(
        urls = _urls
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: FeedQuery.Default) {
      writer.name("urls")
      Urls.obj().toJson(writer, customScalarAdapters, value.urls)
    }
  }

  object Urls : Adapter<FeedQuery.Urls> {
    val RESPONSE_NAMES: List<String> = listOf("squareSmall")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): FeedQuery.Urls {
      var _squareSmall: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _squareSmall = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // squareSmall is required; a missing key fails the whole response.
      if (_squareSmall == null) missingField(reader, "squareSmall")
      return FeedQuery.Urls(
        squareSmall = _squareSmall
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: FeedQuery.Urls) {
      writer.name("squareSmall")
      StringAdapter.toJson(writer, customScalarAdapters, value.squareSmall)
    }
  }

  object Dating : Adapter<FeedQuery.Dating> {
    val RESPONSE_NAMES: List<String> = listOf("orientation")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): FeedQuery.Dating {
      var _orientation: Orientation? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // Like default, orientation may be null or absent; the enum conversion is left to
          // Orientation_ResponseAdapter.
          0 -> _orientation = Orientation_ResponseAdapter.nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return FeedQuery.Dating(
        orientation = _orientation
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: FeedQuery.Dating) {
      writer.name("orientation")
      // A null orientation is written as an explicit JSON null.
      Orientation_ResponseAdapter.nullable().toJson(writer, customScalarAdapters, value.orientation)
    }
  }
}
