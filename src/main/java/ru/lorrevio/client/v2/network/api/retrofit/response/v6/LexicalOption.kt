/*
 * Gson-mapped pair of nullable strings, value and lexeme, which Parcelize lets travel between
 * Android components as a Parcelable.
 */
package ru.lorrevio.client.v2.network.api.retrofit.response.v6

import android.os.Parcelable

import com.google.gson.annotations.SerializedName

import kotlinx.parcelize.Parcelize

@Parcelize
data class LexicalOption(
    @SerializedName("value") val value: String?,
    @SerializedName("lexeme") val lexeme: String?
) : Parcelable
