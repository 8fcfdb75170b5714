/*
 * Carries a compact profile that Gson builds from JSON and exposes through IProfileMini, keeping
 * gender as its raw string and deriving gender and hasDefaultPhoto on each read.
 */
package ru.lorrevio.client.model.api.v6

import com.google.gson.annotations.SerializedName
import ru.lorrevio.client.model.Gender
import ru.lorrevio.client.model.api.IProfileMini

data class ProfileMini(
        @SerializedName("id") override val id: Long,
        @SerializedName("age") override val age: Int,
        @SerializedName("isVip") override val isVip: Boolean,
        @SerializedName("name") override val name: String,
        @SerializedName("gender")
        private val _gender: String,
        @SerializedName("squarePhotoUrl") override val squarePhotoUrl: String?,
        @SerializedName("unreadMessages") override val unreadMessages: Int,
        @SerializedName("accountBalance") override val accountBalance: Float,
        @SerializedName("verifiedPhotos") override val isPhotosVerified: Boolean,
        @SerializedName("incognitoIsOn") override val isIncognitoIsOn: Boolean
) : IProfileMini {
    /**
     * Recomputed from the stored string by Gender.getGender on every access.
     */
    override val gender: Gender
        get() = Gender.getGender(_gender)

    /**
     * True exactly when squarePhotoUrl is a non-empty string; a null URL gives false.
     */
    override val hasDefaultPhoto: Boolean
        get() = !squarePhotoUrl.isNullOrEmpty()
}
