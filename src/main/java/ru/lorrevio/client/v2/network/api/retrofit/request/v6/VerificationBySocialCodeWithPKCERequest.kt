/*
 * Holds the fields that verify a social provider sign-in by authorization code with PKCE; each
 * property maps to the same-named key, and only password is nullable.
 */
package ru.lorrevio.client.v2.network.api.retrofit.request.v6

import com.google.gson.annotations.SerializedName

data class VerificationBySocialCodeWithPKCERequest(
    @SerializedName("provider")
    val provider: String,
    @SerializedName("code")
    val code: String,
    @SerializedName("state")
    val state: String,
    @SerializedName("appId")
    val appId: String,
    @SerializedName("deviceId")
    val deviceId: String,
    @SerializedName("codeVerifier")
    val codeVerifier: String,
    @SerializedName("password")
    val password: String?
)
