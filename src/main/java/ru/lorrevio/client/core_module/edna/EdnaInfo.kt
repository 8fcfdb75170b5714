/*
 * Gson-mapped record of three strings, read from single-letter JSON keys.
 */
package ru.lorrevio.client.core_module.edna

import com.google.gson.annotations.SerializedName

data class EdnaInfo(
    @SerializedName("a") val clientId: String,
    @SerializedName("b") val signature: String,
    @SerializedName("c") val clientData: String
)
