/*
 * Converts the gift-formats fragment between JSON and its data classes. The GiftFormatsFragment
 * adapter reads the giftFormats array. Through list() and obj(), it passes each element object to
 * the GiftFormat adapter, which fills five fields. formatId, type and urlTemplate must be present,
 * while width and height may be absent or JSON null and then stay null.
 * GiftImageKind_ResponseAdapter converts the type value in both directions.
 */
package ru.lorrevio.client.api.ql.fragment

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.IntAdapter
import com.apollographql.apollo.api.NullableIntAdapter
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.list
import com.apollographql.apollo.api.missingField
import com.apollographql.apollo.api.obj
import ru.lorrevio.client.api.ql.type.GiftImageKind
import ru.lorrevio.client.api.ql.type.adapter.GiftImageKind_ResponseAdapter

object GiftFormatsFragmentImpl_ResponseAdapter {

    /**
     * Reads and writes one format entry; the caller must already be inside the entry's object,
     * which obj() arranges.
     */
    object GiftFormat : Adapter<ru.lorrevio.client.api.ql.fragment.GiftFormatsFragment.GiftFormat> {
        private val RESPONSE_NAMES: List<String> = listOf(
            "formatId",
            "type",
            "urlTemplate",
            "width",
            "height"
        )

        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ru.lorrevio.client.api.ql.fragment.GiftFormatsFragment.GiftFormat {
            var formatId: kotlin.Int? = null
            var type: GiftImageKind? = null
            var urlTemplate: kotlin.String? = null
            // width and height stay null when their keys are missing, and NullableIntAdapter also
            // turns a JSON null into null, so both cases give the same result.
            var width: kotlin.Int? = null
            var height: kotlin.Int? = null

            // Reads keys in any order until selectName returns an index outside 0..4; a repeated
            // key keeps its last value.
            while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    0 -> formatId = IntAdapter.fromJson(reader, customScalarAdapters)
                    1 -> type = GiftImageKind_ResponseAdapter.fromJson(reader, customScalarAdapters)
                    2 -> urlTemplate = StringAdapter.fromJson(reader, customScalarAdapters)
                    3 -> width = NullableIntAdapter.fromJson(reader, customScalarAdapters)
                    4 -> height = NullableIntAdapter.fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }
            // Only the three non-nullable fields are checked, and missingField never returns, so
            // the constructor below receives them as non-null; for example
            // {"formatId":1,"urlTemplate":"u"} fails on type.
            if (formatId == null) missingField(
                reader,
                "formatId"
            )
            if (type == null) missingField(
                reader,
                "type"
            )
            if (urlTemplate == null) missingField(
                reader,
                "urlTemplate"
            )

            return ru.lorrevio.client.api.ql.fragment.GiftFormatsFragment.GiftFormat(
                formatId = formatId,
                type = type,
                urlTemplate = urlTemplate,
                width = width,
                height = height
            )
        }

        /**
         * Writes all five keys every time, with null for an absent width or height, so the set of
         * keys written does not depend on the value.
         */
        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ru.lorrevio.client.api.ql.fragment.GiftFormatsFragment.GiftFormat) {
            writer.name("formatId")
            IntAdapter.toJson(writer, customScalarAdapters,  value.formatId)
            writer.name("type")
            GiftImageKind_ResponseAdapter.toJson(writer, customScalarAdapters,  value.type)
            writer.name("urlTemplate")
            StringAdapter.toJson(writer, customScalarAdapters,  value.urlTemplate)
            writer.name("width")
            NullableIntAdapter.toJson(writer, customScalarAdapters,  value.width)
            writer.name("height")
            NullableIntAdapter.toJson(writer, customScalarAdapters,  value.height)
        }
    }

    /**
     * Adapter for the fragment itself, which reads its single giftFormats key.
     */
    object GiftFormatsFragment : Adapter<ru.lorrevio.client.api.ql.fragment.GiftFormatsFragment> {
        private val RESPONSE_NAMES: List<String> = listOf(
            "giftFormats"
        )

        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ru.lorrevio.client.api.ql.fragment.GiftFormatsFragment {
            var giftFormats: List<ru.lorrevio.client.api.ql.fragment.GiftFormatsFragment.GiftFormat>? = null

            while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    // list() walks the JSON array and obj() opens each element, so every entry
                    // becomes its own GiftFormat; an empty array gives an empty list and passes
                    // the check below.
                    0 -> giftFormats = GiftFormat.obj().list().fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }
            // A missing giftFormats key fails here, so the constructor always receives a list.
            if (giftFormats == null) missingField(
                reader,
                "giftFormats"
            )

            return ru.lorrevio.client.api.ql.fragment.GiftFormatsFragment(
                giftFormats = giftFormats
            )
        }

        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ru.lorrevio.client.api.ql.fragment.GiftFormatsFragment) {
            writer.name("giftFormats")
            // Writes the list back in the same element order, with each entry as its own object.
            GiftFormat.obj().list().toJson(writer, customScalarAdapters,  value.giftFormats)
        }
    }
}
