/*
 * Converts between JSON and the visited-countries fragment model. The outer adapter reads the
 * visitedCountries object, VisitedCountries reads its nodes array, and each Node reads __typename
 * before rewinding to pass the same object to MyVisitedCountryFragment's adapter. Writing follows
 * the same nesting, so a node's fragment fields end up inside the node's own object beside
 * __typename. Node is always wrapped with obj(true) so its object is buffered and can be rewound,
 * while the outer VisitedCountries wrapper is not buffered because nothing rewinds it. Each
 * required field left unset after reading is reported through missingField.
 */
package ru.lorrevio.client.api.ql.fragment

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.list
import com.apollographql.apollo.api.missingField
import com.apollographql.apollo.api.obj

object MyVisitedCountriesFragmentImpl_ResponseAdapter {
  object MyVisitedCountriesFragment : Adapter<ru.lorrevio.client.api.ql.fragment.MyVisitedCountriesFragment> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        ru.lorrevio.client.api.ql.fragment.MyVisitedCountriesFragment {
      // Stays null until the key is seen; selectName gives 0 only for visitedCountries, and any
      // other result ends the loop.
      var visitedCountries: ru.lorrevio.client.api.ql.fragment.MyVisitedCountriesFragment.VisitedCountries? = null
      loop@ while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> visitedCountries = VisitedCountries.obj().fromJson(reader, customScalarAdapters)
          else -> break@loop
        }
      }
      // Example: {"visitedCountries":{"nodes":[]}} yields a fragment with an empty nodes list,
      // while an object without visitedCountries fails here.
      return ru.lorrevio.client.api.ql.fragment.MyVisitedCountriesFragment(
        visitedCountries = visitedCountries ?: missingField(reader, "visitedCountries")
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: ru.lorrevio.client.api.ql.fragment.MyVisitedCountriesFragment
    ) {
      writer.name("visitedCountries")
      VisitedCountries.obj().toJson(writer, customScalarAdapters, value.visitedCountries)
    }

    val RESPONSE_NAMES: List<String> = listOf("visitedCountries")
  }

  object Node : Adapter<ru.lorrevio.client.api.ql.fragment.MyVisitedCountriesFragment.Node> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        ru.lorrevio.client.api.ql.fragment.MyVisitedCountriesFragment.Node {
      var __typename: String? = null
      loop@ while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break@loop
        }
      }
      // The fragment's fields are read from the same object again
      reader.rewind()
      // The fragment adapter starts again from the object's first key, so it reads fields such as
      // country that the loop above passed over.
      val myVisitedCountryFragmentImpl_ResponseAdapter_MyVisitedCountryFragment =
          MyVisitedCountryFragmentImpl_ResponseAdapter.MyVisitedCountryFragment.fromJson(reader,
          customScalarAdapters)
      // Checked only after the fragment is read, so a node without __typename still runs the
      // fragment adapter before it fails.
      val __typename_ctd = __typename ?: missingField(reader, "__typename")
      return ru.lorrevio.client.api.ql.fragment.MyVisitedCountriesFragment.Node(
        __typename = __typename_ctd,
        myVisitedCountryFragment = myVisitedCountryFragmentImpl_ResponseAdapter_MyVisitedCountryFragment
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: ru.lorrevio.client.api.ql.fragment.MyVisitedCountriesFragment.Node
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      // Writes no key of its own: the fragment's keys go into the node's open object right after
      // __typename.
      MyVisitedCountryFragmentImpl_ResponseAdapter.MyVisitedCountryFragment.toJson(writer,
          customScalarAdapters, value.myVisitedCountryFragment)
    }

    val RESPONSE_NAMES: List<String> = listOf("__typename")
  }

  object VisitedCountries : Adapter<ru.lorrevio.client.api.ql.fragment.MyVisitedCountriesFragment.VisitedCountries> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        ru.lorrevio.client.api.ql.fragment.MyVisitedCountriesFragment.VisitedCountries {
      var nodes: List<ru.lorrevio.client.api.ql.fragment.MyVisitedCountriesFragment.Node>? = null
      loop@ while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // obj(true) buffers each element so that Node can rewind it, and list() reads the JSON
          // array element by element in order.
          0 -> nodes = Node.obj(true).list().fromJson(reader, customScalarAdapters)
          else -> break@loop
        }
      }
      return ru.lorrevio.client.api.ql.fragment.MyVisitedCountriesFragment.VisitedCountries(
        nodes = nodes ?: missingField(reader, "nodes")
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: ru.lorrevio.client.api.ql.fragment.MyVisitedCountriesFragment.VisitedCountries
    ) {
      writer.name("nodes")
      Node.obj(true).list().toJson(writer, customScalarAdapters, value.nodes)
    }

    val RESPONSE_NAMES: List<String> = listOf("nodes")
  }
}
