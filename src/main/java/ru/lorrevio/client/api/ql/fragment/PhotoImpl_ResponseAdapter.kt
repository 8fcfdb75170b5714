/*
 * Converts the photo fragment's JSON to and from the Photo data classes, with one adapter object
 * per nested type. Photo.fromJson reads id itself and hands the urls and relativeFaceCenter
 * sub-objects to the Urls and RelativeFaceCenter adapters, and RelativeFaceCenter in turn hands
 * percent to the Percent adapter. Each nested call is wrapped by obj(), which opens and closes the
 * JSON object around it, and by nullable() where the field may be JSON null. Each fromJson loops
 * over selectName against its RESPONSE_NAMES list, so key order in the JSON does not matter, then
 * throws through missingField for any required field that was absent. toJson mirrors the reads,
 * writing names and values in RESPONSE_NAMES order.
 */
package ru.lorrevio.client.api.ql.fragment

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.IntAdapter
import com.apollographql.apollo.api.LongAdapter
import com.apollographql.apollo.api.NullableStringAdapter
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.missingField
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.obj

internal object PhotoImpl_ResponseAdapter {
  internal object Percent : Adapter<ru.lorrevio.client.api.ql.fragment.Photo.Percent> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        ru.lorrevio.client.api.ql.fragment.Photo.Percent {
      var x: Int? = null
      var y: Int? = null
      // selectName returns the index of the next known key in RESPONSE_NAMES, or -1 once the
      // object has no more keys, which ends the loop. For {"y": 55, "x": 40} it yields 1, then 0,
      // then -1, giving Percent(x = 40, y = 55). A repeated key simply overwrites the earlier
      // value.
      while (true) {
        when (reader.selectName(PhotoImpl_ResponseAdapter.Percent.RESPONSE_NAMES)) {
          0 -> x = IntAdapter.fromJson(reader, customScalarAdapters)
          1 -> y = IntAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // missingField throws, so a Percent is never built with a null coordinate; that is also why
      // x and y can be passed to the constructor below as non-null.
      if (x == null) {
        missingField(reader, "x")
      }

      if (y == null) {
        missingField(reader, "y")
      }

      return ru.lorrevio.client.api.ql.fragment.Photo.Percent(
        x = x,
        y = y
      )
    }

    /**
     * Writes only the key/value pairs; the surrounding begin and end of the object come from the
     * obj() wrapper at the call site.
     */
    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: ru.lorrevio.client.api.ql.fragment.Photo.Percent
    ) {
      writer.name("x")
      IntAdapter.toJson(writer, customScalarAdapters, value.x)
      writer.name("y")
      IntAdapter.toJson(writer, customScalarAdapters, value.y)
    }

    /**
     * Positions in this list are the indices matched by the when branches in fromJson, so
     * reordering it means renumbering those branches.
     */
    val RESPONSE_NAMES = listOf("x", "y")
  }

  internal object Photo : Adapter<ru.lorrevio.client.api.ql.fragment.Photo> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        ru.lorrevio.client.api.ql.fragment.Photo {
      var id: Long? = null
      var urls: ru.lorrevio.client.api.ql.fragment.Photo.Urls? = null
      var relativeFaceCenter: ru.lorrevio.client.api.ql.fragment.Photo.RelativeFaceCenter? = null
      while (true) {
        when (reader.selectName(PhotoImpl_ResponseAdapter.Photo.RESPONSE_NAMES)) {
          0 -> id = LongAdapter.fromJson(reader, customScalarAdapters)
          // urls is read without nullable(), unlike relativeFaceCenter, and is checked as required
          // after the loop.
          1 -> urls = PhotoImpl_ResponseAdapter.Urls.obj().fromJson(reader, customScalarAdapters)
          // relativeFaceCenter may be JSON null or absent and then stays null; there is no
          // missingField check for it.
          2 -> relativeFaceCenter =
              PhotoImpl_ResponseAdapter.RelativeFaceCenter.obj().nullable().fromJson(reader,
              customScalarAdapters)
          else -> break
        }
      }
      if (id == null) {
        missingField(reader, "id")
      }

      if (urls == null) {
        missingField(reader, "urls")
      }

      return ru.lorrevio.client.api.ql.fragment.Photo(
        id = id,
        urls = urls,
        relativeFaceCenter = relativeFaceCenter
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: ru.lorrevio.client.api.ql.fragment.Photo
    ) {
      writer.name("id")
      LongAdapter.toJson(writer, customScalarAdapters, value.id)
      writer.name("urls")
      // urls is written through the same obj() wrapper used for reading, so it comes out as a
      // nested object; relativeFaceCenter is written as JSON null when it is null.
      PhotoImpl_ResponseAdapter.Urls.obj().toJson(writer, customScalarAdapters, value.urls)
      writer.name("relativeFaceCenter")
      PhotoImpl_ResponseAdapter.RelativeFaceCenter.obj().nullable().toJson(writer,
          customScalarAdapters, value.relativeFaceCenter)
    }

    val RESPONSE_NAMES = listOf("id", "urls", "relativeFaceCenter")
  }

  internal object RelativeFaceCenter :
      Adapter<ru.lorrevio.client.api.ql.fragment.Photo.RelativeFaceCenter> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        ru.lorrevio.client.api.ql.fragment.Photo.RelativeFaceCenter {
      var percent: ru.lorrevio.client.api.ql.fragment.Photo.Percent? = null
      // No field here is required: an empty object, or a null percent, produces
      // RelativeFaceCenter(percent = null).
      while (true) {
        when(reader.selectName(PhotoImpl_ResponseAdapter.RelativeFaceCenter.RESPONSE_NAMES)) {
          0 -> percent = PhotoImpl_ResponseAdapter.Percent.obj().nullable().fromJson(reader,
              customScalarAdapters)
          else -> break
        }
      }
      return ru.lorrevio.client.api.ql.fragment.Photo.RelativeFaceCenter(
        percent = percent
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: ru.lorrevio.client.api.ql.fragment.Photo.RelativeFaceCenter
    ) {
      writer.name("percent")
      PhotoImpl_ResponseAdapter.Percent.obj().nullable().toJson(writer, customScalarAdapters,
          value.percent)
    }

    val RESPONSE_NAMES = listOf("percent")
  }

  internal object Urls : Adapter<ru.lorrevio.client.api.ql.fragment.Photo.Urls> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        ru.lorrevio.client.api.ql.fragment.Photo.Urls {
      var huge: String? = null
      var xHuge: String? = null
      var square: String? = null
      var squareLarge: String? = null
      while (true) {
        when (reader.selectName(PhotoImpl_ResponseAdapter.Urls.RESPONSE_NAMES)) {
          0 -> huge = StringAdapter.fromJson(reader, customScalarAdapters)
          // xHuge is the only optional URL: it goes through NullableStringAdapter and has no
          // missingField check, while huge, square and squareLarge must be present and non-null.
          1 -> xHuge = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          2 -> square = StringAdapter.fromJson(reader, customScalarAdapters)
          3 -> squareLarge = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      if (huge == null) {
        missingField(reader, "huge")
      }

      if (square == null) {
        missingField(reader, "square")
      }

      if (squareLarge == null) {
        missingField(reader, "squareLarge")
      }

      return ru.lorrevio.client.api.ql.fragment.Photo.Urls(
        huge = huge,
        xHuge = xHuge,
        square = square,
        squareLarge = squareLarge
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: ru.lorrevio.client.api.ql.fragment.Photo.Urls
    ) {
      // All four keys are always written in RESPONSE_NAMES order; xHuge is written as JSON null
      // rather than left out when it is null.
      writer.name("huge")
      StringAdapter.toJson(writer, customScalarAdapters, value.huge)
      writer.name("xHuge")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.xHuge)
      writer.name("square")
      StringAdapter.toJson(writer, customScalarAdapters, value.square)
      writer.name("squareLarge")
      StringAdapter.toJson(writer, customScalarAdapters, value.squareLarge)
    }

    val RESPONSE_NAMES = listOf("huge", "xHuge", "square", "squareLarge")
  }
}
