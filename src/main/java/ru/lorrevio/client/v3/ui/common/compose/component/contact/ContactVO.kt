/*
 * Holds the data shown for one contact: ids, name, photo, status flags, unread counters, draft,
 * last message and two optional swipe actions. It is an immutable data class, so two instances are
 * equal when every field matches, and changes are made with copy(). @Parcelize lets it travel
 * through a Bundle or saved state.
 */
package ru.lorrevio.client.v3.ui.common.compose.component.contact

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * The parcelize plugin generates the Parcelable code, so the nullable ContactMessageVO and
 * ContactSwipeAction fields must be parcelable types themselves.
 */
@Parcelize
data class ContactVO(
    val contactId: Long,
    val profileId: Long,
    val photoUrl: String?,
    val name: String,
    val age: Int?,
    val verified: Boolean,
    val hasVerifiedPhotos: Boolean,
    val online: Boolean,
    val muted: Boolean,
    val isInFavourite: Boolean,
    val hasUnread: Boolean,
    val unreadCount: Int,
    val isNewContact: Boolean,
    val hasSuperlike: Boolean,
    val hasUnreadReaction: Boolean,
    val messageDraft: String?,
    val isDeleted: Boolean,
    val isBanned: Boolean,
    val isHistoryCleared: Boolean,
    val lastMessage: ContactMessageVO?,
    val hasAutodeleteTimer: Boolean,
    val isIncognito: Boolean,
    val isTyping: Boolean,
    val isIgnoredByMe: Boolean,
    val isPossibleIgnore: Boolean,
    val isBot: Boolean,
    val isSupport: Boolean,
    val isSelectable: Boolean,

    val dismissFromStartToEndAction: ContactSwipeAction?,
    val dismissFromEndToStartAction: ContactSwipeAction?
) : Parcelable {
    companion object {
        /**
         * One shared instance with zero ids and counts, all flags false, every nullable field null
         * and no swipe actions, so no row action is offered for it.
         */
        val EMPTY = ContactVO(
            contactId = 0,
            profileId = 0,
            photoUrl = null,
            name = "",
            age = null,
            verified = false,
            hasVerifiedPhotos = false,
            online = false,
            muted = false,
            isInFavourite = false,
            hasUnread = false,
            unreadCount = 0,
            isNewContact = false,
            hasSuperlike = false,
            hasUnreadReaction = false,
            messageDraft = null,
            isDeleted = false,
            isBanned = false,
            isHistoryCleared = false,
            lastMessage = null,
            hasAutodeleteTimer = false,
            isIncognito = false,
            isTyping = false,
            isIgnoredByMe = false,
            isPossibleIgnore = false,
            isBot = false,
            isSupport = false,
            isSelectable = false,
            dismissFromStartToEndAction = null,
            dismissFromEndToStartAction = null
        )
    }
}
