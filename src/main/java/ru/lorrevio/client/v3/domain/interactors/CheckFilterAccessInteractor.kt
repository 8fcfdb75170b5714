/*
 * Turns a required action for a filter into the step the screen should take. Only the
 * verify-photo-or-VIP case needs a lookup: it loads the profile and the photo verification status
 * side by side. A user with no photos is sent to the photo prompt, and anyone else gets a notice
 * chosen by verification status.
 */
package ru.lorrevio.client.v3.domain.interactors

import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope
import ru.lorrevio.client.core_module.notice.UniNoticeRepository
import ru.lorrevio.client.core_module.profile.toPublicProfile
import ru.lorrevio.client.v2.formbuilder.model.v6.RequiredAction
import ru.lorrevio.client.v2.network.api.data.notice.NoticeId
import ru.lorrevio.client.v3.extension.intOrZero
import ru.lorrevio.client.v3.ui.verification.PhotoVerification
import ru.lorrevio.client.v3.ui.verification.PhotoVerificationStateInteractor

@Singleton
class CheckFilterAccessInteractor @Inject constructor(
    private val uniNoticeRepo: UniNoticeRepository,
    private val profileInteractor: ProfileInteractor,
    private val photoVerificationInteractor: PhotoVerificationStateInteractor
)  {

    /**
     * Both the dating-field case and the register/login case, like null, need no step here.
     */
    internal suspend fun resolveFilterAccess(action: RequiredAction?): FilterAccessAction = when (action) {
        RequiredAction.ACTIVATE_VIP -> FilterAccessAction.OpenVipShowcase
        RequiredAction.VERIFY_PHOTO_OR_ACTIVATE_VIP -> checkUserHasPhoto()
        RequiredAction.FILL_DATING_FIELD_OR_ACTIVATE_VIP,
        RequiredAction.REGISTER_OR_LOGIN -> FilterAccessAction.None

        null -> FilterAccessAction.None
    }

    /**
     * Both loads start before either is awaited, so they run at the same time. Inside
     * coroutineScope, a failure in one cancels the other and is thrown from here.
     */
    private suspend fun checkUserHasPhoto(): FilterAccessAction = coroutineScope {
        val profile = async {
            profileInteractor.loadProfile()?.toPublicProfile()
        }
        val verificationStatus = async {
            photoVerificationInteractor.getPhotoVerification(true).status
        }
        val notice: NoticeId

        // A missing profile or a null photo count counts as zero photos.
        val hasPhotos = profile.await()?.photosCount.intOrZero() != 0
        if (hasPhotos.not()) {
            // coroutineScope still waits for the verification load to finish before this result
            // comes back.
            return@coroutineScope FilterAccessAction.OpenPhotoBeggar
        }

        // MODERATING gets the wait-for-approval notice, and every other status gets the
        // verify-photo notice.
        when (verificationStatus.await()) {
            PhotoVerification.Status.MODERATING -> {
                notice = NoticeId.PHOTO_VERIFICATION_WAIT_PHOTOS_APPROVAL
            }
            else -> {
                notice = NoticeId.VERIFY_PHOTO_FOR_FILTERING_BY_VERIFICATION
            }
        }
        uniNoticeRepo.fetchNoticeIfNoTimeout(notice)
        // Returned once the fetch call completes.
        FilterAccessAction.NoticeShown
    }

}
