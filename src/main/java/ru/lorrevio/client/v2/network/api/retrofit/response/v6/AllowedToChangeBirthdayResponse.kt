/*
 * Holds the server's answer on whether the birthday may be changed, with allowedSince kept as the
 * raw JSON string, and implements IChangeBirthdayAllowed.
 */
package ru.lorrevio.client.v2.network.api.retrofit.response.v6

import com.google.gson.annotations.SerializedName

import ru.lorrevio.client.core_module.profile.edit.IChangeBirthdayAllowed

data class AllowedToChangeBirthdayResponse(
        @SerializedName("allowed")
    override val allowed: Boolean,
        @SerializedName("allowedSince")
    override val allowedSince: String
): RetrofitResponseApi6(), IChangeBirthdayAllowed
