package ru.lorrevio.client.v3.ui.edna

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class UserInfo(
    var userId: String? = null,
    var userData: String? = null,
    var signature: String? = null,
    var authorizationHeader: String? = null,
    var xAuthSchemaHeader: String? = null,
    var isShowMenu: Boolean = false,
) : Parcelable {

    /**
     * Compare another object with this one
     *
     * @param other the object to compare to
     * @return true if the object is equal to this one, false otherwise
     */
    override fun equals(other: Any?): Boolean {
        // isShowMenu is ignored, so two instances differing only in that flag compare equal.
        return when (other) {
            is UserInfo -> (other.userId == userId && other.signature == signature
                    && other.authorizationHeader == authorizationHeader
                    && other.xAuthSchemaHeader == xAuthSchemaHeader
                    && other.userData == userData)
            else -> return false
        }
    }

    override fun hashCode(): Int {
        return listOf(userId, userData, signature, authorizationHeader, xAuthSchemaHeader).hashCode()
    }

    override fun toString(): String {
        // Fields are joined by commas in declaration order, and null fields print as "null".
        return "$userId,$userData,$signature,$authorizationHeader,$xAuthSchemaHeader,$isShowMenu"
    }
}
