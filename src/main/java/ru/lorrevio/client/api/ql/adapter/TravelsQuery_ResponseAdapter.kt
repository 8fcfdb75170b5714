/*
 * Converts the TravelsQuery JSON response to and from its Kotlin model, following the path data →
 * my → travelAtlas. At each level, fromJson collects the keys it knows into nullable locals, then
 * builds the model and throws through missingField if a required key never appeared. The
 * travelAtlas object is read through a buffered wrapper. This lets its adapter read __typename
 * first, then rewind so the fragment adapter can read the same object again. toJson walks the same
 * path from the top down and writes the fragment's fields into the travelAtlas object.
 */
package ru.lorrevio.client.api.ql.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.missingField
import com.apollographql.apollo.api.obj
import ru.lorrevio.client.api.ql.TravelsQuery
import ru.lorrevio.client.api.ql.fragment.MyTravelAtlasFragmentImpl_ResponseAdapter

@Suppress("NAME_SHADOWING", "UNUSED_ANONYMOUS_PARAMETER")
public object TravelsQuery_ResponseAdapter {
  /**
   * Keys the root Data adapter looks for. My and TravelAtlas declare their own __names, which
   * shadow this list inside them.
   */
  private val __names: List<String> = listOf("my")

  public object Data : Adapter<TravelsQuery.Data> {
    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        TravelsQuery.Data {
      // Stays null until a "my" key is read. If the key appears twice, the later value overwrites
      // the earlier one.
      var _my: TravelsQuery.My? = null
      // selectName returns 0 for "my" and another value once no listed name is left, and that
      // other value ends the loop.
      while (true) {
        when (reader.selectName(__names)) {
          0 -> _my = My.obj().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // missingField throws, so a response such as {} fails here instead of producing a Data
      // without my.
      return TravelsQuery.Data(
        my = _my ?: missingField(reader, "my")
      )
    }

    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: TravelsQuery.Data
    ) {
      writer.name("my")
      My.obj().toJson(writer, customScalarAdapters, value.my)
    }
  }

  public object My : Adapter<TravelsQuery.My> {
    private val __names: List<String> = listOf("travelAtlas")

    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        TravelsQuery.My {
      var _travelAtlas: TravelsQuery.TravelAtlas? = null
      while (true) {
        when (reader.selectName(__names)) {
          // obj(true) buffers the whole travelAtlas object, because TravelAtlas.fromJson must
          // rewind and read it a second time for the fragment.
          0 -> _travelAtlas = TravelAtlas.obj(true).fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return TravelsQuery.My(
        travelAtlas = _travelAtlas ?: missingField(reader, "travelAtlas")
      )
    }

    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: TravelsQuery.My
    ) {
      writer.name("travelAtlas")
      TravelAtlas.obj(true).toJson(writer, customScalarAdapters, value.travelAtlas)
    }
  }

  public object TravelAtlas : Adapter<TravelsQuery.TravelAtlas> {
    private val __names: List<String> = listOf("__typename")

    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        TravelsQuery.TravelAtlas {
      var _typename: String? = null
      while (true) {
        when (reader.selectName(__names)) {
          0 -> _typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // The fragment reads its fields from the start of the same buffered object
      reader.rewind()
      // This runs after the rewind, so the fragment sees every key of the object, including
      // __typename, and is not limited by what the loop above consumed.
      val __myTravelAtlasFragment =
          MyTravelAtlasFragmentImpl_ResponseAdapter.MyTravelAtlasFragment.fromJson(reader,
          customScalarAdapters)
      return TravelsQuery.TravelAtlas(
        __typename = _typename ?: missingField(reader, "__typename"),
        myTravelAtlasFragment = __myTravelAtlasFragment
      )
    }

    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: TravelsQuery.TravelAtlas
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      // This call has no obj() wrapper, so the fragment's fields go into the same JSON object as
      // __typename, the one opened by the obj(true) wrapper in My.toJson.
      MyTravelAtlasFragmentImpl_ResponseAdapter.MyTravelAtlasFragment.toJson(writer,
          customScalarAdapters, value.myTravelAtlasFragment)
    }
  }
}
