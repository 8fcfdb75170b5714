/*
 * Converts MyTravelAtlasFragment to and from JSON in two layers. The outer adapter handles the
 * visitedCountries key and passes that key's object to the VisitedCountries adapter wrapped by
 * obj(true), which opens and closes the object and buffers it. VisitedCountries reads the object
 * twice: first for __typename, then, after a rewind, for the nested MyVisitedCountriesFragment
 * fields. On write it emits __typename followed by that fragment's fields into the same object.
 */
package ru.lorrevio.client.api.ql.fragment

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.missingField
import com.apollographql.apollo.api.obj

object MyTravelAtlasFragmentImpl_ResponseAdapter {
  object MyTravelAtlasFragment : Adapter<ru.lorrevio.client.api.ql.fragment.MyTravelAtlasFragment> {
    private val RESPONSE_NAMES: List<String> = listOf("visitedCountries")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        ru.lorrevio.client.api.ql.fragment.MyTravelAtlasFragment {
      var visitedCountries: ru.lorrevio.client.api.ql.fragment.MyTravelAtlasFragment.VisitedCountries? = null
      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // obj(true) buffers the nested object so that the rewind in VisitedCountries.fromJson
          // has something to go back to.
          0 -> visitedCountries = MyTravelAtlasFragmentImpl_ResponseAdapter.VisitedCountries.obj(
              true).fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return ru.lorrevio.client.api.ql.fragment.MyTravelAtlasFragment(
        visitedCountries = visitedCountries ?: missingField(reader, "visitedCountries")
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: ru.lorrevio.client.api.ql.fragment.MyTravelAtlasFragment
    ) {
      writer.name("visitedCountries")
      // The same obj(true) wrapper writes the surrounding braces, because VisitedCountries.toJson
      // writes only fields.
      MyTravelAtlasFragmentImpl_ResponseAdapter.VisitedCountries.obj(
          true).toJson(writer, customScalarAdapters, value.visitedCountries)
    }
  }

  object VisitedCountries :
      Adapter<ru.lorrevio.client.api.ql.fragment.MyTravelAtlasFragment.VisitedCountries> {
    private val RESPONSE_NAMES: List<String> = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        ru.lorrevio.client.api.ql.fragment.MyTravelAtlasFragment.VisitedCountries {
      var __typename: String? = null
      // This first pass keeps only __typename; the fragment's keys are read in the second pass.
      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // The fragment fields are read from the same object again
      reader.rewind()
      val myVisitedCountriesFragment =
          MyVisitedCountriesFragmentImpl_ResponseAdapter.MyVisitedCountriesFragment.fromJson(reader,
          customScalarAdapters)

      // __typename is checked only after the fragment has been read, so a missing fragment field
      // is reported before a missing __typename.
      return ru.lorrevio.client.api.ql.fragment.MyTravelAtlasFragment.VisitedCountries(
        __typename = __typename ?: missingField(reader, "__typename"),
        myVisitedCountriesFragment = myVisitedCountriesFragment
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: ru.lorrevio.client.api.ql.fragment.MyTravelAtlasFragment.VisitedCountries
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)

      // The fragment's fields go into the same object as __typename, with no object of their own.
      MyVisitedCountriesFragmentImpl_ResponseAdapter.MyVisitedCountriesFragment.toJson(writer,
          customScalarAdapters, value.myVisitedCountriesFragment)
    }
  }
}
