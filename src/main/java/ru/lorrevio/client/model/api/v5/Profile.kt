/*
 * Full user profile as read by Gson: it passes the basic fields up to ProfileMini and adds
 * relationship flags, online state, location and a deleted flag. Several raw JSON values are
 * private and reach callers only through derived members such as isOnline, lastVisit,
 * spaceTimeLocation and canViewPhotos(), so the nested objects are never read directly.
 */
package ru.lorrevio.client.model.api.v5

import android.text.TextUtils
import com.google.gson.annotations.SerializedName
import ru.lorrevio.client.model.Gender
import ru.lorrevio.client.model.OnlineStatus
import ru.lorrevio.client.model.api.IIncognitoProfile

/**
 * Время последнего визита берётся из [_lastVisit], а если его нет — из статуса [onlineStatus].
 */
class Profile(
        id: Long,
        name: String,
        login: String,
        age: Int,
        isVip: Boolean,
        squarePhotoUrl: String?,
        smallPhotoUrl: String?,
        unreadMessages: Int,
        accountBalance: Float,
        gender: Gender,
        isPhotosVerified: Boolean,
        isIncognitoIsOn: Boolean,
        isReal: Boolean,
        @SerializedName("onlineStatus")
        private val onlineStatus: OnlineStatus?,
        @SerializedName("lastVisit")
        private val _lastVisit: String?,
        @SerializedName("isInFavorite")
        override val isInFavorite: Boolean,
        @SerializedName("isInIgnored")
        override val isInIgnored: Boolean,
        @SerializedName("isAnketaIgnored")
        override val isAnketaIgnored: Boolean,
        @SerializedName("incognitoCanView")
        private val incognitoCanView: Boolean,
        @SerializedName("isMyContact")
        override val isMyContact: Boolean,

        @SerializedName("isBot")
        val isBot: Boolean,

        @SerializedName("spaceTimeLocation")
        private val _spaceTimeLocation: SpaceTimeLocation?,

        // Флаг удалённой анкеты
        @SerializedName("deleted")
        override val isDeleted: Boolean,

        // Город пользователя
        @SerializedName("city")
        val city: String,

        @SerializedName("distanceText")
        val distanceText: String?

) : IIncognitoProfile, ProfileMini(id, name, login, age, isVip, squarePhotoUrl, smallPhotoUrl, unreadMessages, accountBalance, gender, isPhotosVerified, isIncognitoIsOn, isReal) {

    // False when the onlineStatus object is missing, not only when it reports offline.
    override val isOnline: Boolean

        get() = onlineStatus?.online ?: false

    // Reads the derived lastVisit, so it is false only when both sources are null or empty.
    override val hasLastVisit: Boolean

        get() = lastVisit != null

    // Empty strings count as absent: a lastVisit of "" falls through to onlineStatus.status, and
    // if that is also null or empty the result is null.
    override val lastVisit: String?

        get() = _lastVisit?.takeIf { it.isNotEmpty() } ?: onlineStatus?.status?.takeIf { it.isNotEmpty() }

    // True when either photo URL is non-empty; TextUtils.isEmpty treats null and "" alike, so two
    // null URLs give false.
    override val hasDefaultPhoto: Boolean

        get() {
            val None = super.hasDefaultPhoto
            val Some = !TextUtils.isEmpty(squarePhotoUrl) || !TextUtils.isEmpty(smallPhotoUrl)
            return None || Some
        }

    // Null when spaceTimeLocation is absent from the JSON or carries no text.
    override val spaceTimeLocation : String?

        get() = _spaceTimeLocation?.text

    // Answers from the server's incognitoCanView flag without consulting isIncognitoIsOn.
    override fun canViewPhotos() = incognitoCanView

    // Nested JSON object of which only the display text is read.
    class SpaceTimeLocation(
            @SerializedName("text")
            val text : String?
    )
}
