/*
 * Holds a comment's author, filled by Gson and exposed through ICommentAuthor. Its getters flatten
 * the nested photo, state and statuses into plain values. Two sources of photo verification are
 * merged into a single Boolean.
 */
package ru.lorrevio.client.model.api.v6.comments

import ru.lorrevio.client.model.api.ICommentAuthor
import ru.lorrevio.client.model.api.v6.Photo
import ru.lorrevio.client.model.api.v6.ProfileStatuses
import com.google.gson.annotations.SerializedName

class CommentAuthor(

    @SerializedName("userId")
    override var userId: Int,

    @SerializedName("name")
    override var name: String,

    @SerializedName("age")
    override var age: Int,

    @SerializedName("photo")
    var photo: Photo?,

    @SerializedName("state")
    var state: String?,

    @SerializedName("verifiedPhotos")
    override var photosVerified: Boolean?,

    @SerializedName("statuses")
    var statuses: ProfileStatuses?,

    @SerializedName("gender")
    override val gender: String?

) : ICommentAuthor {

    override val squareSmallPhoto: String?
        get() = photo?.squareSmall

    override val spaceTimeLocation: String?
        get() = statuses?.spaceTimeLocation?.text

    /**
     * The match ignores case, so "Deleted" also counts, and a null state is never treated as
     * deleted.
     */
    override val isDeleted: Boolean
        get() = PROFILE_STATE_DELETED.equals(state, ignoreCase = true)

    override val isPhotosVerified: Boolean get() {
        // A present verifiedPhotos flag decides alone, even when it is false. Statuses are
        // consulted only when the flag is absent, and missing statuses give false.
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
