/*
 * Declares the list-level fields of a contact: identity, display data, unread and reaction flags,
 * ignore state and message counts.
 */
package ru.lorrevio.client.core_module.contacts

import ru.lorrevio.client.model.Gender

interface ContactBase {
    val contactId: Long
    val profileId: Long
    val name: String
    val squarePhotoUrl: String?
    val gender: Gender
    val age: Int?
    val hasUnread: Boolean
    val hasNewReaction: Boolean
    val profileIsDeleted: Boolean
    val isMuted: Boolean
    val isInFavorites: Boolean
    val ignoredByMe: Boolean
    val ignoredByThem: Boolean
    val isOnline: Boolean
    val isSupport: Boolean
    val isBot: Boolean
    val messagesCount: Int
    val newMessagesCount: Int
    val autoDeleteDate: Long?
    val isPossibleIgnore: Boolean?
}
