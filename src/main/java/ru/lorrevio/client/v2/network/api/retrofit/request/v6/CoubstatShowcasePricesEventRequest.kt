/*
 * Sends a showcase's price list; showcaseType goes out under the key serviceName, each price as a
 * nested object.
 */
package ru.lorrevio.client.v2.network.api.retrofit.request.v6

import com.google.gson.annotations.SerializedName

data class CoubstatShowcasePricesEventRequest(
    @SerializedName("serviceName") private val showcaseType: String,
    @SerializedName("prices") private val prices: List<CoubstatShowcasePrice>
) : RetrofitRequestApi6()
