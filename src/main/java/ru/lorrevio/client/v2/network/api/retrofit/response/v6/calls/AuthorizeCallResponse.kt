/*
 * Carries the payload string of an authorize-call reply, read from the JSON key payload and
 * exposed through IAuthorizeCall.
 */
package ru.lorrevio.client.v2.network.api.retrofit.response.v6.calls

import com.google.gson.annotations.SerializedName
import ru.lorrevio.client.v2.network.api.data.calls.IAuthorizeCall
import ru.lorrevio.client.v2.network.api.retrofit.response.v6.RetrofitResponseApi6

class AuthorizeCallResponse(
    @SerializedName("payload") override val payload: String,
): RetrofitResponseApi6(), IAuthorizeCall
