/*
 * Gson-mapped response body with the "features" and "details" strings, exposed through
 * IFeatureList; either one is null when its JSON value is null.
 */
package ru.lorrevio.client.v2.network.api.retrofit.response.v6

import com.google.gson.annotations.SerializedName
import ru.lorrevio.client.v2.network.api.data.IFeatureList

data class FeaturesListResponse(
    @SerializedName("features") override val features: String?,
    @SerializedName("details") override val details: String?,
) : RetrofitResponseApi6(), IFeatureList
