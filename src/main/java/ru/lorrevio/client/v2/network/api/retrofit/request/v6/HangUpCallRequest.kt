/*
 * Carries one call id; its JSON key is externalCallId, not callId.
 */
package ru.lorrevio.client.v2.network.api.retrofit.request.v6

import com.google.gson.annotations.SerializedName

data class HangUpCallRequest(
    @SerializedName("externalCallId")
    val callId: String
) : RetrofitRequestApi6()
