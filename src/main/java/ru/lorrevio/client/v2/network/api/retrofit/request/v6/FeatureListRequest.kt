/*
 * Carries two strings, features and details, which Gson serializes by reflection even though the
 * properties are private.
 */
package ru.lorrevio.client.v2.network.api.retrofit.request.v6

import com.google.gson.annotations.SerializedName

data class FeatureListRequest(
    @SerializedName("features")
    private val features: String,
    @SerializedName("details")
    private val details: String
): RetrofitRequestApi6()
