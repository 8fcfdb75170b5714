package ru.lorrevio.client.v2.network.api.data.verification

import ru.lorrevio.client.v2.domain.verificatoin.PhotoModerationStatus

/**
 * One way to verify the account, with its state. The photo flags are null when the server omits
 * them.
 */
interface IVerificationMethod {
    val isAllowed: Boolean
    val state: VerificationState?
    val status: VerificationStatus?
    val isFirstPhotoUploaded: Boolean?
    val hasPendingPhoto: Boolean?
    val hasVerifiedPortraitPhoto: Boolean?
    val hasPortraitPhoto: Boolean?
    val isVerifiedPhotosExists: Boolean?
    val photoModerationStatus: PhotoModerationStatus?
}
