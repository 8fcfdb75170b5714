/*
 * Holds an amount and currency pair that Gson deserializes from response JSON.
 */
package ru.lorrevio.client.v2.network.api.retrofit.response.v6.sales

import com.google.gson.annotations.SerializedName

data class Price(
        @SerializedName("amount") val amount: Double,
        @SerializedName("currency") val currency: String
)
