/*
 * Converts the JSON response of OpponentProfileQuery into its nested Kotlin result classes and
 * back, with one adapter object per selected object. Data holds User, and User holds Verification,
 * Relations and Photos. Relations holds Contact, Photos holds Default, Default holds Urls and
 * RelativeFaceCenter, and RelativeFaceCenter holds Percent. Each fromJson loops over field names
 * with selectName against its own RESPONSE_NAMES list, hands each value to a scalar adapter or to
 * a child adapter wrapped by obj(), and builds the result once the object's names run out. Each
 * toJson writes every field in RESPONSE_NAMES order, and the adapters keep no state between calls.
 */
package ru.lorrevio.client.api.ql.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.BooleanAdapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.IntAdapter
import com.apollographql.apollo.api.LongAdapter
import com.apollographql.apollo.api.NullableIntAdapter
import com.apollographql.apollo.api.NullableStringAdapter
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.missingField
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.obj
import ru.lorrevio.client.api.ql.OpponentProfileQuery
import ru.lorrevio.client.api.ql.type.Gender
import ru.lorrevio.client.api.ql.type.adapter.Gender_ResponseAdapter

/**
 * Parsing walks depth-first from Data down, because each nested adapter is called from inside its
 * parent's loop while the reader is positioned on that field's value.
 */
object OpponentProfileQuery_ResponseAdapter {
    object Data: Adapter<OpponentProfileQuery.Data> {
        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): OpponentProfileQuery.Data {
            // Stays null if the response has no user key or the key carries JSON null, and Data
            // has no missingField check, so either case yields Data(null).
            var user: OpponentProfileQuery.User? = null
            while (true) {
                // selectName gives the position of the next key within RESPONSE_NAMES, so branch 0
                // must stay in step with index 0 of that list; any other result falls to else and
                // finishes the object.
                when (reader.selectName(RESPONSE_NAMES)) {
                    // obj() reads the braces of the nested object, and nullable() turns a JSON
                    // null into a Kotlin null instead of entering User.fromJson.
                    0 -> user = User.obj().nullable().fromJson(reader, customScalarAdapters)
                    else -> return OpponentProfileQuery.Data(user)
                }
            }
        }

        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: OpponentProfileQuery.Data) {
            // Only the field is written here; the enclosing braces come from whatever wraps this
            // adapter, as obj() does for the nested types below.
            writer.name("user")
            User.obj().nullable().toJson(writer, customScalarAdapters, value.user)
        }

        /**
         * Positions in this list are the branch numbers used in fromJson, so reordering or
         * inserting a name without renumbering the when branches would send values into the wrong
         * fields.
         */
        val RESPONSE_NAMES: List<String> = listOf("user")
    }

    object User: Adapter<OpponentProfileQuery.User> {
        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): OpponentProfileQuery.User {
            // All locals start null so the else branch can tell which keys never arrived; if a key
            // appears twice, the later value overwrites the earlier one.
            var id: String? = null
            var name: String? = null
            var gender: Gender? = null
            var age: Int? = null
            var verification: OpponentProfileQuery.Verification? = null
            var incognito: Boolean? = null
            var relations: OpponentProfileQuery.Relations? = null
            var photos: OpponentProfileQuery.Photos? = null
            while (true) {
                // Branches 0 to 7 correspond one-to-one with the eight names in this object's
                // RESPONSE_NAMES.
                when (reader.selectName(RESPONSE_NAMES)) {
                    0 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
                    1 -> name = StringAdapter.fromJson(reader, customScalarAdapters)
                    2 -> gender = Gender_ResponseAdapter.fromJson(reader, customScalarAdapters)
                    // age is read with the nullable Int adapter, so it accepts JSON null and is
                    // left out of the required checks below.
                    3 -> age = NullableIntAdapter.fromJson(reader, customScalarAdapters)
                    4 -> verification = OpponentProfileQuery_ResponseAdapter.Verification.obj().fromJson(reader, customScalarAdapters)
                    5 -> incognito = BooleanAdapter.fromJson(reader, customScalarAdapters)
                    6 -> relations = OpponentProfileQuery_ResponseAdapter.Relations.obj().fromJson(reader, customScalarAdapters)
                    7 -> photos = OpponentProfileQuery_ResponseAdapter.Photos.obj().fromJson(reader, customScalarAdapters)
                    else -> {
                        // missingField throws, so these checks stop the parse at the first absent
                        // required field in this order; for example, a User lacking both name and
                        // photos fails on name.
                        if (id == null) missingField(reader, "id")
                        if (name == null) missingField(reader, "name")
                        if (gender == null) missingField(reader, "gender")
                        if (verification == null) missingField(reader, "verification")
                        if (incognito == null) missingField(reader, "incognito")
                        if (relations == null) missingField(reader, "relations")
                        if (photos == null) missingField(reader, "photos")
                        // Reaching this call means every required local was set; age is passed
                        // through as read and may be null.
                        return OpponentProfileQuery.User(
                            id,
                            name,
                            gender,
                            age,
                            verification,
                            incognito,
                            relations,
                            photos,
                        )
                    }
                }
            }
        }

        /**
         * Fields are written in RESPONSE_NAMES order, and age is written even when null, so the
         * output always has all eight keys.
         */
        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: OpponentProfileQuery.User) {
            writer.name("id")
            StringAdapter.toJson(writer, customScalarAdapters, value.id)
            writer.name("name")
            StringAdapter.toJson(writer, customScalarAdapters, value.name)
            writer.name("gender")
            Gender_ResponseAdapter.toJson(writer, customScalarAdapters, value.gender)
            writer.name("age")
            NullableIntAdapter.toJson(writer, customScalarAdapters, value.age)
            writer.name("verification")
            // Verification, Relations and Photos are not wrapped in nullable(), which matches the
            // fromJson side, where all three are required.
            OpponentProfileQuery_ResponseAdapter.Verification.obj().toJson(writer, customScalarAdapters, value.verification)
            writer.name("incognito")
            BooleanAdapter.toJson(writer, customScalarAdapters, value.incognito)
            writer.name("relations")
            OpponentProfileQuery_ResponseAdapter.Relations.obj().toJson(writer, customScalarAdapters, value.relations)
            writer.name("photos")
            OpponentProfileQuery_ResponseAdapter.Photos.obj().toJson(writer, customScalarAdapters, value.photos)
        }

        val RESPONSE_NAMES: List<String> = listOf("id", "name", "gender", "age", "verification", "incognito", "relations", "photos")
    }

    object Verification: Adapter<OpponentProfileQuery.Verification> {
        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): OpponentProfileQuery.Verification {
            var verifiedAccount: Boolean? = null
            while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    0 -> verifiedAccount = BooleanAdapter.fromJson(reader, customScalarAdapters)
                    else -> {
                        // A Verification object with no verifiedAccount key, such as {}, throws
                        // here rather than yielding a default value.
                        if (verifiedAccount == null) missingField(reader, "verifiedAccount")

                        return OpponentProfileQuery.Verification(verifiedAccount)
                    }
                }
            }
        }

        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: OpponentProfileQuery.Verification) {
            writer.name("verifiedAccount")
            BooleanAdapter.toJson(writer, customScalarAdapters, value.verifiedAccount)
        }

        val RESPONSE_NAMES: List<String> = listOf("verifiedAccount")
    }

    object Relations: Adapter<OpponentProfileQuery.Relations> {
        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): OpponentProfileQuery.Relations {
            // Relations has no required field, so {} or a JSON null contact gives Relations(null).
            var contact: OpponentProfileQuery.Contact? = null
            while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    0 -> contact = Contact.obj().nullable().fromJson(reader, customScalarAdapters)
                    else -> return OpponentProfileQuery.Relations(contact)
                }
            }
        }

        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: OpponentProfileQuery.Relations) {
            writer.name("contact")
            Contact.obj().nullable().toJson(writer, customScalarAdapters, value.contact)
        }

        val RESPONSE_NAMES: List<String> = listOf("contact")
    }

    object Contact: Adapter<OpponentProfileQuery.Contact> {
        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): OpponentProfileQuery.Contact {
            var favoriteByThem: Boolean? = null
            while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    0 -> favoriteByThem = BooleanAdapter.fromJson(reader, customScalarAdapters)
                    else -> {
                        // favoriteByThem is required even though its parent contact may itself be
                        // null.
                        if (favoriteByThem == null) missingField(reader, "favoriteByThem")

                        return OpponentProfileQuery.Contact(favoriteByThem)
                    }
                }
            }
        }

        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: OpponentProfileQuery.Contact) {
            writer.name("favoriteByThem")
            BooleanAdapter.toJson(writer, customScalarAdapters, value.favoriteByThem)
        }

        val RESPONSE_NAMES: List<String> = listOf("favoriteByThem")
    }

    object Photos: Adapter<OpponentProfileQuery.Photos> {
        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): OpponentProfileQuery.Photos {
            // default is optional and photosCount is required, so {"photosCount":0} parses to
            // Photos(null, 0).
            var default: OpponentProfileQuery.Default? = null
            var photosCount: Int? = null
            while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    0 -> default = OpponentProfileQuery_ResponseAdapter.Default.obj().nullable().fromJson(reader, customScalarAdapters)
                    1 -> photosCount = IntAdapter.fromJson(reader, customScalarAdapters)
                    else -> {
                        if (photosCount == null) missingField(reader, "photosCount")

                        return OpponentProfileQuery.Photos(
                            default,
                            photosCount,
                        )
                    }
                }
            }
        }

        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: OpponentProfileQuery.Photos) {
            writer.name("default")
            OpponentProfileQuery_ResponseAdapter.Default.obj().nullable().toJson(writer, customScalarAdapters, value.default)
            writer.name("photosCount")
            IntAdapter.toJson(writer, customScalarAdapters, value.photosCount)
        }

        val RESPONSE_NAMES: List<String> = listOf("default", "photosCount")
    }

    object Default: Adapter<OpponentProfileQuery.Default> {
        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): OpponentProfileQuery.Default {
            // relativeFaceCenter is the only one of these six left out of the required checks
            // below.
            var id: Long? = null
            var urls: OpponentProfileQuery.Urls? = null
            var relativeFaceCenter: OpponentProfileQuery.RelativeFaceCenter? = null
            var verified: Boolean? = null
            var width: Int? = null
            var height: Int? = null
            while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    // This id is read as a Long, unlike the String id in User.
                    0 -> id = LongAdapter.fromJson(reader, customScalarAdapters)
                    1 -> urls = OpponentProfileQuery_ResponseAdapter.Urls.obj().fromJson(reader, customScalarAdapters)
                    2 -> relativeFaceCenter = OpponentProfileQuery_ResponseAdapter.RelativeFaceCenter.obj().nullable().fromJson(reader, customScalarAdapters)
                    3 -> verified = BooleanAdapter.fromJson(reader, customScalarAdapters)
                    4 -> width = IntAdapter.fromJson(reader, customScalarAdapters)
                    5 -> height = IntAdapter.fromJson(reader, customScalarAdapters)
                    else -> {
                        if (id == null) missingField(reader, "id")
                        if (urls == null) missingField(reader, "urls")
                        if (verified == null) missingField(reader, "verified")
                        if (width == null) missingField(reader, "width")
                        if (height == null) missingField(reader, "height")

                        return OpponentProfileQuery.Default(
                            id,
                            urls,
                            relativeFaceCenter,
                            verified,
                            width,
                            height,
                        )
                    }
                }
            }
        }

        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: OpponentProfileQuery.Default) {
            writer.name("id")
            LongAdapter.toJson(writer, customScalarAdapters, value.id)
            writer.name("urls")
            OpponentProfileQuery_ResponseAdapter.Urls.obj().toJson(writer, customScalarAdapters, value.urls)
            writer.name("relativeFaceCenter")
            // A null relativeFaceCenter is still emitted as the key with a JSON null value,
            // through nullable().
            OpponentProfileQuery_ResponseAdapter.RelativeFaceCenter.obj().nullable().toJson(writer, customScalarAdapters, value.relativeFaceCenter)
            writer.name("verified")
            BooleanAdapter.toJson(writer, customScalarAdapters, value.verified)
            writer.name("width")
            IntAdapter.toJson(writer, customScalarAdapters, value.width)
            writer.name("height")
            IntAdapter.toJson(writer, customScalarAdapters, value.height)
        }

        val RESPONSE_NAMES: List<String> = listOf("id", "urls", "relativeFaceCenter", "verified", "width", "height")
    }

    object RelativeFaceCenter: Adapter<OpponentProfileQuery.RelativeFaceCenter> {
        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): OpponentProfileQuery.RelativeFaceCenter {
            var percent: OpponentProfileQuery.Percent? = null
            while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    // A missing or null percent gives RelativeFaceCenter(null), since there is no
                    // required check.
                    0 -> percent = Percent.obj().nullable().fromJson(reader, customScalarAdapters)
                    else -> return OpponentProfileQuery.RelativeFaceCenter(percent)
                }
            }
        }

        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: OpponentProfileQuery.RelativeFaceCenter) {
            writer.name("percent")
            Percent.obj().nullable().toJson(writer, customScalarAdapters, value.percent)
        }

        val RESPONSE_NAMES: List<String> = listOf("percent")
    }

    object Percent: Adapter<OpponentProfileQuery.Percent> {
        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): OpponentProfileQuery.Percent {
            var x: Int? = null
            var y: Int? = null
            while (true) {
                // Key order in the JSON does not matter: {"y":5,"x":3} makes selectName return 1,
                // then 0, then fall to else, giving Percent(3, 5).
                when (reader.selectName(RESPONSE_NAMES)) {
                    0 -> x = IntAdapter.fromJson(reader, customScalarAdapters)
                    1 -> y = IntAdapter.fromJson(reader, customScalarAdapters)
                    else -> {
                        // Both coordinates are required, so {"x":3} throws on y.
                        if (x == null) missingField(reader, "x")
                        if (y == null) missingField(reader, "y")

                        return OpponentProfileQuery.Percent(
                            x,
                            y,
                        )
                    }
                }
            }
        }

        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: OpponentProfileQuery.Percent) {
            writer.name("x")
            IntAdapter.toJson(writer, customScalarAdapters, value.x)
            writer.name("y")
            IntAdapter.toJson(writer, customScalarAdapters, value.y)
        }

        val RESPONSE_NAMES: List<String> = listOf("x", "y")
    }

    object Urls: Adapter<OpponentProfileQuery.Urls> {
        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): OpponentProfileQuery.Urls {
            // huge is required, while xHuge is read with NullableStringAdapter and may be absent
            // or null.
            var huge: String? = null
            var xHuge: String? = null
            while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    0 -> huge = StringAdapter.fromJson(reader, customScalarAdapters)
                    1 -> xHuge = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                    else -> {
                        if (huge == null) missingField(reader, "huge")

                        return OpponentProfileQuery.Urls(
                            huge,
                            xHuge,
                        )
                    }
                }
            }
        }

        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: OpponentProfileQuery.Urls) {
            writer.name("huge")
            StringAdapter.toJson(writer, customScalarAdapters, value.huge)
            writer.name("xHuge")
            // An unset xHuge is written as JSON null, so both keys always appear in the output.
            NullableStringAdapter.toJson(writer, customScalarAdapters, value.xHuge)
        }

        val RESPONSE_NAMES: List<String> = listOf("huge", "xHuge")
    }
}
