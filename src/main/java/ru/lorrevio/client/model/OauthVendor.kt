package ru.lorrevio.client.model

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize
import ru.lorrevio.client.v2.domain.social.AuthVendor

@Parcelize
data class OauthVendor(
    @SerializedName("name")
    val name: String,
    @SerializedName("url")
    val url: String,
    @SerializedName("app")
    val app: String
) : Parcelable {

    /**
     * Worked out on each read; null when fromStringRepresentation does not recognise the name.
     */
    val vendor: AuthVendor?
        get() = AuthVendor.fromStringRepresentation(name)
}
