/*
 * Bundles vendor, code, state, app id, device id and code verifier for a PKCE login, each under
 * its own key. Unlike the other v5 requests in this document, it extends no request base class.
 */
package ru.lorrevio.client.v2.network.api.retrofit.request.v5

import com.google.gson.annotations.SerializedName

data class LoginOauthByPKCERequest(
        @SerializedName("vendor") val vendor: String,
        @SerializedName("code") val code: String,
        @SerializedName("state") val state: String,
        @SerializedName("appId") val appId: String,
        @SerializedName("deviceId") val deviceId: String,
        @SerializedName("codeVerifier") val codeVerifier: String
)
