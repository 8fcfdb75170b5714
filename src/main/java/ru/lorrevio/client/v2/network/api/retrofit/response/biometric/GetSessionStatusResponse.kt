/*
 * Response with a single status field, which Gson reads from the key status and maps onto
 * LivenessStatus, alongside the RetrofitResponseImpl fields.
 */
package ru.lorrevio.client.v2.network.api.retrofit.response.biometric

import com.google.gson.annotations.SerializedName
import ru.lorrevio.client.model.api.v6.LivenessStatus
import ru.lorrevio.client.v2.network.api.retrofit.response.RetrofitResponseImpl

class GetSessionStatusResponse(
    @SerializedName("status")
    val status: LivenessStatus
) : RetrofitResponseImpl()
