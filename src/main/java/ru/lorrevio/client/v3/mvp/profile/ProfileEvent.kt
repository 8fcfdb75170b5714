/*
 * These are the user actions and lifecycle signals the profile screen handles, plus a mapper from
 * profile card events into them. Events that need data are classes carrying ids or payloads.
 * Events with no data are singleton objects, compared by identity. The mapper returns null for
 * card events that have no profile counterpart, so callers must skip null.
 */
package ru.lorrevio.client.v3.mvp.profile

import androidx.compose.runtime.Immutable
import ru.lorrevio.client.v3.mvp.notice.model.NoticeFormInfo
import ru.lorrevio.client.v3.ui.common.compose.component.profile.ProfileCardEvent

@Immutable
sealed class ProfileEvent {

    class Like(
        val photoId: Long,
    ) : ProfileEvent()

    /**
     * photoId may be null, so handlers must support a super like with no photo attached.
     */
    class SuperLike(
        val userId: Long,
        val photoId: Long?,
    ) : ProfileEvent()

    class PhotoClick(
        val photoId: Long,
        val userId: Long,
    ) : ProfileEvent()

    class CompatibilityClick(
        val userId: Long,
        val compatibilityPercent: Int,
    ) : ProfileEvent()

    class InlineNoticeReceived(
        val inlineNotice: NoticeFormInfo,
    ) : ProfileEvent()

    class InlineNoticeButtonClicked(
        val inlineNotice: NoticeFormInfo,
    ) : ProfileEvent()

    class TagClick(
        val id: Long,
    ) : ProfileEvent()

    object OpenChat : ProfileEvent()

    object MoreClick : ProfileEvent()
    object RefreshClick : ProfileEvent()

    object ShareClick : ProfileEvent()
    object BlockClick : ProfileEvent()
    object ComplaintClick : ProfileEvent()

    /**
     * reason is a var defaulting to 0, so it is set after construction rather than passed in.
     */
    @Deprecated("Has's deprecated navigation by dialog event trigger")
    class ComplaintSelected : ProfileEvent() {
        var reason: Int = 0
    }

    object OpenSearchClick : ProfileEvent()

    /**
     * As a data class, two instances with the same paymentUrl compare equal, unlike the plain
     * classes here.
     */
    data class PendingSuperLike(
        val paymentUrl: String,
    ) : ProfileEvent()
    object SuccessfulSuperLike : ProfileEvent()

    object OnResume : ProfileEvent()

    object GiftBought : ProfileEvent()

}

/**
 * The when has no else branch, so it must cover every ProfileCardEvent case, and a new card event
 * will not compile until it is mapped here. CommunicationRequestClick and OnGeoBlockClick yield
 * null. SuperLikeClick passes its photoId through unchanged.
 */
fun ProfileCardEvent.toProfileEvent(): ProfileEvent? = when (this) {
    is ProfileCardEvent.CompatibilityClick -> ProfileEvent.CompatibilityClick(userId, compatibilityPercent)
    is ProfileCardEvent.LikeClick -> ProfileEvent.Like(photoId)
    is ProfileCardEvent.OpenChatClick -> ProfileEvent.OpenChat
    is ProfileCardEvent.MoreClick -> ProfileEvent.MoreClick
    is ProfileCardEvent.PhotoClick -> ProfileEvent.PhotoClick(photoId, userId)
    is ProfileCardEvent.OnTagClick -> ProfileEvent.TagClick(id)
    is ProfileCardEvent.CommunicationRequestClick -> null
    is ProfileCardEvent.OnGeoBlockClick -> null
    is ProfileCardEvent.SuperLikeClick -> ProfileEvent.SuperLike(userId, photoId)
}
