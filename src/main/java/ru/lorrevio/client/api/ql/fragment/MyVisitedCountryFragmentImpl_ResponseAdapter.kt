/*
 * Reads and writes the visited-country fragment. The outer adapter takes the country key, and
 * Country reads __typename, rewinds the buffered object and passes it to MyCountryFragment's
 * adapter, so that fragment's fields come from the same JSON object. Country is wrapped in
 * obj(true) for both reading and writing so its object can be rewound. Writing emits country, then
 * an object holding __typename followed by the nested fragment's keys.
 */
package ru.lorrevio.client.api.ql.fragment

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.missingField
import com.apollographql.apollo.api.obj

object MyVisitedCountryFragmentImpl_ResponseAdapter {
  object MyVisitedCountryFragment : Adapter<ru.lorrevio.client.api.ql.fragment.MyVisitedCountryFragment> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        ru.lorrevio.client.api.ql.fragment.MyVisitedCountryFragment {
      // The trailing underscore keeps this local apart from the Country adapter object; it stays
      // null unless the country key is seen.
      var country_: ru.lorrevio.client.api.ql.fragment.MyVisitedCountryFragment.Country? = null
      loop@ while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // Buffering is needed here because Country.fromJson calls rewind on the reader it
          // receives.
          0 -> country_ = Country.obj(true).fromJson(reader, customScalarAdapters)
          else -> break@loop
        }
      }
      return ru.lorrevio.client.api.ql.fragment.MyVisitedCountryFragment(
        country = country_ ?: missingField(reader, "country")
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: ru.lorrevio.client.api.ql.fragment.MyVisitedCountryFragment
    ) {
      writer.name("country")
      Country.obj(true).toJson(writer, customScalarAdapters, value.country)
    }

    val RESPONSE_NAMES: List<String> = listOf("country")
  }

  object Country : Adapter<ru.lorrevio.client.api.ql.fragment.MyVisitedCountryFragment.Country> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        ru.lorrevio.client.api.ql.fragment.MyVisitedCountryFragment.Country {
      var __typename: String? = null
      loop@ while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break@loop
        }
      }
      // The fragment's fields are read from the same object again
      reader.rewind()
      // Reads from the object's start again after __typename was taken, so both values come from
      // the same buffered object.
      val myCountryFragmentImpl_ResponseAdapter_MyCountryFragment =
          MyCountryFragmentImpl_ResponseAdapter.MyCountryFragment.fromJson(reader,
          customScalarAdapters)
      // A missing __typename is reported only after the nested fragment has been read.
      val __typename_ctd = __typename ?: missingField(reader, "__typename")
      return ru.lorrevio.client.api.ql.fragment.MyVisitedCountryFragment.Country(
        __typename = __typename_ctd,
        myCountryFragment = myCountryFragmentImpl_ResponseAdapter_MyCountryFragment
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: ru.lorrevio.client.api.ql.fragment.MyVisitedCountryFragment.Country
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      // Adds the nested fragment's keys to the object that already holds __typename, with no key
      // of its own.
      MyCountryFragmentImpl_ResponseAdapter.MyCountryFragment.toJson(writer, customScalarAdapters,
          value.myCountryFragment)
    }

    val RESPONSE_NAMES: List<String> = listOf("__typename")
  }
}
