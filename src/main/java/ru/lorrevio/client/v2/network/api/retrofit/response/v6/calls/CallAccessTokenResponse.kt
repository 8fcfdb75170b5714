/*
 * Carries a call access token, read from the JSON key token, and an endpoint that may be absent,
 * both exposed through IAccessToken.
 */
package ru.lorrevio.client.v2.network.api.retrofit.response.v6.calls

import com.google.gson.annotations.SerializedName
import ru.lorrevio.client.v2.network.api.data.calls.IAccessToken
import ru.lorrevio.client.v2.network.api.retrofit.response.v6.RetrofitResponseApi6

class CallAccessTokenResponse(
    @SerializedName("token") override val accessToken: String,
    @SerializedName("endpoint") override val endpoint: String?
): RetrofitResponseApi6(), IAccessToken
