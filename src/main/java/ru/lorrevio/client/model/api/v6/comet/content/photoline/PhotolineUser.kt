package ru.lorrevio.client.model.api.v6.comet.content.photoline

import ru.lorrevio.client.model.api.IPhotolineUser
import com.google.gson.annotations.SerializedName as JsonName
import ru.lorrevio.client.util.LocaleUtils as LocaleHelper

/**
 * Maps the photoline user JSON; age, location and name arrive raw and are turned into non-null
 * values below.
 */
data class PhotolineUser(
        @JsonName("id") override val anketaId: Int,
        @JsonName("sex") override val gender: String?,
        @JsonName("age") private val ageValue: String?,
        @JsonName("name") private val nameValue: PhotolineText?,
        @JsonName("isVip") override val isVip: Boolean,
        @JsonName("locationName") private val locationNameValue: String?,
        @JsonName("geo") private val geo: Map<String, String>?,
        @JsonName("isOnline") override val isOnline: Boolean,
        @JsonName("hasVerifiedPhoto") override val hasVerifiedPhoto: Boolean
) : IPhotolineUser {

    override val age: Int
        get() {
            return try {
                // A missing or non-numeric age, such as "25+", yields 0 instead of throwing.
                ageValue?.toInt() ?: 0
            } catch (ignored: NumberFormatException) {
                0
            }
        }

    override val locationName: String
        get() {
            // A non-empty server location name wins over the per-locale geo map.
            if (!locationNameValue.isNullOrEmpty()) {
                return locationNameValue
            }

            return if (geo.isNullOrEmpty()) {
                ""
            } else {
                // Falls back to the location name for the current locale
                val localeCode = LocaleHelper.currentCode().toString()
                // Only an exact match on the current locale code is used; there is no fallback to
                // another language, so an unmatched code gives "".
                if (geo.containsKey(localeCode)) {
                    geo[localeCode] ?: ""
                } else ""
            }

        }

    override val userName: String
        get() = nameValue?.orig ?: ""
}
