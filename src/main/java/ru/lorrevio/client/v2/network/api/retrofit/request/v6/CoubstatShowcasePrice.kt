/*
 * Holds one price entry (volume, amount and currency), nested in the prices list of
 * CoubstatShowcasePricesEventRequest.
 */
package ru.lorrevio.client.v2.network.api.retrofit.request.v6

import com.google.gson.annotations.SerializedName

data class CoubstatShowcasePrice(
    @SerializedName("volume") private val volume: Int,
    @SerializedName("amount") private val amount: Double,
    @SerializedName("currency") private val currency: String
)
