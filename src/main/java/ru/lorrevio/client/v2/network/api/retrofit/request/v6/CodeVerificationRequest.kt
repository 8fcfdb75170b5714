/*
 * Sends a code under the JSON key "code"; Gson still serializes the private property.
 */
package ru.lorrevio.client.v2.network.api.retrofit.request.v6

import com.google.gson.annotations.SerializedName

data class CodeVerificationRequest(
    @SerializedName("code")
    private val code: String
) : RetrofitRequestApi6()
