/*
 * Sends a ticket rating as a nullable integer under the key rating.
 */
package ru.lorrevio.client.v2.network.api.retrofit.request.v6

import com.google.gson.annotations.SerializedName

data class RateTicketRequest(
        @SerializedName("rating") private val rating: Int?
) : RetrofitRequestApi6()
