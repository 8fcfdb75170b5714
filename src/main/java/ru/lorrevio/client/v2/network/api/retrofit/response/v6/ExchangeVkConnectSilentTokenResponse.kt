/*
 * Maps a VK Connect token exchange reply onto IVkConnectExchangeData, binding accessToken to token
 * and vkUserId to userId, either of which may be null.
 */
package ru.lorrevio.client.v2.network.api.retrofit.response.v6

import com.google.gson.annotations.SerializedName

import ru.lorrevio.client.v2.network.api.data.IVkConnectExchangeData

data class ExchangeVkConnectSilentTokenResponse(
    @SerializedName("accessToken")
    override val token: String?,
    @SerializedName("vkUserId")
    override val userId: String?
) : RetrofitResponseApi6(), IVkConnectExchangeData
