/*
 * The three constructor fields are @Transient, so Gson skips them and sends only the nested
 * message object built from them.
 */
package ru.lorrevio.client.v2.network.api.retrofit.request.v6

import com.google.gson.annotations.SerializedName

data class SendSupportFormRequest(
    @Transient
    val name: String,
    @Transient
    val email: String,
    @Transient
    val text: String
) : RetrofitRequestApi6() {

    /**
     * Built at construction, so copy() rebuilds it from the new values.
     */
    @SerializedName("message")
    val supportForm = SupportForm(
        name = name,
        email = email,
        text = text
    )
}
