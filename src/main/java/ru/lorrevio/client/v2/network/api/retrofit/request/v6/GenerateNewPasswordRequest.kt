/*
 * Carries login, mailstat and secret strings under matching JSON keys; as a plain class, it has no
 * data-class equality.
 */
package ru.lorrevio.client.v2.network.api.retrofit.request.v6

import com.google.gson.annotations.SerializedName

class GenerateNewPasswordRequest(
        @SerializedName("login")
        private val login: String,
        @SerializedName("mailstat")
        private val mailstat: String,
        @SerializedName("secret")
        private val secret: String
) : RetrofitRequestApi6()
