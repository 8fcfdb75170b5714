/*
 * Converts the JSON response of MyTravelQuery to and from its Kotlin model types, streaming
 * through Apollo's JsonReader and JsonWriter. Data reads the "my" object, My reads "travelAtlas",
 * and TravelAtlas reads "__typename" and then passes the same object to the travel fragment
 * adapter. Each fromJson loops over its known field names until none is matched, then fails
 * through missingField if a required field never appeared.
 */
package ru.lorrevio.client.api.ql.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.missingField
import com.apollographql.apollo.api.obj
import ru.lorrevio.client.api.ql.MyTravelQuery
import ru.lorrevio.client.api.ql.fragment.TravelFragmentImpl_ResponseAdapter

@Suppress("NAME_SHADOWING", "UNUSED_ANONYMOUS_PARAMETER")
object MyTravelQuery_ResponseAdapter {
  object My : Adapter<MyTravelQuery.My> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): MyTravelQuery.My {
      var travelAtlas: MyTravelQuery.TravelAtlas? = null
      while(true) {
        // selectName gives the field's index in RESPONSE_NAMES; any other result, including the
        // end of the object, ends the loop.
        when (reader.selectName(RESPONSE_NAMES)) {
          // Buffered so the fragment adapter can rewind over the same object
          0 -> travelAtlas = TravelAtlas.obj(true).fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // A null here means the response lacked the field, and missingField raises an error instead
      // of building a model.
      return MyTravelQuery.My(
        travelAtlas = travelAtlas ?: missingField(reader, "travelAtlas")
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: MyTravelQuery.My
    ) {
      writer.name("travelAtlas")
      // Writing goes through the same obj(true) wrapper as reading, so both directions treat the
      // object alike.
      TravelAtlas.obj(true).toJson(writer, customScalarAdapters, value.travelAtlas)
    }

    /**
     * A field's position in this list is the index that selectName returns for it.
     */
    private val RESPONSE_NAMES: List<String> = listOf(
      "travelAtlas"
    )
  }

  object Data : Adapter<MyTravelQuery.Data> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        MyTravelQuery.Data {
      var my: MyTravelQuery.My? = null
      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> my = My.obj().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return MyTravelQuery.Data(
        my = my ?: missingField(reader, "my")
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: MyTravelQuery.Data
    ) {
      writer.name("my")
      My.obj().toJson(writer, customScalarAdapters, value.my)
    }

    private val RESPONSE_NAMES: List<String> = listOf(
      "my"
    )
  }

  object TravelAtlas : Adapter<MyTravelQuery.TravelAtlas> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        MyTravelQuery.TravelAtlas {
      var __typename: String? = null
      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // The loop above has already consumed the object, so rewinding lets the fragment adapter
      // read its own fields from the object's start; this relies on the buffering set up in My.
      reader.rewind()
      val travelFragment = TravelFragmentImpl_ResponseAdapter.TravelFragment.fromJson(reader,
          customScalarAdapters)
      return MyTravelQuery.TravelAtlas(
        __typename = __typename ?: missingField(reader, "__typename"),
        travelFragment = travelFragment
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: MyTravelQuery.TravelAtlas
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      // The fragment's fields are written into the same object right after __typename, not under a
      // name of their own.
      TravelFragmentImpl_ResponseAdapter.TravelFragment.toJson(writer, customScalarAdapters,
          value.travelFragment)
    }

    private val RESPONSE_NAMES: List<String> = listOf(
      "__typename"
    )
  }
}
