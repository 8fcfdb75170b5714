/*
 * Copies account photo and verification data from any implementation of the API interfaces into
 * concrete data classes nested in Serialization, each built by a secondary constructor that reads
 * its source field by field. AccountPhotos copies each of its photo slots through AccountPhoto's
 * constructor, which rewraps the photo in PhotoWithCenterDBO.
 */
package ru.lorrevio.client.db_module.account

import ru.lorrevio.client.db_module.common.PhotoWithCenterDBO
import ru.lorrevio.client.model.api.graphql.account.IAccountPhoto
import ru.lorrevio.client.model.api.graphql.account.IAccountPhotos
import ru.lorrevio.client.v2.domain.verificatoin.PhotoModerationStatus
import ru.lorrevio.client.v2.network.api.data.verification.IVerificationMethod
import ru.lorrevio.client.v2.network.api.data.verification.VerificationState
import ru.lorrevio.client.v2.network.api.data.verification.VerificationStatus

class Serialization {
    data class AccountPhoto(
        override val photoWithCenter: PhotoWithCenterDBO,
        override val verified: Boolean,
        override val moderationStatus: IAccountPhoto.PhotoModerationStatus
    ) : IAccountPhoto {
        /**
         * Only photoWithCenter is rebuilt, by passing it to PhotoWithCenterDBO; verified and
         * moderationStatus are copied as they are.
         */
        constructor(photo: IAccountPhoto) : this(
            PhotoWithCenterDBO(photo.photoWithCenter),
            photo.verified,
            photo.moderationStatus
        )
    }


    data class AccountPhotos(
        override val default: AccountPhoto?,
        override val secondary: AccountPhoto?,
        override val more: AccountPhoto?,
        override val photosCount: Int
    ) : IAccountPhotos {
        /**
         * An empty slot stays null, and a filled one becomes an AccountPhoto copy. photosCount is
         * copied unchanged and is not checked against how many slots are filled.
         */
        constructor(photos: IAccountPhotos) : this(
            photos.default?.let { AccountPhoto(it) },
            photos.secondary?.let { AccountPhoto(it) },
            photos.more?.let { AccountPhoto(it) },
            photos.photosCount
        )
    }

    data class VerificationMethod(
        override val isAllowed: Boolean,
        override val status: VerificationStatus,
        override val state: VerificationState,

        override val isVerifiedPhotosExists: Boolean?,
        override val isFirstPhotoUploaded: Boolean?,
        override val photoModerationStatus: PhotoModerationStatus?,

        override val hasVerifiedPortraitPhoto: Boolean?,
        override val hasPortraitPhoto: Boolean?,
        override val hasPendingPhoto: Boolean?
    ) : IVerificationMethod {
        /**
         * With no argument or null, the result has isAllowed false, status NOT_CONFIRMED, state
         * NOT_STARTED and all six nullable fields null. With a non-null source, every field is
         * copied.
         */
        constructor(method: IVerificationMethod? = null) : this(
            method?.isAllowed ?: false,
            method?.status ?: VerificationStatus.NOT_CONFIRMED,
            method?.state ?: VerificationState.NOT_STARTED,
            method?.isVerifiedPhotosExists,
            method?.isFirstPhotoUploaded,
            method?.photoModerationStatus,
            method?.hasVerifiedPortraitPhoto,
            method?.hasPortraitPhoto,
            method?.hasPendingPhoto
        )
    }
}
