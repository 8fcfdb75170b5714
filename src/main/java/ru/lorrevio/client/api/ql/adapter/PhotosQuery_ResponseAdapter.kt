/*
 * Converts the JSON response of PhotosQuery to and from its Kotlin model by walking nested objects
 * from the root through "my" to "photos". Data and My each look for one known key, pass the nested
 * value to the next adapter, and call missingField when a required key never appeared. Photos
 * reads its __typename, then rewinds and passes the same object to PhotosFragment, which reads it
 * a second time. Writing mirrors reading and emits keys in a fixed order.
 */
package ru.lorrevio.client.api.ql.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.missingField
import com.apollographql.apollo.api.obj
import ru.lorrevio.client.api.ql.PhotosQuery
import ru.lorrevio.client.api.ql.fragment.PhotosFragmentImpl_ResponseAdapter

object PhotosQuery_ResponseAdapter {
  object Data : Adapter<PhotosQuery.Data> {
    private val RESPONSE_NAMES: List<String> = listOf(
      "my"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        PhotosQuery.Data {
      var _my: PhotosQuery.My? = null
      // selectName gives the index of the key in RESPONSE_NAMES. Any other result ends the loop,
      // so keys may arrive in any order and repeats overwrite the earlier value.
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _my = My.obj().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // A response without "my" raises an error from missingField rather than producing a model
      // with a null field.
      return PhotosQuery.Data(
        my = _my ?: missingField(reader, "my")
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: PhotosQuery.Data,
    ) {
      writer.name("my")
      My.obj().toJson(writer, customScalarAdapters, value.my)
    }
  }

  object My : Adapter<PhotosQuery.My> {
    private val RESPONSE_NAMES: List<String> = listOf(
      "photos"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        PhotosQuery.My {
      var _photos: PhotosQuery.Photos? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // The buffered obj(true) form is required because Photos.fromJson rewinds the reader.
          // Without the buffer, the fragment pass would have no fields left to read.
          0 -> _photos = Photos.obj(true).fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return PhotosQuery.My(
        photos = _photos ?: missingField(reader, "photos")
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: PhotosQuery.My,
    ) {
      writer.name("photos")
      Photos.obj(true).toJson(writer, customScalarAdapters, value.photos)
    }
  }

  object Photos : Adapter<PhotosQuery.Photos> {
    private val RESPONSE_NAMES: List<String> = listOf(
      "__typename"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        PhotosQuery.Photos {
      var _typename: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // Rewinding restarts at the first field of the same object, so the fragment adapter sees
      // every key, including ones this loop skipped.
      reader.rewind()
      val __fragment =
          PhotosFragmentImpl_ResponseAdapter.PhotosFragment.fromJson(reader, customScalarAdapters)
      return PhotosQuery.Photos(
        __typename = _typename ?: missingField(reader, "__typename"),
        fragment = __fragment
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: PhotosQuery.Photos,
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      // The fragment writes its fields into the same object that already holds __typename and does
      // not nest them under a key. This matches how fromJson reads both from one object.
      PhotosFragmentImpl_ResponseAdapter.PhotosFragment.toJson(writer, customScalarAdapters,
          value.fragment)
    }
  }
}
