/*
 * Holds extended profile fields that Gson fills from a JSON response and exposes through
 * IProfileDetails; every property is nullable, so an absent key leaves it null.
 */
package ru.lorrevio.client.model.api.v6

import com.google.gson.annotations.SerializedName
import ru.lorrevio.client.model.api.IProfileDetails

/**
 * The JSON key aid, not id, supplies the id property.
 */
data class ProfileDetails constructor
    (
        @SerializedName("aid") override val id: Int?,
        @SerializedName("location") override val location: NamedLocation?,
        @SerializedName("about") override val about: String?,
        @SerializedName("interests") override val interests: List<String>?,
        @SerializedName("meetingGoals") override val meetingGoals: List<String>?,
        @SerializedName("education") override val education: String?,
        @SerializedName("visitedCountries") override val visitedCountries: List<VisitedCountry>?
) : IProfileDetails
