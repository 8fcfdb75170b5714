/*
 * The property named code is serialized under the key calleeId, not code.
 */
package ru.lorrevio.client.v2.network.api.retrofit.request.v6

import com.google.gson.annotations.SerializedName

data class AuthorizeCallRequest(
        @SerializedName("calleeId") val code: Long
) : RetrofitRequestApi6()
