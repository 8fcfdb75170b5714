/*
 * Sends one birthdate string; the property birthDate maps to the all-lowercase key birthdate.
 */
package ru.lorrevio.client.v2.network.api.retrofit.request.v6

import com.google.gson.annotations.SerializedName

data class BirthdateVerificationRequest(
        @SerializedName("birthdate") private val birthDate: String)
    : RetrofitRequestApi6()
