/*
 * Carries one private username string, which Gson serializes under the key username.
 */
package ru.lorrevio.client.v2.network.api.retrofit.request.v6

import com.google.gson.annotations.SerializedName

class NameVerificationRequest(
        @SerializedName("username")
        private val username: String
) : RetrofitRequestApi6()
