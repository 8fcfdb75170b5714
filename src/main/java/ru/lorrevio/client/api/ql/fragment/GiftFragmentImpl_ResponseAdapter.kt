/*
 * Converts the JSON of a gift fragment to and from Kotlin data classes, with one adapter object
 * for each nested selection. GiftFragment reads its own five fields, rewinds the reader, and
 * passes the same JSON object to the image fragment adapter. SenderProfile is nested inside it,
 * and in turn holds Location (which holds City), Online and Verification. Each fromJson expects
 * the reader to be inside its object already, and each toJson writes only name/value pairs, so the
 * obj() wrapper or the caller opens and closes every object. In each adapter, a name's position in
 * RESPONSE_NAMES is the number matched by the when branches.
 */
package ru.lorrevio.client.api.ql.fragment

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.BooleanAdapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.IntAdapter
import com.apollographql.apollo.api.NullableIntAdapter
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.missingField
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.obj
import ru.lorrevio.client.api.ql.type.Gender
import ru.lorrevio.client.api.ql.type.adapter.Gender_ResponseAdapter

object GiftFragmentImpl_ResponseAdapter {

    /**
     * Reads and writes a city's id and name, and both are required.
     */
    object City : Adapter<ru.lorrevio.client.api.ql.fragment.GiftFragment.City> {
        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ru.lorrevio.client.api.ql.fragment.GiftFragment.City {
            var id: String? = null
            var name: String? = null
            while (true) {
                // selectName gives the index of the current name in RESPONSE_NAMES, so "name"
                // gives 1. Any result not handled below ends the loop, so the two fields can
                // arrive in either order.
                when (reader.selectName(RESPONSE_NAMES)) {
                    0 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
                    1 -> name = StringAdapter.fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }
            // A variable that is still null here was never read, and missingField then raises an
            // error naming that field instead of returning a City.
            return ru.lorrevio.client.api.ql.fragment.GiftFragment.City(
                    id = id ?: missingField(reader, "id"),
                    name = name ?: missingField(reader, "name")
            )
        }

        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ru.lorrevio.client.api.ql.fragment.GiftFragment.City) {
            writer.name("id")
            StringAdapter.toJson(writer, customScalarAdapters, value.id)
            writer.name("name")
            StringAdapter.toJson(writer, customScalarAdapters, value.name)
        }

        /**
         * Order matters: index 0 must stay id and index 1 must stay name, or values land in the
         * wrong variables.
         */
        val RESPONSE_NAMES: List<String> = listOf("id", "name")
    }

    /**
     * Adapter for the whole gift: its own fields plus the spread image fragment, which is read
     * from and written to the same JSON object.
     */
    object GiftFragment : Adapter<ru.lorrevio.client.api.ql.fragment.GiftFragment> {
        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ru.lorrevio.client.api.ql.fragment.GiftFragment {
            var typename: String? = null
            var myGiftId: Int? = null
            var message: String? = null
            var senderProfile: ru.lorrevio.client.api.ql.fragment.GiftFragment.SenderProfile? = null
            var senderHidden: Boolean? = null
            while (true) {
                // Only these five names are taken in this pass. The image field is read after the
                // rewind by the image fragment adapter.
                when (reader.selectName(RESPONSE_NAMES)) {
                    0 -> typename = StringAdapter.fromJson(reader, customScalarAdapters)
                    1 -> myGiftId = IntAdapter.fromJson(reader, customScalarAdapters)
                    2 -> message = StringAdapter.fromJson(reader, customScalarAdapters)
                    // obj() opens and closes the nested object around SenderProfile.fromJson, and
                    // nullable() turns a JSON null into a null sender.
                    3 -> senderProfile = SenderProfile.obj().nullable().fromJson(reader, customScalarAdapters)
                    4 -> senderHidden = BooleanAdapter.fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }
            // Read the same object again for the spread image fragment fields
            reader.rewind()
            // The image fragment is kept whole as the giftImageFragment property instead of being
            // spread into GiftFragment's own fields.
            val giftImageFragment = GiftImageFragmentImpl_ResponseAdapter.GiftImageFragment.fromJson(reader, customScalarAdapters)
            // senderProfile is passed through without a missingField check, so a missing or null
            // sender gives a GiftFragment with no sender. The other four own fields are required.
            return ru.lorrevio.client.api.ql.fragment.GiftFragment(
                    __typename = typename ?: missingField(reader, "__typename"),
                    myGiftId = myGiftId ?: missingField(reader, "myGiftId"),
                    message = message ?: missingField(reader, "message"),
                    senderProfile = senderProfile,
                    senderHidden = senderHidden ?: missingField(reader, "senderHidden"),
                    giftImageFragment = giftImageFragment
            )
        }

        /**
         * Writes the own fields in the same order as RESPONSE_NAMES, with senderProfile written as
         * JSON null when absent.
         */
        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ru.lorrevio.client.api.ql.fragment.GiftFragment) {
            writer.name("__typename")
            StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
            writer.name("myGiftId")
            IntAdapter.toJson(writer, customScalarAdapters, value.myGiftId)
            writer.name("message")
            StringAdapter.toJson(writer, customScalarAdapters, value.message)
            writer.name("senderProfile")
            SenderProfile.obj().nullable().toJson(writer, customScalarAdapters, value.senderProfile)
            writer.name("senderHidden")
            BooleanAdapter.toJson(writer, customScalarAdapters, value.senderHidden)
            // No name is written before this call, so the image fragment's fields land in the same
            // JSON object as the fields above. This mirrors the rewind in fromJson.
            GiftImageFragmentImpl_ResponseAdapter.GiftImageFragment.toJson(writer, customScalarAdapters, value.giftImageFragment)
        }

        /**
         * Indices 0 to 4 match the when branches in fromJson. "image" is left out because the
         * image fragment adapter handles it.
         */
        val RESPONSE_NAMES: List<String> = listOf("__typename", "myGiftId", "message", "senderProfile", "senderHidden")
    }

    /**
     * Reads and writes a location's id and its city. Both are required, and city is parsed by the
     * City adapter through obj().
     */
    object Location : Adapter<ru.lorrevio.client.api.ql.fragment.GiftFragment.Location> {
        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ru.lorrevio.client.api.ql.fragment.GiftFragment.Location {
            var id: String? = null
            var city: ru.lorrevio.client.api.ql.fragment.GiftFragment.City? = null
            while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    0 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
                    // City is wrapped in obj() without nullable(), unlike senderProfile, because
                    // the city is required.
                    1 -> city = City.obj().fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }
            return ru.lorrevio.client.api.ql.fragment.GiftFragment.Location(
                    id = id ?: missingField(reader, "id"),
                    city = city ?: missingField(reader, "city")
            )
        }

        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ru.lorrevio.client.api.ql.fragment.GiftFragment.Location) {
            writer.name("id")
            StringAdapter.toJson(writer, customScalarAdapters, value.id)
            writer.name("city")
            City.obj().toJson(writer, customScalarAdapters, value.city)
        }

        val RESPONSE_NAMES: List<String> = listOf("id", "city")
    }

    /**
     * Holds the single required status flag of a sender's online object.
     */
    object Online : Adapter<ru.lorrevio.client.api.ql.fragment.GiftFragment.Online> {
        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ru.lorrevio.client.api.ql.fragment.GiftFragment.Online {
            var status: Boolean? = null
            while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    0 -> status = BooleanAdapter.fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }
            return ru.lorrevio.client.api.ql.fragment.GiftFragment.Online(
                    status = status ?: missingField(reader, "status")
            )
        }

        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ru.lorrevio.client.api.ql.fragment.GiftFragment.Online) {
            writer.name("status")
            BooleanAdapter.toJson(writer, customScalarAdapters, value.status)
        }

        val RESPONSE_NAMES: List<String> = listOf("status")
    }

    /**
     * Reads and writes the sender profile. age and online are optional, and the other five fields
     * must be present.
     */
    object SenderProfile : Adapter<ru.lorrevio.client.api.ql.fragment.GiftFragment.SenderProfile> {
        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ru.lorrevio.client.api.ql.fragment.GiftFragment.SenderProfile {
            var id: String? = null
            var name: String? = null
            var age: Int? = null
            var gender: Gender? = null
            var location: ru.lorrevio.client.api.ql.fragment.GiftFragment.Location? = null
            var online: ru.lorrevio.client.api.ql.fragment.GiftFragment.Online? = null
            var verification: ru.lorrevio.client.api.ql.fragment.GiftFragment.Verification? = null
            while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    0 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
                    1 -> name = StringAdapter.fromJson(reader, customScalarAdapters)
                    // NullableIntAdapter lets age be JSON null, and age is then left null with no
                    // missingField check.
                    2 -> age = NullableIntAdapter.fromJson(reader, customScalarAdapters)
                    // gender is converted to a Gender by its own adapter, which is shared with
                    // other types.
                    3 -> gender = Gender_ResponseAdapter.fromJson(reader, customScalarAdapters)
                    4 -> location = Location.obj().fromJson(reader, customScalarAdapters)
                    // online uses nullable() so that a JSON null gives no Online object, while
                    // location and verification are required objects.
                    5 -> online = Online.obj().nullable().fromJson(reader, customScalarAdapters)
                    6 -> verification = Verification.obj().fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }
            // A sender with "age": null and no online key still builds, with age and online null.
            // A missing location raises an error naming "location".
            return ru.lorrevio.client.api.ql.fragment.GiftFragment.SenderProfile(
                    id = id ?: missingField(reader, "id"),
                    name = name ?: missingField(reader, "name"),
                    age = age,
                    gender = gender ?: missingField(reader, "gender"),
                    location = location ?: missingField(reader, "location"),
                    online = online,
                    verification = verification ?: missingField(reader, "verification")
            )
        }

        /**
         * Writes all seven fields in RESPONSE_NAMES order, with null age and online written as
         * JSON null.
         */
        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ru.lorrevio.client.api.ql.fragment.GiftFragment.SenderProfile) {
            writer.name("id")
            StringAdapter.toJson(writer, customScalarAdapters, value.id)
            writer.name("name")
            StringAdapter.toJson(writer, customScalarAdapters, value.name)
            writer.name("age")
            NullableIntAdapter.toJson(writer, customScalarAdapters, value.age)
            writer.name("gender")
            Gender_ResponseAdapter.toJson(writer, customScalarAdapters, value.gender)
            writer.name("location")
            Location.obj().toJson(writer, customScalarAdapters, value.location)
            writer.name("online")
            Online.obj().nullable().toJson(writer, customScalarAdapters, value.online)
            writer.name("verification")
            Verification.obj().toJson(writer, customScalarAdapters, value.verification)
        }

        /**
         * Seven names at indices 0 to 6. Each index must match its branch in fromJson.
         */
        val RESPONSE_NAMES: List<String> = listOf("id", "name", "age", "gender", "location", "online", "verification")
    }

    /**
     * Holds the required verifiedPhotos flag of the sender's verification object.
     */
    object Verification : Adapter<ru.lorrevio.client.api.ql.fragment.GiftFragment.Verification> {
        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ru.lorrevio.client.api.ql.fragment.GiftFragment.Verification {
            var verifiedPhotos: Boolean? = null
            while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    0 -> verifiedPhotos = BooleanAdapter.fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }
            return ru.lorrevio.client.api.ql.fragment.GiftFragment.Verification(
                    verifiedPhotos = verifiedPhotos ?: missingField(reader, "verifiedPhotos")
            )
        }

        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ru.lorrevio.client.api.ql.fragment.GiftFragment.Verification) {
            writer.name("verifiedPhotos")
            BooleanAdapter.toJson(writer, customScalarAdapters, value.verifiedPhotos)
        }

        /**
         * The only name, at index 0, which matches the single branch in fromJson.
         */
        val RESPONSE_NAMES: List<String> = listOf("verifiedPhotos")
    }
}
