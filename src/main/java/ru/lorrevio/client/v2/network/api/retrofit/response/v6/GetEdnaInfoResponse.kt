/*
 * Gson-mapped response carrying three strings from the JSON fields "clientId", "signature" and
 * "clientData", each kept exactly as received.
 */
package ru.lorrevio.client.v2.network.api.retrofit.response.v6

import com.google.gson.annotations.SerializedName

class GetEdnaInfoResponse(
    @SerializedName("clientId")
    val clientId: String,

    @SerializedName("signature")
    val signature: String,

    @SerializedName("clientData")
    val clientData: String
) : RetrofitResponseApi6()
