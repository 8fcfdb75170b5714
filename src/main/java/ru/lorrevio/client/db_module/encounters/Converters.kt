/*
 * Maps the object and list fields of Room entities to JSON text columns and back, using one Gson
 * instance. Each from* method writes a value and the matching to* method reads it back. List
 * readers go through listFromJson, which builds the element type so items come back as the given
 * class. listFromJson also decides whether an empty list reads as null.
 */
package ru.lorrevio.client.db_module.encounters

import androidx.room.TypeConverter
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import ru.lorrevio.client.db_module.contacts.request.Serialization.ContactRequestMessage
import ru.lorrevio.client.db_module.encounters.Serialization.DatingProfile
import ru.lorrevio.client.db_module.encounters.Serialization.EncountersInterest
import ru.lorrevio.client.model.api.graphql.encounters.DatingGoalInfo
import ru.lorrevio.client.model.api.graphql.profile.Country
import ru.lorrevio.client.model.api.v6.PhotoCounters
import ru.lorrevio.client.model.api.v6.PhotoUrls
import ru.lorrevio.client.model.api.v6.Profile
import ru.lorrevio.client.model.api.v6.ProfileDetails
import ru.lorrevio.client.model.api.v6.ProfileStatuses

class Converters {

    @TypeConverter
    fun fromCountries(countries: List<Country>): String = countries.toJson()

    @TypeConverter
    fun fromDatingGoalInfo(goals: List<DatingGoalInfo>): String = goals.toJson()

    @TypeConverter
    fun fromEncountersDatingProfile(profile: DatingProfile): String =
        gson.toJson(profile)

    /**
     * For a null value Gson writes the text "null", not SQL NULL, and the matching reader turns
     * that text back into null. The other nullable single-object writers behave the same way.
     */
    @TypeConverter
    fun fromEncountersMessage(encountersMessage: ContactRequestMessage?): String? =
        gson.toJson(encountersMessage)

    @TypeConverter
    fun fromInterests(interests: List<EncountersInterest>): String = interests.toJson()

    @TypeConverter
    fun fromPhotoCounters(photoCounters: PhotoCounters?): String? =
        gson.toJson(photoCounters)

    @TypeConverter
    fun fromPhotoUrls(urls: PhotoUrls?): String? = gson.toJson(urls)

    /**
     * Unlike the single-object writers, a null list stays SQL NULL because of the safe call.
     */
    @TypeConverter
    fun fromPhotoUrlsList(urls: List<PhotoUrls>?): String? = urls?.toJson()

    @TypeConverter
    fun fromProfile(profile: Profile?): String? = gson.toJson(profile)

    @TypeConverter
    fun fromProfileDetails(profileDetails: ProfileDetails?): String? =
        gson.toJson(profileDetails)

    @TypeConverter
    fun fromProfileStatuses(profileStatuses: ProfileStatuses?): String? =
        gson.toJson(profileStatuses)

    /**
     * With nullIfEmpty = false, a stored "[]" reads back as an empty list, not null.
     */
    @TypeConverter
    fun toCountries(countriesStr: String): List<Country>? =
        countriesStr.listFromJson<Country>(Country::class.java, nullIfEmpty = false)

    @TypeConverter
    fun toDatingGoalInfo(goalsStr: String): List<DatingGoalInfo>? =
        goalsStr.listFromJson<DatingGoalInfo>(DatingGoalInfo::class.java, nullIfEmpty = false)

    @TypeConverter
    fun toEncountersDatingProfile(profileStr: String): DatingProfile =
        gson.fromJson(profileStr, DatingProfile::class.java)

    @TypeConverter
    fun toEncountersMessage(encountersMessage: String?): ContactRequestMessage? =
        gson.fromJson(encountersMessage, ContactRequestMessage::class.java)

    /**
     * The default nullIfEmpty is true, so "[]" gives null from listFromJson. The elvis then turns
     * that null into emptyList().
     */
    @TypeConverter
    fun toInterests(interestsStr: String): List<EncountersInterest> =
        interestsStr.listFromJson<EncountersInterest>(EncountersInterest::class.java)
            ?: emptyList()

    @TypeConverter
    fun toPhotoCounters(photoCountersStr: String?): PhotoCounters? =
        gson.fromJson(photoCountersStr, PhotoCounters::class.java)

    @TypeConverter
    fun toPhotoUrls(urlsStr: String?): PhotoUrls? = gson.fromJson(urlsStr, PhotoUrls::class.java)

    /**
     * This uses the default nullIfEmpty, so a list stored as "[]" reads back as null.
     */
    @TypeConverter
    fun toPhotoUrlsList(urlsStr: String?): List<PhotoUrls>? =
        urlsStr.listFromJson<PhotoUrls>(PhotoUrls::class.java)

    @TypeConverter
    fun toProfile(profileStr: String?): Profile? = gson.fromJson(profileStr, Profile::class.java)

    @TypeConverter
    fun toProfileDetails(profileDetailsStr: String?): ProfileDetails? =
        gson.fromJson(profileDetailsStr, ProfileDetails::class.java)

    @TypeConverter
    fun toProfileStatuses(profileStatusesStr: String?): ProfileStatuses? =
        gson.fromJson(profileStatusesStr, ProfileStatuses::class.java)

    /**
     * Used by the list writers. It is a member so that it can reach the private gson field.
     */
    fun <T> List<T>.toJson() = gson.toJson(this)

    // Returns null for a null string, and also for an empty list when nullIfEmpty is set
    fun <T> String?.listFromJson(clazz: Class<T>?, nullIfEmpty: Boolean = true): List<T>? {
        this ?: return null

        // Builds the List<clazz> type so that Gson decodes each item as clazz. With the raw List
        // class, the items would come back as generic maps instead.
        val parameterized = TypeToken.getParameterized(List::class.java, clazz)
        val list = gson.fromJson<List<T>>(this, parameterized.type)
        // Gson returns null for an empty string or the text "null", and that null is passed on.
        return if (list == null) {
            null
        } else if (list.isEmpty() && nullIfEmpty) {
            null
        } else
            list
    }

    /**
     * A single instance shared by every converter and by listFromJson.
     */
    private val gson = Gson()
}
