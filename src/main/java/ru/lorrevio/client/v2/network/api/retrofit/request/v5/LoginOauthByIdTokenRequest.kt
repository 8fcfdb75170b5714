/*
 * Holds one id token, written under the key idToken even though the property is private.
 */
package ru.lorrevio.client.v2.network.api.retrofit.request.v5

import com.google.gson.annotations.SerializedName

data class LoginOauthByIdTokenRequest (
        @SerializedName("idToken") private val mIdToken: String
) : RetrofitRequestApi5()
