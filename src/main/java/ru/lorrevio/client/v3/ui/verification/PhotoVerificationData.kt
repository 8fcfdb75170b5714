/*
 * Reduces an account's two photo-verification methods to one sealed value: liveness data when that
 * method is allowed, otherwise portrait data. Both subclasses share the same three photo flags.
 * ByPortrait adds a moderation status, while ByLiveness adds a verification state. Null inputs are
 * mapped to defaults, so callers always get a non-null result.
 */
package ru.lorrevio.client.v3.ui.verification

import ru.lorrevio.client.core_module.account.AccountRepository
import ru.lorrevio.client.v2.domain.verificatoin.PhotoModerationStatus
import ru.lorrevio.client.v2.network.api.data.verification.IVerificationMethod
import ru.lorrevio.client.v2.network.api.data.verification.VerificationState

sealed class PhotoVerificationData(
    val hasPortraitPhoto: Boolean,
    val hasVerifiedPortraitPhoto: Boolean,
    val hasPendingPhoto: Boolean
) {
    class ByPortrait(
        val photoModerationStatus: PhotoModerationStatus,
        hasPortraitPhoto: Boolean,
        hasVerifiedPortraitPhoto: Boolean,
        hasPendingPhoto: Boolean,
    ) : PhotoVerificationData(
        hasPortraitPhoto,
        hasVerifiedPortraitPhoto,
        hasPendingPhoto
    )

    class ByLiveness(
        val state: VerificationState,
        hasPortraitPhoto: Boolean,
        hasVerifiedPortraitPhoto: Boolean,
        hasPendingPhoto: Boolean,
    ) : PhotoVerificationData(hasPortraitPhoto, hasVerifiedPortraitPhoto, hasPendingPhoto)

    companion object {
        /**
         * A null account passes null for both methods, which yields ByPortrait with NOT_STARTED
         * and all flags false.
         */
        fun fromAccountData(data: AccountRepository.AccountData?): PhotoVerificationData {
            return fromVerificationMethods(
                portrait = data?.photoVerification,
                liveness = data?.livenessVerification
            )
        }

        fun fromVerificationMethods(
            portrait: IVerificationMethod?,
            liveness: IVerificationMethod?
        ): PhotoVerificationData {
            // Liveness is chosen only when isAllowed is exactly true; false or null falls through
            // to portrait. Each == true turns a null flag into false.
            if (liveness?.isAllowed == true) {
                return ByLiveness(
                    state = liveness.state ?: VerificationState.NOT_STARTED,
                    hasPortraitPhoto = liveness.hasPortraitPhoto == true,
                    hasVerifiedPortraitPhoto = liveness.hasVerifiedPortraitPhoto == true,
                    hasPendingPhoto = liveness.hasPendingPhoto == true
                )
            }

            // hasPortraitPhoto comes from isFirstPhotoUploaded and hasVerifiedPortraitPhoto from
            // isVerifiedPhotosExists. For example, a null portrait gives ByPortrait(NOT_STARTED,
            // false, false, false).
            return ByPortrait(
                photoModerationStatus = portrait?.photoModerationStatus ?: PhotoModerationStatus.NOT_STARTED,
                hasPortraitPhoto = portrait?.isFirstPhotoUploaded == true,
                hasVerifiedPortraitPhoto = portrait?.isVerifiedPhotosExists == true,
                hasPendingPhoto = portrait?.hasPendingPhoto == true
            )
        }
    }
}
