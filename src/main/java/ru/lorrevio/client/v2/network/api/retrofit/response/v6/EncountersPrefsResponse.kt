/*
 * Carries encounter search preferences from a JSON body and exposes them as IEncountersPrefs. Most
 * fields pass straight through, while the nullable coordinates flag is turned into a plain
 * Boolean.
 */
package ru.lorrevio.client.v2.network.api.retrofit.response.v6

import com.google.gson.annotations.SerializedName

import ru.lorrevio.client.model.api.v6.AgeRange
import ru.lorrevio.client.model.api.v6.Location
import ru.lorrevio.client.model.api.v6.LocationName
import ru.lorrevio.client.v2.network.api.data.IEncountersPrefs

/**
 * The JSON key coordinates fills nearMe, and heightRange reuses the AgeRange type.
 */
class EncountersPrefsResponse(
    @SerializedName("location")
    override val location: Location,
    @SerializedName("locationName")
    override val locationName: LocationName,
    @SerializedName("ageRange")
    override val ageRange: AgeRange,
    @SerializedName("gender")
    override val gender: String,
    @SerializedName("heightRange")
    override val heightRange: AgeRange?,
    @SerializedName("coordinates")
    private val nearMe: Boolean?
) : RetrofitResponseApi6(), IEncountersPrefs {

    /**
     * Null and false both give false, so only an explicit true in the body yields true.
     */
    override val isNearMe: Boolean
        get() = nearMe == true
}
