/*
 * Presents a photo fragment as an IAccountPhoto. The moderation status and the verified flag are
 * getters, so they read the fragment on every access. The photo-with-center object is built once,
 * when the adapter is constructed. Its face center coordinates stay null when the fragment has no
 * relative face center.
 */
package ru.lorrevio.client.v2.network.api.apollo.response.adapter.account

import ru.lorrevio.client.api.ql.fragment.PhotoFragment
import ru.lorrevio.client.api.ql.type.MyPhotoModerationStatus
import ru.lorrevio.client.core_module.common.PhotoWithCenter
import ru.lorrevio.client.model.api.graphql.account.IAccountPhoto
import ru.lorrevio.client.v2.view.support.utility.photoFragmentUrl

class PhotoAdapter(private val photoFragment: PhotoFragment) : IAccountPhoto {
    /**
     * The when is exhaustive over the generated enum, so a new server status added to it forces
     * this mapping to be updated.
     */
    override val moderationStatus: IAccountPhoto.PhotoModerationStatus
        get() = when(photoFragment.moderation.status) {
            MyPhotoModerationStatus.PENDING -> IAccountPhoto.PhotoModerationStatus.PENDING
            MyPhotoModerationStatus.APPROVED -> IAccountPhoto.PhotoModerationStatus.APPROVED
            MyPhotoModerationStatus.REJECTED -> IAccountPhoto.PhotoModerationStatus.REJECTED
            // an unknown status is treated as approved
            MyPhotoModerationStatus.UNKNOWN__ -> IAccountPhoto.PhotoModerationStatus.APPROVED
        }

    override val verified: Boolean
        get() = photoFragment.verified

    override val photoWithCenter = object : PhotoWithCenter {
       override val photoId = photoFragment.id
       override val photoUrl = photoFragment.urls.photoFragmentUrl()
       // Null when either relativeFaceCenter or its percent is missing, and likewise for the y
       // coordinate.
       override val faceXPercent = photoFragment.relativeFaceCenter?.percent?.let{it.x}
       override val faceYPercent = photoFragment.relativeFaceCenter?.percent?.let{it.y}

    }

}
