/*
 * Converts profile card events into encounters events so that a single handler can process both.
 * Each case copies its fields into the matching EncountersEvent, and OnTagClick becomes TagClick.
 */
package ru.lorrevio.client.v3.mvp.encounters

import ru.lorrevio.client.v3.ui.common.compose.component.profile.ProfileCardEvent

fun ProfileCardEvent.toEncountersEvent(): EncountersEvent {
    // This when has no else branch, so it compiles only while every ProfileCardEvent subtype is
    // listed here. Adding a subtype therefore forces a new mapping.
    return when (this) {
        is ProfileCardEvent.LikeClick -> EncountersEvent.LikeClick(this.photoId)
        is ProfileCardEvent.OpenChatClick -> EncountersEvent.OpenChat(this.userId)
        is ProfileCardEvent.SuperLikeClick -> EncountersEvent.SuperLikeClick(this.userId, this.photoId)
        is ProfileCardEvent.MoreClick -> EncountersEvent.MoreClick(this.userId)
        is ProfileCardEvent.PhotoClick -> EncountersEvent.PhotoClick(this.photoId, this.userId)
        is ProfileCardEvent.CommunicationRequestClick -> EncountersEvent.CommunicationRequestClick(this.item)
        is ProfileCardEvent.CompatibilityClick -> EncountersEvent.CompatibilityClick(this.userId, this.compatibilityPercent)
        is ProfileCardEvent.OnGeoBlockClick -> EncountersEvent.OnGeoBlockClick
        is ProfileCardEvent.OnTagClick -> EncountersEvent.TagClick(this.id)
    }
}
