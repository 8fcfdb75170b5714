/*
 * Treats a user-banned notice as showable only until the user's photo verification status becomes
 * VERIFIED, reading that state through PhotoVerificationStateInteractor.
 */
package ru.lorrevio.client.v3.domain.controller.notice.validity

import javax.inject.Inject
import ru.lorrevio.client.v2.utils.logTrace
import ru.lorrevio.client.v3.ui.verification.PhotoVerification
import ru.lorrevio.client.v3.ui.verification.PhotoVerificationStateInteractor

/**
 * Нотис становится невалидным, если фотоверификация
 * пользователя пройдена.
 */
class UserBannedNoticeValidityInteractor @Inject constructor (
    private val photoVerificationStateInteractor: PhotoVerificationStateInteractor
): NoticeValidityInteractor{

    /**
     * The notice id is used only for logging, and the result is the negation of the verification
     * check, so any status other than VERIFIED keeps the notice valid.
     */
    override suspend fun isNoticeValid(noticeId: String?): Boolean {
        val isLivenessVerified = isLivenessVerified()
        logTrace("Notice %s validity check: liveness verified = %s, notice is %s".format(
            noticeId, isLivenessVerified, if (isLivenessVerified) "INVALID" else "VALID"
        ))
        return !isLivenessVerified
    }

    private suspend fun isLivenessVerified() : Boolean {
        // Suspends until the current verification state is fetched.
        val verificationState = photoVerificationStateInteractor.getPhotoVerification(true)
        val isVerified = verificationState.status == PhotoVerification.Status.VERIFIED
        logTrace("photoVerificationState: ${verificationState}")
        return isVerified
    }
}
