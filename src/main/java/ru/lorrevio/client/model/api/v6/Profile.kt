/*
 * Profile parsed from an API 6 response, since it extends RetrofitResponseApi6, and adapted to
 * IProfile. Most flags come from the nested ProfileStatuses, each switch read through isOn, with
 * false when statuses or the switch is absent; several IProfile members return fixed values that
 * ignore the response.
 */
package ru.lorrevio.client.model.api.v6

import android.text.TextUtils

import com.google.gson.annotations.SerializedName

import ru.lorrevio.client.model.Gender
import ru.lorrevio.client.model.api.IProfile
import ru.lorrevio.client.v2.network.api.retrofit.response.v6.RetrofitResponseApi6

class Profile(

    @SerializedName("aid")
    override val id: Long,

    @SerializedName("name")
    override val name: String,

    @SerializedName("gender")
    private val _gender: String?,

    @SerializedName("statuses")
    private val statuses: ProfileStatuses?,

    @SerializedName("age")
    override val age: Int,

    @SerializedName("balance")
    override val accountBalance: Float,

    @SerializedName("photo")
    override val photo: Photo?,

    @SerializedName("state")
    private val state: String?,

    @SerializedName("verifiedPhotos")
    private val photosVerified: Boolean?,

    @SerializedName("birthDate")
    val birthDate: String?,

    @SerializedName("inside")
    private val inside: InsideProfile?

) : RetrofitResponseApi6(), IProfile {

    /**
     * Gender of anketa.
     */
    override val gender: Gender
        get() {
            // Only the exact strings "M" and "F" map to a gender; null, empty or any other value,
            // lowercase included, gives UNKNOWN.
            if (!TextUtils.isEmpty(_gender)) {
                if (_gender == "M") {
                    return Gender.MALE
                }

                if (_gender == "F") {
                    return Gender.FEMALE
                }
            }

            return Gender.UNKNOWN
        }

    /**
     * Fixed at -1 whatever the response holds.
     */
    override val unreadMessages: Int
        get() = -1

    override val isInFavorite: Boolean
        get() {
            return statuses?.inMyFavorites?.isOn ?: false
        }

    override val isInIgnored: Boolean
        get() {
            // todo: check is ignored
            return false
        }

    override val isOnline: Boolean
        get() {
            return statuses?.online?.isOn ?: false
        }

    override val lastVisit: String
        get() = ""

    /**
     * Has last visit time or not.
     */
    override val hasLastVisit: Boolean
        // todo: check it
        // current response does not have this field, right?
        get() = false

    /**
     * Null when statuses or its spaceTimeLocation is missing.
     */
    override val spaceTimeLocation: String?
        get() = statuses?.spaceTimeLocation?.text

    override val themeId: Int?
        get() = inside?.themeId

    /**
     * Check this anketa has a default photo.
     *
     * @return True if anketa has a photo, false otherwise
     */
    override val hasDefaultPhoto: Boolean
        get() = photo != null

    /**
     * Uses the smallest square URL of the photo; null when there is no photo.
     */
    override val squarePhotoUrl: String?
        get() = photo?.squareSmall

    override val isDeleted: Boolean
        get() {
            // Compares against "deleted" ignoring case, so "DELETED" also counts; a null state
            // gives false.
            return PROFILE_STATE_DELETED.equals(state, true)
        }

    override val isPhotosVerified: Boolean
        get() {
            // The top-level verifiedPhotos value wins whenever present, even when false; only when
            // it is null does the hasVerifiedPhoto switch in statuses decide, and false if that is
            // missing too.
            return photosVerified ?: statuses?.hasVerifiedPhoto?.isOn ?: false
        }

    override val isVip: Boolean
        get() {
            return statuses?.vip?.isOn ?: false
        }

    override val isAnketaIgnored: Boolean
        get() {
            return false
        }

    override val isIncognitoIsOn: Boolean
        get() {
            return false
        }

    override val isReal: Boolean
        get() {
            return statuses?.real?.isOn ?: false
        }

    override val isMyContact: Boolean
        get() {
            return false
        }

    companion object {
        private const val PROFILE_STATE_DELETED = "deleted"
    }
}
