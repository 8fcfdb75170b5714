/*
 * Gson-mapped location response with four numeric ids and optional display names, exposed through
 * INamedLocation, where fullName builds one readable label from the names.
 */
package ru.lorrevio.client.v2.network.api.retrofit.response.v6

import com.google.gson.annotations.SerializedName
import ru.lorrevio.client.model.api.INamedLocation

class GetLocationByIpResponse(
    @SerializedName("country") override val country: Int,
    @SerializedName("region") override val region: Int,
    @SerializedName("city") override val city: Int,
    @SerializedName("metro") override val metro: Int,
    @SerializedName("location") override val location: String?,
    @SerializedName("countryName") override val countryName: String?,
    @SerializedName("regionName") override val regionName: String?,
    @SerializedName("cityName") override val cityName: String?,
    @SerializedName("metroName") override val metroName: String?
) : RetrofitResponseApi6(), INamedLocation {
    /**
     * Joins the names from the smallest area to the largest, dropping null or empty ones, with
     * joinToString's default ", " separator; for example, metro null, city "A", region "" and
     * country "C" give "A, C", and all four missing give an empty string.
     */
    override fun fullName(): String {
        return listOf(metroName, cityName, regionName, countryName)
            .filter {
                !it.isNullOrEmpty()
            }
            .joinToString()
    }
}
