/*
 * Turns account verification data into a PhotoVerification, which pairs a status with the action a
 * tap should start. getPhotoVerification can first run a profile loading call, then reads the
 * first account data emitted, wraps it as PhotoVerificationData and sends it by subtype to
 * byLiveness or byPortrait; isVerified is built on that result. A second path takes an
 * IVerificationMethod through getState to a PhotoVerificationState, then through the state
 * overload of toPhotoVerification. Both paths return one of the shared instances in the companion
 * object.
 */
package ru.lorrevio.client.v3.ui.verification

import javax.inject.Inject
import kotlin.coroutines.coroutineContext
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.withContext
import ru.lorrevio.client.core_module.account.AccountRepository
import ru.lorrevio.client.v2.domain.verificatoin.PhotoModerationStatus
import ru.lorrevio.client.v2.network.api.data.notice.NoticeId
import ru.lorrevio.client.v2.network.api.data.verification.IVerificationMethod
import ru.lorrevio.client.v2.network.api.data.verification.VerificationState

class PhotoVerificationStateInteractor @Inject constructor(
    private val accountRepository: AccountRepository
) {
    /**
     * forceUpdate only adds the profile call; in both cases the answer comes from the first value
     * of accountData.
     */
    suspend fun getPhotoVerification(forceUpdate: Boolean): PhotoVerification {
        // Reload the account data first when a fresh state is requested
        withContext(coroutineContext) {
            if (forceUpdate) {
                // The return value is discarded; withContext suspends until this block finishes,
                // so the call completes before accountData is read below.
                accountRepository.getProfileLoadingState()
            }
        }
        // first() suspends until accountData emits, and throws NoSuchElementException if the flow
        // completes without emitting.
        return toPhotoVerification(
            PhotoVerificationData.fromAccountData(
                accountRepository.accountData
                    .first()
            )
        )
    }

    fun toPhotoVerification(data: PhotoVerificationData): PhotoVerification = when (data) {
        is PhotoVerificationData.ByLiveness -> byLiveness(data)
        is PhotoVerificationData.ByPortrait -> byPortrait(data)
    }

    private fun byLiveness(data: PhotoVerificationData.ByLiveness): PhotoVerification = when {
        // Branches are tried top down, so a verified portrait photo beats the other flags; e.g.
        // hasVerifiedPortraitPhoto and hasPendingPhoto both true with state APPROVED gives
        // verified, not moderating.
        data.hasVerifiedPortraitPhoto -> when (data.state) {
            VerificationState.NOT_STARTED -> verificationLost
            VerificationState.APPROVED -> verified
        }
        data.hasPortraitPhoto -> when (data.state) {
            VerificationState.NOT_STARTED -> needVerificationLiveness
            // An approved liveness state with an unverified portrait photo gives verificationLost,
            // the same result as a verified portrait with NOT_STARTED.
            VerificationState.APPROVED -> verificationLost
        }
        // A pending photo gives moderating whatever the liveness state is.
        data.hasPendingPhoto -> moderating
        else -> when (data.state) {
            VerificationState.NOT_STARTED -> needVerificationUpload
            VerificationState.APPROVED -> needPhoto
        }
    }

    private fun byPortrait(data: PhotoVerificationData.ByPortrait): PhotoVerification = when {
        // MODERATION and DECLINED give moderating and rejected in both portrait branches; only
        // NOT_STARTED and APPROVED differ between them.
        data.hasVerifiedPortraitPhoto -> when (data.photoModerationStatus) {
            PhotoModerationStatus.NOT_STARTED -> verificationLost
            PhotoModerationStatus.MODERATION -> moderating
            PhotoModerationStatus.DECLINED -> rejected
            PhotoModerationStatus.APPROVED -> verified
        }
        data.hasPortraitPhoto -> when (data.photoModerationStatus) {
            PhotoModerationStatus.NOT_STARTED -> needVerificationLiveness
            PhotoModerationStatus.MODERATION -> moderating
            PhotoModerationStatus.DECLINED -> rejected
            PhotoModerationStatus.APPROVED -> verificationLost
        }
        data.hasPendingPhoto -> moderating
        else -> when (data.photoModerationStatus) {
            // When there are no photos, only APPROVED asks for a new photo; NOT_STARTED,
            // MODERATION and DECLINED all lead to the uploader.
            PhotoModerationStatus.APPROVED -> needPhoto
            else -> needVerificationUpload
        }
    }

    /**
     * The photo method's state by its portrait photo and moderation status, in byPortrait's order.
     */
    fun getState(method: IVerificationMethod): PhotoVerificationState = when {
        // == true treats a null flag as false, and the else arms also catch a null status. For
        // non-null values, getState followed by toPhotoVerification(state) gives the same result
        // as byPortrait; e.g. a verified portrait with NOT_STARTED lands in else as
        // STATE_NO_VERIFIED_PORTRAIT_HAS_VERIFIED, which maps to verificationLost.
        method.hasVerifiedPortraitPhoto == true -> when (method.photoModerationStatus) {
            PhotoModerationStatus.MODERATION -> PhotoVerificationState.STATE_MODERATION
            PhotoModerationStatus.DECLINED -> PhotoVerificationState.STATE_HAS_MODERATED_PORTRAIT_PHOTO_REJECTED
            PhotoModerationStatus.APPROVED -> PhotoVerificationState.STATE_HAS_VERIFIED_PORTRAIT_HAS_VERIFIED
            else -> PhotoVerificationState.STATE_NO_VERIFIED_PORTRAIT_HAS_VERIFIED
        }
        method.hasPortraitPhoto == true -> when (method.photoModerationStatus) {
            PhotoModerationStatus.MODERATION -> PhotoVerificationState.STATE_MODERATION
            PhotoModerationStatus.DECLINED -> PhotoVerificationState.STATE_HAS_MODERATED_PORTRAIT_PHOTO_REJECTED
            PhotoModerationStatus.APPROVED -> PhotoVerificationState.STATE_NO_VERIFIED_PORTRAIT_HAS_VERIFIED
            else -> PhotoVerificationState.STATE_HAS_MODERATED_PORTRAIT_NOT_VERIFIED
        }
        method.hasPendingPhoto == true -> PhotoVerificationState.STATE_MODERATION
        // This is reached only when no photo flag is true; through the state overload it gives
        // needPhoto, as in byPortrait.
        method.photoModerationStatus == PhotoModerationStatus.APPROVED ->
            PhotoVerificationState.STATE_NO_MODERATED_PORTRAIT_PHOTO_REJECTED
        else -> PhotoVerificationState.STATE_NO_MODERATED_PORTRAIT_NOT_VERIFIED
    }

    /**
     * The verification (status and tap action) that a photo method's state stands for.
     */
    fun toPhotoVerification(state: PhotoVerificationState): PhotoVerification = when (state) {
        // Each state maps to a different shared instance, and together they use all seven.
        PhotoVerificationState.STATE_MODERATION -> moderating
        PhotoVerificationState.STATE_HAS_VERIFIED_PORTRAIT_HAS_VERIFIED -> verified
        PhotoVerificationState.STATE_NO_VERIFIED_PORTRAIT_HAS_VERIFIED -> verificationLost
        PhotoVerificationState.STATE_HAS_MODERATED_PORTRAIT_NOT_VERIFIED -> needVerificationLiveness
        PhotoVerificationState.STATE_NO_MODERATED_PORTRAIT_NOT_VERIFIED -> needVerificationUpload
        PhotoVerificationState.STATE_HAS_MODERATED_PORTRAIT_PHOTO_REJECTED -> rejected
        PhotoVerificationState.STATE_NO_MODERATED_PORTRAIT_PHOTO_REJECTED -> needPhoto
    }

    suspend fun isVerified(forceUpdate: Boolean): Boolean {
        val state = getPhotoVerification(forceUpdate)
        // This is true only for the verified instance; verificationLost and the others give false.
        return state.status == PhotoVerification.Status.VERIFIED
    }

    companion object {
        /**
         * Both this and needVerificationLiveness carry NEED_VERIFICATION, so only the Action tells
         * upload apart from liveness.
         */
        private val needVerificationUpload =
            PhotoVerification(
                PhotoVerification.Status.NEED_VERIFICATION,
                PhotoVerification.Action.PhotoUploader
            )

        private val moderating =
            PhotoVerification(
                PhotoVerification.Status.MODERATING,
                PhotoVerification.Action.UniNotice(NoticeId.PHOTO_VERIFICATION_WAIT_PHOTOS_APPROVAL)
            )

        private val needVerificationLiveness =
            PhotoVerification(
                PhotoVerification.Status.NEED_VERIFICATION,
                PhotoVerification.Action.PhotoVerification
            )

        private val verificationLost =
            PhotoVerification(
                PhotoVerification.Status.VERIFICATION_LOST,
                PhotoVerification.Action.PhotoVerification
            )

        private val rejected =
            PhotoVerification(
                PhotoVerification.Status.REJECTED,
                PhotoVerification.Action.PhotoVerification
            )

        private val needPhoto =
            PhotoVerification(
                PhotoVerification.Status.NEED_PHOTO,
                PhotoVerification.Action.PhotoUploader
            )

        private val verified =
            PhotoVerification(
                PhotoVerification.Status.VERIFIED,
                PhotoVerification.Action.UniNotice(NoticeId.PHOTO_VERIFICATION_PHOTOS_APPROVED)
            )
    }
}
