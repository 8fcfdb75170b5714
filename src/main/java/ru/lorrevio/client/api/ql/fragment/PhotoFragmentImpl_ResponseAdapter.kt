/*
 * Converts photo data between Apollo JSON streams and the PhotoFragment value tree, with one
 * adapter object per nested type. Reading starts in the PhotoFragment adapter, which passes each
 * nested object to the Urls, RelativeFaceCenter and Moderation adapters, and reaches the Percent
 * adapter through RelativeFaceCenter. Writing walks the same tree in the same field order. The
 * nested adapters only read or write the fields inside an object, so they are always called
 * through obj(), which opens and closes the JSON object around them. Each RESPONSE_NAMES list is
 * matched by position to its when branches, so reordering one without the other sends values to
 * the wrong field.
 */
package ru.lorrevio.client.api.ql.fragment

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.BooleanAdapter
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

import ru.lorrevio.client.api.ql.type.MyPhotoModerationStatus
import ru.lorrevio.client.api.ql.type.adapter.MyPhotoModerationStatus_ResponseAdapter

@Suppress(
  "NAME_SHADOWING",
  "UNUSED_ANONYMOUS_PARAMETER",
  "LocalVariableName",
  "RemoveExplicitTypeArguments",
  "NestedLambdaShadowedImplicitParameter",
  "PropertyName",
  "RedundantVisibilityModifier",
  "RedundantUnitReturnType",
  "RemoveRedundantQualifierName",
  "UnusedImport",
  "ClassName",
  "REDUNDANT_PROJECTION",
  "DEPRECATION",
  "USELESS_CAST",
  "EXPERIMENTAL_API_USAGE",
  "DUPLICATED_CODE"
)
internal object PhotoFragmentImpl_ResponseAdapter {
  public object PhotoFragment : Adapter<ru.lorrevio.client.api.ql.fragment.PhotoFragment> {
    /**
     * The position of each name is its branch number in fromJson, from 0 for "id" to 4 for
     * "moderation". Adding a field means appending both a name here and a matching branch.
     */
    public val RESPONSE_NAMES: List<String> = listOf("id", "urls", "relativeFaceCenter", "verified",
        "moderation")

    /**
     * All five locals start as null, so a key that never appears stays null. If a key appears
     * twice, the later value overwrites the earlier one.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        ru.lorrevio.client.api.ql.fragment.PhotoFragment {
      var id: Long? = null
      var urls: ru.lorrevio.client.api.ql.fragment.PhotoFragment.Urls? = null
      var relativeFaceCenter: ru.lorrevio.client.api.ql.fragment.PhotoFragment.RelativeFaceCenter? = null
      var verified: Boolean? = null
      var moderation: ru.lorrevio.client.api.ql.fragment.PhotoFragment.Moderation? = null
      // Each pass handles one key. selectName gives that key's index in RESPONSE_NAMES, so
      // "verified" gives 3. Any result outside 0..4 leaves the loop, and this is how the end of
      // the object stops the reading.
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> id = LongAdapter.fromJson(reader, customScalarAdapters)
          1 -> urls = Urls.obj().fromJson(reader, customScalarAdapters)
          // nullable() turns an explicit JSON null into null without calling the
          // RelativeFaceCenter adapter. A present object is decoded through obj() and
          // RelativeFaceCenter.
          2 -> relativeFaceCenter =
              RelativeFaceCenter.obj().nullable().fromJson(reader, customScalarAdapters)
          3 -> verified = BooleanAdapter.fromJson(reader, customScalarAdapters)
          4 -> moderation = Moderation.obj().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // A missing required key throws from missingField rather than giving a partial object. The
      // arguments are checked in order, so input that holds only id and urls fails at verified. An
      // absent relativeFaceCenter just becomes null.
      return ru.lorrevio.client.api.ql.fragment.PhotoFragment(
        id = id ?: missingField(reader, "id"),
        urls = urls ?: missingField(reader, "urls"),
        relativeFaceCenter = relativeFaceCenter,
        verified = verified ?: missingField(reader, "verified"),
        moderation = moderation ?: missingField(reader, "moderation")
      )
    }

    /**
     * Writes the five names in a fixed order without opening an object, so the writer must already
     * be inside one. A null relativeFaceCenter is written as JSON null and is not left out.
     */
    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: ru.lorrevio.client.api.ql.fragment.PhotoFragment
    ) {
      writer.name("id")
      LongAdapter.toJson(writer, customScalarAdapters, value.id)
      writer.name("urls")
      Urls.obj().toJson(writer, customScalarAdapters, value.urls)
      writer.name("relativeFaceCenter")
      RelativeFaceCenter.obj().nullable().toJson(writer, customScalarAdapters, value.relativeFaceCenter)
      writer.name("verified")
      BooleanAdapter.toJson(writer, customScalarAdapters, value.verified)
      writer.name("moderation")
      Moderation.obj().toJson(writer, customScalarAdapters, value.moderation)
    }
  }

  /**
   * Only xHuge goes through NullableStringAdapter and may be null. square, squareLarge and huge
   * use StringAdapter and are required.
   */
  public object Urls : Adapter<ru.lorrevio.client.api.ql.fragment.PhotoFragment.Urls> {
    public val RESPONSE_NAMES: List<String> = listOf("square", "squareLarge", "xHuge", "huge")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        ru.lorrevio.client.api.ql.fragment.PhotoFragment.Urls {
      var square: String? = null
      var squareLarge: String? = null
      var xHuge: String? = null
      var huge: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> square = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> squareLarge = StringAdapter.fromJson(reader, customScalarAdapters)
          2 -> xHuge = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          3 -> huge = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // An absent xHuge ends as null. An absent square, squareLarge or huge throws, and the check
      // stops at the first one in argument order.
      return ru.lorrevio.client.api.ql.fragment.PhotoFragment.Urls(
        square = square ?: missingField(reader, "square"),
        squareLarge = squareLarge ?: missingField(reader, "squareLarge"),
        xHuge = xHuge,
        huge = huge ?: missingField(reader, "huge")
      )
    }

    /**
     * Keeps the RESPONSE_NAMES order and writes xHuge even when it is null.
     */
    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: ru.lorrevio.client.api.ql.fragment.PhotoFragment.Urls
    ) {
      writer.name("square")
      StringAdapter.toJson(writer, customScalarAdapters, value.square)
      writer.name("squareLarge")
      StringAdapter.toJson(writer, customScalarAdapters, value.squareLarge)
      writer.name("xHuge")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.xHuge)
      writer.name("huge")
      StringAdapter.toJson(writer, customScalarAdapters, value.huge)
    }
  }

  /**
   * This object can be present while percent is null, so a reader of a face position must check
   * two levels of null.
   */
  public object RelativeFaceCenter :
      Adapter<ru.lorrevio.client.api.ql.fragment.PhotoFragment.RelativeFaceCenter> {
    public val RESPONSE_NAMES: List<String> = listOf("percent")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        ru.lorrevio.client.api.ql.fragment.PhotoFragment.RelativeFaceCenter {
      var percent: ru.lorrevio.client.api.ql.fragment.PhotoFragment.Percent? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> percent = Percent.obj().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // No field here is required, so an empty object yields RelativeFaceCenter(percent = null)
      // and missingField is never reached.
      return ru.lorrevio.client.api.ql.fragment.PhotoFragment.RelativeFaceCenter(
        percent = percent
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: ru.lorrevio.client.api.ql.fragment.PhotoFragment.RelativeFaceCenter
    ) {
      writer.name("percent")
      Percent.obj().nullable().toJson(writer, customScalarAdapters, value.percent)
    }
  }

  /**
   * x and y are both required Ints read through IntAdapter. An object such as {"x": 40} throws for
   * y.
   */
  public object Percent : Adapter<ru.lorrevio.client.api.ql.fragment.PhotoFragment.Percent> {
    public val RESPONSE_NAMES: List<String> = listOf("x", "y")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        ru.lorrevio.client.api.ql.fragment.PhotoFragment.Percent {
      var x: Int? = null
      var y: Int? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> x = IntAdapter.fromJson(reader, customScalarAdapters)
          1 -> y = IntAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return ru.lorrevio.client.api.ql.fragment.PhotoFragment.Percent(
        x = x ?: missingField(reader, "x"),
        y = y ?: missingField(reader, "y")
      )
    }

    /**
     * Writes x before y, in the same order as RESPONSE_NAMES.
     */
    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: ru.lorrevio.client.api.ql.fragment.PhotoFragment.Percent
    ) {
      writer.name("x")
      IntAdapter.toJson(writer, customScalarAdapters, value.x)
      writer.name("y")
      IntAdapter.toJson(writer, customScalarAdapters, value.y)
    }
  }

  /**
   * Holds the single required moderation status.
   */
  public object Moderation : Adapter<ru.lorrevio.client.api.ql.fragment.PhotoFragment.Moderation> {
    public val RESPONSE_NAMES: List<String> = listOf("status")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        ru.lorrevio.client.api.ql.fragment.PhotoFragment.Moderation {
      var status: MyPhotoModerationStatus? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // The status value is decoded into MyPhotoModerationStatus by its own adapter. If the
          // key is absent, status stays null and missingField throws below.
          0 -> status = MyPhotoModerationStatus_ResponseAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return ru.lorrevio.client.api.ql.fragment.PhotoFragment.Moderation(
        status = status ?: missingField(reader, "status")
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: ru.lorrevio.client.api.ql.fragment.PhotoFragment.Moderation
    ) {
      // Uses the same enum adapter for writing that fromJson uses for reading.
      writer.name("status")
      MyPhotoModerationStatus_ResponseAdapter.toJson(writer, customScalarAdapters, value.status)
    }
  }
}
