/*
 * Picks the validity check for a notice id. The user-banned notice gets a ban-specific interactor
 * unless the photo verification check passes. Every other id gets a stub that always reports the
 * notice valid.
 */
package ru.lorrevio.client.v3.domain.controller.notice.validity.factory

import javax.inject.Inject
import javax.inject.Provider

import ru.lorrevio.client.v2.network.api.data.notice.NoticeId
import ru.lorrevio.client.v3.domain.controller.notice.validity.NoticeValidityInteractor
import ru.lorrevio.client.v3.domain.controller.notice.validity.UserBannedNoticeValidityInteractor
import ru.lorrevio.client.v3.ui.verification.PhotoVerificationStateInteractor

class NoticeValidityInteractorFactoryImpl @Inject constructor(
        private val userBannedInteractorProvider: Provider<UserBannedNoticeValidityInteractor>,
        private val photoVerificationStateInteractor: PhotoVerificationStateInteractor
) : NoticeValidityInteractorFactory {

    /**
     * One shared instance, reused for every case that needs no real check.
     */
    private val alwaysValidStub = object: NoticeValidityInteractor {
        override suspend fun isNoticeValid(noticeId: String?): Boolean {
            return true
        }
    }

    override suspend fun create(noticeId: String?): NoticeValidityInteractor {
        return when (noticeId) {
            // A null id, or any id other than the user-banned one, falls through to the stub.
            NoticeId.USER_BANNED.id -> {
                // Ban notice stays valid only while the photo is not verified
                if (photoVerificationStateInteractor.isVerified(true)) {
                    alwaysValidStub
                } else {
                    // The ban interactor is obtained from the provider only on this branch, so it
                    // is never resolved for other ids or for verified users.
                    userBannedInteractorProvider.get()
                }
            }
            else -> alwaysValidStub
        }
    }
}
