/*
 * Wraps the external call id being accepted, serialized under the key externalCallId.
 */
package ru.lorrevio.client.v2.network.api.retrofit.request.v6

import com.google.gson.annotations.SerializedName

data class AcceptCallRequest (
        @SerializedName("externalCallId") val externalCallId: String
) : RetrofitRequestApi6()
