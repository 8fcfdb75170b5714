/*
 * Sends an SMS code with its phone number; the properties are private, so Kotlin callers cannot
 * read them back, though Gson still serializes them.
 */
package ru.lorrevio.client.v2.network.api.retrofit.request.v6

import com.google.gson.annotations.SerializedName

class VerifySmsCodeRequest(
    @SerializedName("code")
    private val code: String,
    @SerializedName("phone")
    private val phone: String
) : RetrofitRequestApi6()
