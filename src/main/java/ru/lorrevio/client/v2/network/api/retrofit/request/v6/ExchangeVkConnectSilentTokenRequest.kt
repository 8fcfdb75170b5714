/*
 * Gson body carrying a nullable app id, silent token and uuid; unlike the sibling requests, it
 * does not extend RetrofitRequestApi6.
 */
package ru.lorrevio.client.v2.network.api.retrofit.request.v6

import com.google.gson.annotations.SerializedName

data class ExchangeVkConnectSilentTokenRequest(
        @SerializedName("appId")
        private val appId: String?,
        @SerializedName("silentToken")
        private val silentToken: String?,
        @SerializedName("uuid")
        private val uuid: String?
)
