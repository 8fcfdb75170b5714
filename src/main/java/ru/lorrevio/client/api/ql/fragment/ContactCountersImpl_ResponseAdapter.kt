/*
 * Converts the contact counters fragment between JSON and its classes. The ContactCounters adapter
 * reads the four keys all, fav, ignored and new, and passes each nested object to its own small
 * adapter, which reads one required newMessagesCount integer. Nested objects go through obj(),
 * which opens and closes the JSON object around the inner adapter. So each fromJson and toJson
 * here works on the fields of an object the caller has already begun. Reading accepts keys in any
 * order, and writing emits them in a fixed order.
 */
package ru.lorrevio.client.api.ql.fragment

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.IntAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.missingField
import com.apollographql.apollo.api.obj

/**
 * Holds one adapter per object type of the fragment; the All, Fav, Ignored and New adapters have
 * the same shape and differ only in the class they build.
 */
object ContactCountersImpl_ResponseAdapter {
    
    object All : Adapter<ru.lorrevio.client.api.ql.fragment.ContactCounters.All> {
        /**
         * Keys this adapter recognises; a key's position in this list is the branch number
         * selectName yields in fromJson.
         */
        private val RESPONSE_NAMES: List<String> = listOf(
            "newMessagesCount"
        )

        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ru.lorrevio.client.api.ql.fragment.ContactCounters.All {
            // Starts as null so that an absent key can be told apart from a real count of 0.
            var newMessagesCount: kotlin.Int? = null

            // Reads keys until selectName gives anything other than 0; if the key appears twice,
            // the later value overwrites the earlier one.
            while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    0 -> newMessagesCount = IntAdapter.fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }
            // missingField never returns, so after this check newMessagesCount is known to be
            // non-null and goes straight into the constructor; an empty object {} fails here.
            if (newMessagesCount == null) missingField(
                reader,
                "newMessagesCount"
            )

            return ru.lorrevio.client.api.ql.fragment.ContactCounters.All(
                newMessagesCount = newMessagesCount
            )
        }

        /**
         * Writes only the field, not the braces; callers reach this through obj(), which adds
         * them.
         */
        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ru.lorrevio.client.api.ql.fragment.ContactCounters.All) {
            writer.name("newMessagesCount")
            IntAdapter.toJson(writer, customScalarAdapters,  value.newMessagesCount)
        }
    }

    /**
     * Adapter for the fragment itself, called while the reader or writer is already inside the
     * fragment's object.
     */
    object ContactCounters : Adapter<ru.lorrevio.client.api.ql.fragment.ContactCounters> {
        private val RESPONSE_NAMES: List<String> = listOf(
            "all",
            "fav",
            "ignored",
            "new"
        )

        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ru.lorrevio.client.api.ql.fragment.ContactCounters {
            // All four start as null; each one is required, so any that is still null after the
            // loop fails below.
            var all: ru.lorrevio.client.api.ql.fragment.ContactCounters.All? = null
            var fav: ru.lorrevio.client.api.ql.fragment.ContactCounters.Fav? = null
            var ignored: ru.lorrevio.client.api.ql.fragment.ContactCounters.Ignored? = null
            var new: ru.lorrevio.client.api.ql.fragment.ContactCounters.New? = null

            while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    // Each nested value is read through obj(), so the inner adapter sees only the
                    // fields of its own object, for example {"newMessagesCount": 2}.
                    0 -> all = All.obj().fromJson(reader, customScalarAdapters)
                    1 -> fav = Fav.obj().fromJson(reader, customScalarAdapters)
                    2 -> ignored = Ignored.obj().fromJson(reader, customScalarAdapters)
                    3 -> new = New.obj().fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }
            // The checks run in list order, so when several keys are absent the error names the
            // first of all, fav, ignored, new that is missing.
            if (all == null) missingField(
                reader,
                "all"
            )
            if (fav == null) missingField(
                reader,
                "fav"
            )
            if (ignored == null) missingField(
                reader,
                "ignored"
            )
            if (new == null) missingField(
                reader,
                "new"
            )

            // The JSON key new is stored in the property newCounters; toJson maps it back the same
            // way, so both places must change together.
            return ru.lorrevio.client.api.ql.fragment.ContactCounters(
                all = all,
                fav = fav,
                ignored = ignored,
                newCounters = new
            )
        }

        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ru.lorrevio.client.api.ql.fragment.ContactCounters) {
            writer.name("all")
            All.obj().toJson(writer, customScalarAdapters,  value.all)
            writer.name("fav")
            Fav.obj().toJson(writer, customScalarAdapters,  value.fav)
            writer.name("ignored")
            Ignored.obj().toJson(writer, customScalarAdapters,  value.ignored)
            // Writes newCounters under the key new, the reverse of fromJson, so this output reads
            // back through fromJson.
            writer.name("new")
            New.obj().toJson(writer, customScalarAdapters,  value.newCounters)
        }
    }

    /**
     * Same shape as All: one required newMessagesCount, read from inside an object opened by
     * obj().
     */
    object Fav : Adapter<ru.lorrevio.client.api.ql.fragment.ContactCounters.Fav> {
        private val RESPONSE_NAMES: List<String> = listOf(
            "newMessagesCount"
        )

        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ru.lorrevio.client.api.ql.fragment.ContactCounters.Fav {
            var newMessagesCount: kotlin.Int? = null

            while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    0 -> newMessagesCount = IntAdapter.fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }
            // Throws when the key was never seen; a present value of 0 passes.
            if (newMessagesCount == null) missingField(
                reader,
                "newMessagesCount"
            )

            return ru.lorrevio.client.api.ql.fragment.ContactCounters.Fav(
                newMessagesCount = newMessagesCount
            )
        }

        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ru.lorrevio.client.api.ql.fragment.ContactCounters.Fav) {
            writer.name("newMessagesCount")
            IntAdapter.toJson(writer, customScalarAdapters,  value.newMessagesCount)
        }
    }

    /**
     * Same shape as All and Fav, building an Ignored value.
     */
    object Ignored : Adapter<ru.lorrevio.client.api.ql.fragment.ContactCounters.Ignored> {
        private val RESPONSE_NAMES: List<String> = listOf(
            "newMessagesCount"
        )

        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ru.lorrevio.client.api.ql.fragment.ContactCounters.Ignored {
            var newMessagesCount: kotlin.Int? = null

            while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    0 -> newMessagesCount = IntAdapter.fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }
            if (newMessagesCount == null) missingField(
                reader,
                "newMessagesCount"
            )

            return ru.lorrevio.client.api.ql.fragment.ContactCounters.Ignored(
                newMessagesCount = newMessagesCount
            )
        }

        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ru.lorrevio.client.api.ql.fragment.ContactCounters.Ignored) {
            writer.name("newMessagesCount")
            IntAdapter.toJson(writer, customScalarAdapters,  value.newMessagesCount)
        }
    }

    /**
     * Same shape as the other per-category adapters, building the value that ContactCounters
     * stores in newCounters.
     */
    object New : Adapter<ru.lorrevio.client.api.ql.fragment.ContactCounters.New> {
        private val RESPONSE_NAMES: List<String> = listOf(
            "newMessagesCount"
        )

        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ru.lorrevio.client.api.ql.fragment.ContactCounters.New {
            var newMessagesCount: kotlin.Int? = null

            while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    0 -> newMessagesCount = IntAdapter.fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }
            // missingField never returns, so past this check the count is known to be non-null.
            if (newMessagesCount == null) missingField(
                reader,
                "newMessagesCount"
            )

            return ru.lorrevio.client.api.ql.fragment.ContactCounters.New(
                newMessagesCount = newMessagesCount
            )
        }

        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ru.lorrevio.client.api.ql.fragment.ContactCounters.New) {
            writer.name("newMessagesCount")
            // As with the sibling adapters, the surrounding braces come from obj() in the caller.
            IntAdapter.toJson(writer, customScalarAdapters,  value.newMessagesCount)
        }
    }
}
