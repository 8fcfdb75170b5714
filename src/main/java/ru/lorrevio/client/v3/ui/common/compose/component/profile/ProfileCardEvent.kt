/*
 * A sealed hierarchy of actions on a profile card, where each subclass carries the IDs its handler
 * needs. Because the hierarchy is sealed, a when over it can be exhaustive without an else branch.
 */
package ru.lorrevio.client.v3.ui.common.compose.component.profile

import ru.lorrevio.client.v3.mvp.common.model.profile.ProfileCardItem

sealed class ProfileCardEvent {
    /**
     * Нажатие на фото
     */
    class PhotoClick(val photoId: Long, val userId: Long): ProfileCardEvent()

    /**
     * Нажатие на тэг
     */
    class OnTagClick(val id: Long): ProfileCardEvent()

    /**
     * Нажатие на "Открыть чат с пользователем"
     */
    class OpenChatClick(val userId: Long): ProfileCardEvent()

    class CompatibilityClick(val userId: Long, val compatibilityPercent: Int): ProfileCardEvent()

    class MoreClick(val userId: Long): ProfileCardEvent()

    /**
     * photoId is nullable, so a super-like can be sent without any photo ID.
     */
    class SuperLikeClick(val userId: Long, val photoId: Long?): ProfileCardEvent()

    class LikeClick(val photoId: Long): ProfileCardEvent()

    class CommunicationRequestClick(val item: ProfileCardItem): ProfileCardEvent()

    /**
     * None of these are data classes, so two events with equal fields are not equal under equals.
     */
    class OnGeoBlockClick: ProfileCardEvent()
}
