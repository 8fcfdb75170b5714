/*
 * Reads and writes MyCountryFragment as two string fields of an enclosing JSON object that the
 * caller opens and closes. Reading accepts isoCode and name in either order and fails if either is
 * absent. Writing emits isoCode first.
 */
package ru.lorrevio.client.api.ql.fragment

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.missingField

object MyCountryFragmentImpl_ResponseAdapter {
  object MyCountryFragment : Adapter<ru.lorrevio.client.api.ql.fragment.MyCountryFragment> {
    private val RESPONSE_NAMES: List<String> = listOf("isoCode", "name")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        ru.lorrevio.client.api.ql.fragment.MyCountryFragment {
      var isoCode: String? = null
      var name: String? = null
      while(true) {
        // Index 0 is isoCode and 1 is name, matching RESPONSE_NAMES. Reading
        // {"name":"X","isoCode":"Y"} fills name and then isoCode, and any other index stops the
        // loop.
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> isoCode = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> name = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Both values must be present; a null here goes to missingField, which throws.
      return ru.lorrevio.client.api.ql.fragment.MyCountryFragment(
        isoCode = isoCode ?: missingField(reader, "isoCode"),
        name = name ?: missingField(reader, "name")
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: ru.lorrevio.client.api.ql.fragment.MyCountryFragment
    ) {
      writer.name("isoCode")
      StringAdapter.toJson(writer, customScalarAdapters, value.isoCode)

      writer.name("name")
      StringAdapter.toJson(writer, customScalarAdapters, value.name)

    }
  }
}
