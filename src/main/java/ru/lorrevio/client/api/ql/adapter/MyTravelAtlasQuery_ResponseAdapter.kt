/*
 * Converts the MyTravelAtlasQuery response between JSON and its model: Data holds My, and My holds
 * TravelAtlas. TravelAtlas reads only __typename itself, and the MyTravelAtlasFragment adapter
 * reads the rest of its content from the same JSON object. Reading TravelAtlas therefore passes
 * over its object twice. That only works because My wraps it in a buffered obj(true) reader.
 */
package ru.lorrevio.client.api.ql.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.missingField
import com.apollographql.apollo.api.obj
import ru.lorrevio.client.api.ql.MyTravelAtlasQuery
import ru.lorrevio.client.api.ql.fragment.MyTravelAtlasFragment
import ru.lorrevio.client.api.ql.fragment.MyTravelAtlasFragmentImpl_ResponseAdapter

object MyTravelAtlasQuery_ResponseAdapter {
  object Data : Adapter<MyTravelAtlasQuery.Data> {
    private val RESPONSE_NAMES: List<String> = listOf("my")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        MyTravelAtlasQuery.Data {
      var my: MyTravelAtlasQuery.My? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> my = My.obj().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return MyTravelAtlasQuery.Data(
        my = my ?: missingField(reader, "my")
      )
    }


    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: MyTravelAtlasQuery.Data
    ) {
      writer.name("my")
      My.obj().toJson(writer, customScalarAdapters, value.my)
    }
  }

  object My : Adapter<MyTravelAtlasQuery.My> {
    private val RESPONSE_NAMES: List<String> = listOf("travelAtlas")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        MyTravelAtlasQuery.My {
      var travelAtlas: MyTravelAtlasQuery.TravelAtlas? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // obj(true) buffers the whole travelAtlas object before parsing, which is what lets
          // TravelAtlas call rewind() and read the object a second time.
          0 -> travelAtlas = TravelAtlas.obj(true).fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return MyTravelAtlasQuery.My(
        travelAtlas = travelAtlas ?: missingField(reader, "travelAtlas")
      )
    }


    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: MyTravelAtlasQuery.My
    ) {
      writer.name("travelAtlas")
      TravelAtlas.obj(true).toJson(writer, customScalarAdapters, value.travelAtlas)
    }
  }

  object TravelAtlas : Adapter<MyTravelAtlasQuery.TravelAtlas> {
    /**
     * Only __typename is picked out in this pass; every other key of the object is left for the
     * fragment adapter.
     */
    private val RESPONSE_NAMES: List<String> = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        MyTravelAtlasQuery.TravelAtlas {
      var __typename: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // The fragment is read from the start of the same object
      reader.rewind()
      // The fragment adapter reads the object again from its first key, so it sees __typename and
      // its own fields wherever they appear.
      val myTravelAtlasFragment: MyTravelAtlasFragment =
          MyTravelAtlasFragmentImpl_ResponseAdapter.MyTravelAtlasFragment.fromJson(reader,
          customScalarAdapters)

      // __typename is checked only after the fragment pass, so when __typename is missing the
      // exception comes after the fragment has been read.
      return MyTravelAtlasQuery.TravelAtlas(
        __typename = __typename ?: missingField(reader, "__typename"),
        myTravelAtlasFragment = myTravelAtlasFragment
      )
    }


    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: MyTravelAtlasQuery.TravelAtlas
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)

      // The fragment writes its fields into the same JSON object right after __typename, with no
      // extra name or braces, matching how both were read from one object.
      MyTravelAtlasFragmentImpl_ResponseAdapter.MyTravelAtlasFragment.toJson(writer,
          customScalarAdapters, value.myTravelAtlasFragment)
    }
  }
}
