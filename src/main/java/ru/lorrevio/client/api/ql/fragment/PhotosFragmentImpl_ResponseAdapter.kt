/*
 * Converts the photos fragment JSON to and from PhotosFragment. The top-level adapter reads
 * default, photos and photosCount; photos goes to the Photos adapter, which reads the nodes array
 * element by element with the Node adapter. Node and Default both read __typename, then rewind the
 * reader and pass the same object to PhotoFragmentImpl_ResponseAdapter.PhotoFragment, so the
 * fragment's fields come from the same JSON object rather than a nested one. That rewind relies on
 * these two adapters being wrapped with obj(true) at each use here, which buffers the object
 * first. On write, Node and Default put __typename and the fragment's fields into one object.
 */
package ru.lorrevio.client.api.ql.fragment

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.IntAdapter
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.list
import com.apollographql.apollo.api.missingField
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.obj

internal object PhotosFragmentImpl_ResponseAdapter {
  internal object Node : Adapter<ru.lorrevio.client.api.ql.fragment.PhotosFragment.Node> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        ru.lorrevio.client.api.ql.fragment.PhotosFragment.Node {
      var __typename: String? = null
      // Only __typename is selected; other keys in the object are skipped here and read later by
      // the fragment adapter after the rewind.
      while (true) {
        when (reader.selectName(PhotosFragmentImpl_ResponseAdapter.Node.RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // rewind moves the buffered reader back to the start of this object so PhotoFragment's
      // adapter sees every key, including those skipped above; it needs the buffering that
      // obj(true) supplies at the call sites.
      reader.rewind()
      val photoFragment = PhotoFragmentImpl_ResponseAdapter.PhotoFragment.fromJson(reader,
          customScalarAdapters)

      // __typename is checked only after the fragment has been parsed, so a missing typename still
      // throws, but only once PhotoFragment's own reading has finished.
      if (__typename == null) {
        missingField(reader, "__typename")
      }

      return ru.lorrevio.client.api.ql.fragment.PhotosFragment.Node(
        __typename = __typename,
        photoFragment = photoFragment
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: ru.lorrevio.client.api.ql.fragment.PhotosFragment.Node
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      // No name is written before this call: the fragment adapter writes its own keys into the
      // same object, next to __typename.
      PhotoFragmentImpl_ResponseAdapter.PhotoFragment.toJson(writer, customScalarAdapters,
          value.photoFragment)
    }

    val RESPONSE_NAMES = listOf("__typename")
  }

  internal object Default : Adapter<ru.lorrevio.client.api.ql.fragment.PhotosFragment.Default> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        ru.lorrevio.client.api.ql.fragment.PhotosFragment.Default {
      var __typename: String? = null
      while (true) {
        when (reader.selectName(PhotosFragmentImpl_ResponseAdapter.Default.RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Same rewind step as in Node: Default shares its JSON object with PhotoFragment, so the
      // object must be read twice.
      reader.rewind()
      val photoFragment = PhotoFragmentImpl_ResponseAdapter.PhotoFragment.fromJson(reader,
          customScalarAdapters)

      if (__typename == null) {
        missingField(reader, "__typename")
      }

      return ru.lorrevio.client.api.ql.fragment.PhotosFragment.Default(
        __typename = __typename,
        photoFragment = photoFragment
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: ru.lorrevio.client.api.ql.fragment.PhotosFragment.Default
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      PhotoFragmentImpl_ResponseAdapter.PhotoFragment.toJson(writer, customScalarAdapters,
          value.photoFragment)
    }

    val RESPONSE_NAMES = listOf("__typename")
  }

  internal object Photos : Adapter<ru.lorrevio.client.api.ql.fragment.PhotosFragment.Photos> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        ru.lorrevio.client.api.ql.fragment.PhotosFragment.Photos {
      var nodes: List<ru.lorrevio.client.api.ql.fragment.PhotosFragment.Node>? = null
      while (true) {
        when (reader.selectName(PhotosFragmentImpl_ResponseAdapter.Photos.RESPONSE_NAMES)) {
          // nodes is an array of Node objects, each buffered by obj(true) so Node's rewind works;
          // the elements have no nullable() wrapper, and an empty array gives an empty list.
          0 -> nodes = PhotosFragmentImpl_ResponseAdapter.Node.obj(
              true).list().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      if (nodes == null) {
        missingField(reader, "nodes")
      }

      return ru.lorrevio.client.api.ql.fragment.PhotosFragment.Photos(
        nodes = nodes
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: ru.lorrevio.client.api.ql.fragment.PhotosFragment.Photos
    ) {
      writer.name("nodes")
      PhotosFragmentImpl_ResponseAdapter.Node.obj(
          true).list().toJson(writer, customScalarAdapters, value.nodes)
    }

    val RESPONSE_NAMES = listOf("nodes")
  }

  internal object PhotosFragment : Adapter<ru.lorrevio.client.api.ql.fragment.PhotosFragment> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        ru.lorrevio.client.api.ql.fragment.PhotosFragment {
      var defaultItem: ru.lorrevio.client.api.ql.fragment.PhotosFragment.Default? = null
      var photos: ru.lorrevio.client.api.ql.fragment.PhotosFragment.Photos? = null
      var photosCount: Int? = null
      while (true) {
        when(reader.selectName(PhotosFragmentImpl_ResponseAdapter.PhotosFragment.RESPONSE_NAMES)) {
          // default may be JSON null or absent and is then left null; it is the only field here
          // without a missingField check.
          0 -> defaultItem =
              PhotosFragmentImpl_ResponseAdapter.Default.obj(
              true).nullable().fromJson(reader, customScalarAdapters)
          1 -> photos = PhotosFragmentImpl_ResponseAdapter.Photos.obj().fromJson(reader,
              customScalarAdapters)
          2 -> photosCount = IntAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // photos and photosCount are required, so a response missing either throws here instead of
      // producing a PhotosFragment.
      if (photos == null) {
        missingField(reader, "photos")
      }

      if (photosCount == null) {
        missingField(reader, "photosCount")
      }

      return ru.lorrevio.client.api.ql.fragment.PhotosFragment(
        default = defaultItem,
        photos = photos,
        photosCount = photosCount
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: ru.lorrevio.client.api.ql.fragment.PhotosFragment
    ) {
      // Fields are written in the order default, photos, photosCount, with default written as JSON
      // null when it is null.
      writer.name("default")
      PhotosFragmentImpl_ResponseAdapter.Default.obj(
          true).nullable().toJson(writer, customScalarAdapters, value.default)
      writer.name("photos")
      PhotosFragmentImpl_ResponseAdapter.Photos.obj().toJson(writer, customScalarAdapters,
          value.photos)
      writer.name("photosCount")
      IntAdapter.toJson(writer, customScalarAdapters, value.photosCount)
    }

    val RESPONSE_NAMES = listOf("default", "photos", "photosCount")
  }
}
