/*
 * Gson maps one location suggestion from a version 6 response, with numeric ids and display names
 * for country, region, city and metro. It also carries a same-country flag and an optional
 * movement restriction. getFullName builds the single label that ILocationAutocomplete exposes
 * from these names.
 */
package ru.lorrevio.client.v2.network.api.retrofit.response.v6

import com.google.gson.annotations.SerializedName

import ru.lorrevio.client.v2.network.api.data.ILocationAutocomplete
import ru.lorrevio.client.v2.network.api.retrofit.response.v6.location.LocationMovementRestriction

class LocationAutocomplete(
    @SerializedName("country") override val country: Int?,
    @SerializedName("region") override val region: Int?,
    @SerializedName("city") override val city: Int?,
    @SerializedName("metro") override var metro: Int?,
    @SerializedName("location") override val locationValue: String,
    @SerializedName("countryName") override var countryName: String?,
    @SerializedName("regionName") override val regionName: String?,
    @SerializedName("cityName") override val cityName: String?,
    @SerializedName("metroName") override val metroName: String?,
    @SerializedName("isSameCountry") val isSameCountry: Boolean,
    @SerializedName("movementRestriction")val movementRestriction: LocationMovementRestriction?
) : RetrofitResponseApi6(), ILocationAutocomplete {

    /**
     * Orders names from most local to widest, drops null or empty ones and joins the rest with ",
     * ". For example, a null metro, city "A", region "" and country "B" give "A, B", and all-null
     * names give "". trim only strips the ends of the joined text, so a name made of spaces is
     * kept.
     */
    override fun getFullName(): String {
        return listOf(metroName, cityName, regionName, countryName)
            .filterNot { it.isNullOrEmpty() }
            .joinToString()
            .trim()
    }
}
