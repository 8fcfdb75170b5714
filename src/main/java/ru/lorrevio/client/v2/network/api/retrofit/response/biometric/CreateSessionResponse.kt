/*
 * Response Gson fills from the JSON keys sessionId, pendingTimeout and url, adding them to the
 * fields inherited from RetrofitResponseImpl.
 */
package ru.lorrevio.client.v2.network.api.retrofit.response.biometric

import com.google.gson.annotations.SerializedName
import ru.lorrevio.client.v2.network.api.retrofit.response.RetrofitResponseImpl

data class CreateSessionResponse(
    @SerializedName(value = "sessionId")
    val sessionId: String,
    @SerializedName(value = "pendingTimeout")
    val pendingTimeout: Long,
    @SerializedName(value = "url")
    val url: String
) : RetrofitResponseImpl()
