/*
 * Gson-mapped response holding the key read from the JSON field "recaptchaV2Key".
 */
package ru.lorrevio.client.v2.network.api.retrofit.response.v6

import com.google.gson.annotations.SerializedName

data class GetCaptchaTokenResponse(
    @SerializedName("recaptchaV2Key") val recaptchaV2Key: String
) : RetrofitResponseApi6()
