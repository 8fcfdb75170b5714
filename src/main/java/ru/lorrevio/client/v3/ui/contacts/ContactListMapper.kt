/*
 * Converts contact list data into ContactVO rows and pairs them with the paging info. mapListData
 * returns null for null input. Otherwise it maps each contact through mapContact, which drops
 * contacts without list info and derives flags and swipe actions from the contact and the active
 * filter. mapLastMessage hides photo-comment messages and marks call and removal types as service
 * messages. The class keeps no state between calls.
 */
package ru.lorrevio.client.v3.ui.contacts

import javax.inject.Inject

import ru.lorrevio.client.core_module.contacts.ContactForList
import ru.lorrevio.client.core_module.contacts.ContactListData
import ru.lorrevio.client.core_module.contacts.ContactListPagingInfo
import ru.lorrevio.client.core_module.contacts.LastMessage
import ru.lorrevio.client.core_module.entities.ContactFilter
import ru.lorrevio.client.core_module.entities.chat.MessageType
import ru.lorrevio.client.core_module.entities.chat.isPhotoComment
import ru.lorrevio.client.v3.extension.orTrue
import ru.lorrevio.client.v3.ui.common.compose.component.contact.ContactMessageVO
import ru.lorrevio.client.v3.ui.common.compose.component.contact.ContactSwipeAction
import ru.lorrevio.client.v3.ui.common.compose.component.contact.ContactVO

class ContactListMapper @Inject constructor() {

    fun mapListData(
        listData: ContactListData?,
        typingIds: List<Long>,
        filter: ContactFilter
    ): Pair<ContactListPagingInfo?, List<ContactVO>>? {
        // Null input gives null rather than an empty pair, so callers can tell "no data" apart
        // from "no contacts".
        if (listData == null) return null
        val paging = listData.pagingInfo
        val contacts = listData.contacts.mapNotNull {
            // A contact counts as typing when its profileId appears in typingIds.
            mapContact(it, typingIds.contains(it.base.profileId), filter)
        }
        return Pair(paging, contacts)
    }

    private fun mapContact(contactDbo: ContactForList, isTyping: Boolean, filter: ContactFilter): ContactVO? {
        // Contacts without listInfo are skipped, so the result can be shorter than the input.
        val listInfo = contactDbo.listInfo ?: return null
        val base = contactDbo.base
        val message = listInfo.lastMessage
        val draft = contactDbo.draft

       // hasAutodeleteTimer is false under the MATCH filter, isIncognito is false when the contact
       // favourited the user, and isSelectable is false for support and bot contacts.
       // isHistoryCleared checks the raw message, so a photo-comment last message leaves it false
       // even though lastMessage maps to null.
       return ContactVO(
            contactId = base.contactId,
            profileId = base.profileId,
            photoUrl = base.squarePhotoUrl,
            name = base.name,
            age = base.age,
            verified = listInfo.isVerified,
            hasVerifiedPhotos = listInfo.hasVerifiedPhotos,
            online = base.isOnline,
            muted = base.isMuted,
            isInFavourite = base.isInFavorites,
            hasUnread = base.hasUnread,
            unreadCount = base.newMessagesCount,
            isNewContact = listInfo.isNew,
            hasSuperlike = listInfo.hasSuperlike,
            hasUnreadReaction = base.hasNewReaction,
            isHistoryCleared = message == null && listInfo.historyWasErasedFrom != null,
            lastMessage = mapLastMessage(message),
            messageDraft = draft?.text,
            hasAutodeleteTimer = filter != ContactFilter.MATCH && base.autoDeleteDate != null,
            isDeleted = base.profileIsDeleted,
            isBanned = listInfo.isBanned,
           isIgnoredByMe = base.ignoredByMe,
           isPossibleIgnore = base.isPossibleIgnore.orTrue(),
           isIncognito = listInfo.isIncognito && !listInfo.isFavoriteByThem,
            isTyping = isTyping,
            isBot = base.isBot,
            isSupport = base.isSupport,
            isSelectable = !base.isSupport && !base.isBot,
           dismissFromStartToEndAction = when {
               // Branch order decides the result: support or deleted profiles get no action, even
               // under IGNORED, and a favourite contact under IGNORED gets UNIGNORE, not
               // UNFAVOURITE.
               base.isSupport || base.profileIsDeleted -> null
               filter == ContactFilter.IGNORED -> ContactSwipeAction.UNIGNORE
               base.isInFavorites -> ContactSwipeAction.UNFAVOURITE
               else -> ContactSwipeAction.FAVOURITE
           },
           dismissFromEndToStartAction = when {
               // Only support and bots lose this swipe, so a deleted profile outside IGNORED still
               // gets REMOVE.
               base.isSupport -> null
               base.isBot -> null
               filter == ContactFilter.IGNORED -> ContactSwipeAction.UNIGNORE
               else -> ContactSwipeAction.REMOVE
           }
        )
    }

    private fun isServiceMessage(messageType: MessageType) = when (messageType) {
        MessageType.MISSED_CALL,
        MessageType.INFORMATION_ABOUT_CALL,
        MessageType.REMOVED -> {
            true
        }

        else -> {
            false
        }
    }

    private fun mapLastMessage(lastMessage: LastMessage?): ContactMessageVO? {
        // A photo-comment last message is treated like a missing one, and the row shows no last
        // message.
        if (lastMessage == null || lastMessage.type.isPhotoComment()) return null
        return ContactMessageVO(
            timestamp = lastMessage.timestamp,
            type = lastMessage.type,
            text = lastMessage.text,
            wasSentToMe = lastMessage.isIncoming,
            isNew = lastMessage.isNew,
            isService = isServiceMessage(lastMessage.type)
        )
    }
}
