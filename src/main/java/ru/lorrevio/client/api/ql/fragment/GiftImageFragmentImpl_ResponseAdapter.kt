/*
 * Converts a gift's image fragment to and from JSON: a required image object with a name and a
 * list of integer formats. GiftImageFragment reads the image key and hands the nested object to
 * Image through obj(), which opens and closes it. Both fromJson methods expect the reader to be
 * inside their object already, and they raise an error through missingField when a field never
 * appeared. The gift fragment adapter calls GiftImageFragment after rewinding, so the image is
 * read from the gift's own JSON object.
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
import com.apollographql.apollo.api.obj

object GiftImageFragmentImpl_ResponseAdapter {

    object GiftImageFragment : Adapter<ru.lorrevio.client.api.ql.fragment.GiftImageFragment> {
        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ru.lorrevio.client.api.ql.fragment.GiftImageFragment {
            var image: ru.lorrevio.client.api.ql.fragment.GiftImageFragment.Image? = null
            while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    // obj() is used without nullable(), since the image is required.
                    0 -> image = Image.obj().fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }
            return ru.lorrevio.client.api.ql.fragment.GiftImageFragment(
                    image = image ?: missingField(reader, "image")
            )
        }

        /**
         * Writes no object start or end, so the gift fragment adapter can add the image field to
         * an object it has already opened.
         */
        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ru.lorrevio.client.api.ql.fragment.GiftImageFragment) {
            writer.name("image")
            Image.obj().toJson(writer, customScalarAdapters, value.image)
        }

        val RESPONSE_NAMES: List<String> = listOf("image")
    }

    object Image : Adapter<ru.lorrevio.client.api.ql.fragment.GiftImageFragment.Image> {
        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ru.lorrevio.client.api.ql.fragment.GiftImageFragment.Image {
            var name: String? = null
            var formats: List<Int>? = null
            while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    0 -> name = StringAdapter.fromJson(reader, customScalarAdapters)
                    // list() reads a JSON array through IntAdapter element by element, so [3, 5]
                    // gives listOf(3, 5). An empty array gives an empty list, which still counts
                    // as present.
                    1 -> formats = IntAdapter.list().fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }
            return ru.lorrevio.client.api.ql.fragment.GiftImageFragment.Image(
                    name = name ?: missingField(reader, "name"),
                    formats = formats ?: missingField(reader, "formats")
            )
        }

        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ru.lorrevio.client.api.ql.fragment.GiftImageFragment.Image) {
            writer.name("name")
            StringAdapter.toJson(writer, customScalarAdapters, value.name)
            writer.name("formats")
            IntAdapter.list().toJson(writer, customScalarAdapters, value.formats)
        }

        /**
         * Index 0 is name and index 1 is formats, matching the branches in fromJson.
         */
        val RESPONSE_NAMES: List<String> = listOf("name", "formats")
    }
}
