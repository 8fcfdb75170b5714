/*
 * Compact user profile deserialized by Gson, each constructor field bound to a JSON key by
 * @SerializedName, so a property can be renamed freely but changing a key breaks parsing.
 * isPhotosVerified is read from "verifiedPhotos" and isIncognitoIsOn from "incognitoIsOn". Profile
 * extends it and forwards these values through its own constructor.
 */
package ru.lorrevio.client.model.api.v5

import android.text.TextUtils
import com.google.gson.annotations.SerializedName
import ru.lorrevio.client.model.Gender
import ru.lorrevio.client.model.api.IProfileMini

open class ProfileMini(
        @SerializedName("id")
        override val id: Long,
        @SerializedName("name")
        override val name: String,
        @SerializedName("login")
        val login: String,
        @SerializedName("age")
        override val age: Int,
        @SerializedName("isVip")
        override val isVip: Boolean,
        @SerializedName("squarePhotoUrl")
        override val squarePhotoUrl: String?,
        @SerializedName("smallPhotoUrl")
        val smallPhotoUrl: String?,
        @SerializedName("unreadMessages")
        override val unreadMessages: Int,
        @SerializedName("accountBalance")
        override val accountBalance: Float,
        @SerializedName("gender")
        override val gender: Gender,

        @SerializedName("verifiedPhotos")
        override val isPhotosVerified: Boolean,
        @SerializedName("incognitoIsOn")
        override val isIncognitoIsOn: Boolean,

        @SerializedName("isReal")
        val isReal: Boolean
) : IProfileMini {

    /**
     * True when at least one photo URL is non-null and non-empty; squarePhotoUrl null with
     * smallPhotoUrl "a.jpg" gives true.
     */
    override val hasDefaultPhoto: Boolean get() = !TextUtils.isEmpty(squarePhotoUrl) || !TextUtils.isEmpty(smallPhotoUrl)

}
