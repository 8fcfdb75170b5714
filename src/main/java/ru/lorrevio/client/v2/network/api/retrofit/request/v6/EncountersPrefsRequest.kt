/*
 * Sends encounter search filters: location text, age range, gender, near-me flag and an optional
 * height range.
 */
package ru.lorrevio.client.v2.network.api.retrofit.request.v6

import com.google.gson.annotations.SerializedName

/**
 * The Boolean isNearMe serializes under the key coordinates, so the JSON carries a flag there, not
 * a location.
 */
class EncountersPrefsRequest(
    @SerializedName("locationStr") val locationStr: String,
    @SerializedName("ageFrom") val ageFrom: Int,
    @SerializedName("ageTo") val ageTo: Int,
    @SerializedName("gender") val gender: String,
    @SerializedName("coordinates") val isNearMe: Boolean,
    @SerializedName("heightFrom") val heightFrom: Int?,
    @SerializedName("heightTo") val heightTo: Int?
) : RetrofitRequestApi6()
