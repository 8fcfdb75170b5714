package ru.lorrevio.client.model.api.v6.comments

import ru.lorrevio.client.model.api.ICommentAuthor
import ru.lorrevio.client.model.api.v6.Photo
import ru.lorrevio.client.model.api.v6.ProfileStatuses
import com.google.gson.annotations.SerializedName as JsonName

/**
 * Comment author; the photo, state and statuses fields feed the derived getters below.
 */
class CommentAuthor(

    @JsonName("userId")
    override var userId: Int,

    @JsonName("name")
    override var name: String,

    @JsonName("age")
    override var age: Int,

    @JsonName("photo")
    var photo: Photo?,

    @JsonName("state")
    var state: String?,

    @JsonName("verifiedPhotos")
    override var photosVerified: Boolean?,

    @JsonName("statuses")
    var statuses: ProfileStatuses?,

    @JsonName("gender")
    override val gender: String?

) : ICommentAuthor {

    override val squareSmallPhoto: String?
        get() = photo?.squareSmall

    override val spaceTimeLocation: String?
        get() = statuses?.spaceTimeLocation?.text

    /**
     * Case-insensitive, so "Deleted" and "DELETED" also mark the author as deleted.
     */
    override val isDeleted: Boolean
        get() = PROFILE_STATE_DELETED.equals(state, ignoreCase = true)

    override val isPhotosVerified: Boolean get() {
        // The explicit verifiedPhotos flag takes precedence; statuses are consulted only when it
        // is absent, and false is the result when both are missing.
        return if (photosVerified != null) {
            photosVerified == true
        } else {
            statuses?.hasVerifiedPhoto?.isOn() ?: false
        }
    }

    companion object {

        private const val PROFILE_STATE_DELETED = "deleted"

    }

}
