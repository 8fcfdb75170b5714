package ru.lorrevio.client.model.api.v6

import com.google.gson.annotations.SerializedName

/**
 * A country of the phone prefix lists: its name, two-letter code, dialling prefix (without the
 * plus) and whether the server marks it as the user's current one. The JSON keys are the names
 * the callers read.
 */
class Country(
    @SerializedName("name")
    val name: String,
    @SerializedName("countryCode")
    val countryCode: String,
    @SerializedName("prefix")
    val prefix: Int,
    @SerializedName("isSelected")
    val isSelected: Boolean,
)
