/*
 * Defines the closed set of events the encounters screen can raise. Each event is either a
 * singleton object with no data or a class carrying the ids, notice, card or URL that its handler
 * needs. Because the hierarchy is sealed, a when over it can be exhaustive without an else branch.
 */
package ru.lorrevio.client.v3.mvp.encounters

import ru.lorrevio.client.v3.mvp.common.model.profile.ProfileCardItem
import ru.lorrevio.client.v3.mvp.notice.model.NoticeFormInfo
import ru.lorrevio.client.v3.ui.encounters.adapter.item.CardItem

sealed class EncountersEvent {
    object OnGeoBlockClick: EncountersEvent()
    object BuyVipClick: EncountersEvent()
    object GuaranteedViewsClick: EncountersEvent()
    object SettingsClick: EncountersEvent()
    object ErrorRefreshClick: EncountersEvent()
    object BackClick: EncountersEvent()
    object MatchChatClick: EncountersEvent()
    class OpenChat(val userId: Long): EncountersEvent()
    /**
     * Swipe events carry an Int position index rather than a user id, unlike the click events
     * below.
     */
    class SwipeLeft(val index: Int): EncountersEvent()
    class SwipeRight(val index: Int): EncountersEvent()

    class InlineNoticeReceived(val notice: NoticeFormInfo) : EncountersEvent()

    class NoticeShown(val notice: NoticeFormInfo) : EncountersEvent()

    object SwipeRightAnimationCompleted : EncountersEvent()

    /**
     * Only TagClick and PendingSuperLike are data classes, so only they compare by value. For
     * example, two TagClick(5) instances are equal, while two OpenChat(5) instances are not.
     */
    data class TagClick(val id: Long) : EncountersEvent()
    class CommunicationRequestClick(val item: ProfileCardItem) : EncountersEvent()
    class CompatibilityClick(val userId: Long, val compatibilityPercent: Int) : EncountersEvent()
    class LikeClick(val photoId: Long): EncountersEvent()
    /**
     * photoId is nullable here, unlike in LikeClick and PhotoClick, so handlers must accept a null
     * photo.
     */
    class SuperLikeClick(val userId: Long,  val photoId: Long?): EncountersEvent()
    class MoreClick(val userId: Long): EncountersEvent()
    class PhotoClick(val photoId: Long, val userId: Long): EncountersEvent()

    object ComplaintClick: EncountersEvent()
    object ComplaintSelected: EncountersEvent()
    object ShareClick: EncountersEvent()

    object DisableIncognitoClick: EncountersEvent()

    class PromoShown(val cardItem : CardItem) : EncountersEvent()

    data class PendingSuperLike(val paymentUrl : String) : EncountersEvent()
    object SuccessfulSuperLike : EncountersEvent()
    object CardNotNowClick : EncountersEvent()
    object SettingsUpdated : EncountersEvent()

    object AdCloseClick : EncountersEvent()

    object OpenSearchClick : EncountersEvent()
}
