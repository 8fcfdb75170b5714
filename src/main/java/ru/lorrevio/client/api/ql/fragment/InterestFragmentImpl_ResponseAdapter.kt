/*
 * Converts InterestFragment to and from Apollo JSON as a pair of fields inside an object the
 * caller has already opened. fromJson takes each known name in whatever order it arrives and then
 * requires both fields. toJson writes them in a fixed order, interestId first.
 */
package ru.lorrevio.client.api.ql.fragment

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.IntAdapter
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.missingField

internal object InterestFragmentImpl_ResponseAdapter {
  object InterestFragment : Adapter<ru.lorrevio.client.api.ql.fragment.InterestFragment> {
    private val RESPONSE_NAMES: List<String> = listOf("interestId", "text")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        ru.lorrevio.client.api.ql.fragment.InterestFragment {
      var interestId: Int? = null
      var text: String? = null
      while(true) {
        // Input order does not matter: for {"text":"a","interestId":3}, selectName gives 1 and
        // then 0, so both slots fill. Any other index ends the loop.
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> interestId = IntAdapter.fromJson(reader, customScalarAdapters)
          1 -> text = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // missingField returns Nothing, so an absent field throws instead of building a partial
      // object.
      return ru.lorrevio.client.api.ql.fragment.InterestFragment(
        interestId = interestId ?: missingField(reader, "interestId"),
        text = text ?: missingField(reader, "text")
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: ru.lorrevio.client.api.ql.fragment.InterestFragment
    ) {
      writer.name("interestId")
      IntAdapter.toJson(writer, customScalarAdapters, value.interestId)
      writer.name("text")
      StringAdapter.toJson(writer, customScalarAdapters, value.text)
    }
  }
}
