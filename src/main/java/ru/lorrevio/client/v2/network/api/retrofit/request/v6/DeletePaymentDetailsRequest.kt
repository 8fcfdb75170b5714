/*
 * Identifies payment details to delete by id, aggregatorId and externalId, all three sent together
 * in one JSON body.
 */
package ru.lorrevio.client.v2.network.api.retrofit.request.v6

import com.google.gson.annotations.SerializedName

data class DeletePaymentDetailsRequest(
    @SerializedName("id") val id: Long,
    @SerializedName("aggregatorId") val aggregatorId: Int,
    @SerializedName("externalId") val externalId: String
): RetrofitRequestApi6()
