/*
 * Exposes the confirmation URL from a JSON reply, read from the key d, as
 * IExternalConfirmationUrl, and leaves it null when that key is missing.
 */
package ru.lorrevio.client.v2.network.api.retrofit.response.v6

import com.google.gson.annotations.SerializedName

import ru.lorrevio.client.v2.network.api.data.verification.IExternalConfirmationUrl

data class ExternalConfirmationUrlResponse(
    @SerializedName("d")
    override val confirmationUrl: String?
) : RetrofitResponseApi6(), IExternalConfirmationUrl
