/*
 * Holds what is being shared as a Parcelable, built through factory methods for a profile photo, a
 * whole profile or a THIS_IS_ME image.
 */
package ru.lorrevio.client.core_module.sharing

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import ru.lorrevio.client.v2.network.api.data.ISharingInfo

@Parcelize
class SharingContent(val sharingContentType: SharingContentType,
                     val contentId: Long,
                     val contentUrl: String?,
                     val ownerId: Long,
                     val sharingInfo: List<ISharingInfo>? = null) : Parcelable {

    companion object {
        fun forProfilePhoto(profileId: Long, photoId: Long, protoUrl: String?): SharingContent {
            // The photo id becomes contentId, while the profile id becomes ownerId.
            return SharingContent(SharingContentType.PROFILE_PHOTO, photoId, protoUrl, profileId)
        }

        fun forProfile(profileId: Long, mainPhotoUrl: String?): SharingContent {
            // For a whole profile, the profile id serves as both contentId and ownerId.
            return SharingContent(SharingContentType.PROFILE, profileId, mainPhotoUrl, profileId)
        }

        fun forThisIsMe(profileId: Long, imagePath: String, sharingInfo: List<ISharingInfo>): SharingContent {
            // Only this factory passes sharingInfo; the other two leave it null.
            return SharingContent(SharingContentType.THIS_IS_ME, profileId, imagePath, profileId, sharingInfo)
        }
    }


}
