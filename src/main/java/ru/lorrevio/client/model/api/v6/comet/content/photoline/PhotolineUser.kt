/*
 * Holds one user entry of a photoline feed, filled by Gson and exposed through IPhotolineUser. Raw
 * age, name and location stay private. Getters turn them into an Int or String that is never null,
 * with 0 or an empty string as the fallback when data is missing or malformed.
 */
package ru.lorrevio.client.model.api.v6.comet.content.photoline

import ru.lorrevio.client.model.api.IPhotolineUser
import com.google.gson.annotations.SerializedName
import ru.lorrevio.client.util.LocaleUtils

data class PhotolineUser(
        @SerializedName("id") override val anketaId: Int,
        @SerializedName("sex") override val gender: String?,
        @SerializedName("age") private val ageValue: String?,
        @SerializedName("name") private val nameValue: PhotolineText?,
        @SerializedName("isVip") override val isVip: Boolean,
        @SerializedName("locationName") private val locationNameValue: String?,
        @SerializedName("geo") private val geo: Map<String, String>?,
        @SerializedName("isOnline") override val isOnline: Boolean,
        @SerializedName("hasVerifiedPhoto") override val hasVerifiedPhoto: Boolean
) : IPhotolineUser {

    override val age: Int
        get() {
            return try {
                // A null age gives 0, and a non-numeric string such as "25+" throws
                // NumberFormatException, which is caught below and also gives 0.
                ageValue?.toInt() ?: 0
            } catch (ignored: NumberFormatException) {
                0
            }
        }

    override val locationName: String
        get() {
            // A non-empty locationName from the server always wins, and the geo map is consulted
            // only when it is null or empty.
            if (!locationNameValue.isNullOrEmpty()) {
                return locationNameValue
            }

            return if (geo.isNullOrEmpty()) {
                ""
            } else {
                // Falls back to the location name for the current locale
                val localeCode = LocaleUtils.currentCode().toString()
                if (geo.containsKey(localeCode)) {
                    geo[localeCode] ?: ""
                } else ""
            }

        }

    /**
     * Only the orig text of the name object is used, and a missing name object gives an empty
     * string.
     */
    override val userName: String
        get() = nameValue?.orig ?: ""
}
