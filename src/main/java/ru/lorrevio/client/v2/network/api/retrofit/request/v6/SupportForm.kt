/*
 * Nested JSON object of a support message. SendSupportFormRequest fills name, email and text and
 * leaves login at its default.
 */
package ru.lorrevio.client.v2.network.api.retrofit.request.v6

import com.google.gson.annotations.SerializedName

data class SupportForm(
    @SerializedName("name")
    val name: String,
    @SerializedName("email")
    val email: String,
    @SerializedName("text")
    val text: String,
    @SerializedName("login")
    val login: String = ""
)
