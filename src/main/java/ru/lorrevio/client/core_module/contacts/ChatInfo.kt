/*
 * Describes the per-chat state a conversation screen reads beyond the contact's base data:
 * blocking, stop-chat and notice details, private photo and stream flags, request status, call
 * availability and location text.
 */
package ru.lorrevio.client.core_module.contacts

import ru.lorrevio.client.core_module.entities.Contact
import ru.lorrevio.client.core_module.entities.chat.BlockType
import ru.lorrevio.client.core_module.entities.chat.MessageReaction
import ru.lorrevio.client.db_module.chat.PhotoRestrictionImpl
import ru.lorrevio.client.model.api.v5.chat.ContactRequestStatus
import ru.lorrevio.client.v2.network.api.data.INotice

interface ChatInfo {
    val hideInput: Boolean
    val city: String
    val requestStatus: ContactRequestStatus?
    val isChatBlocked: Boolean
    /**
     * Nullable and independent of isChatBlocked; nothing in the type ties the two together, so
     * readers should handle a key without the flag and the flag without a key.
     */
    val chatBlockedKey: BlockType?
    val chatBlockedReason: String?
    val privatePhotoDisablingReason: INotice?
    val stopChatNotice: INotice?
    val isPrivatePhotoEnabled: Boolean
    val profileHasVerifiedPhoto: Boolean
    val profileLastVisit: String?
    val contactType: Contact.Type
    val initiatedByOwner: Boolean
    /**
     * Typed as the concrete PhotoRestrictionImpl from the db module rather than an interface, so
     * every implementation depends on that class.
     */
    val photoRestriction: PhotoRestrictionImpl
    val incognitoCanView: Boolean
    val distanceText: String?
    val isCallAvailable: Boolean
    val lastReaction: MessageReaction?
    val profileIsMyContact: Boolean
    val isStopChat: Boolean
    val isIncognito: Boolean
    val urlFormat: String?
    val isPrivateStreamEnabled: Boolean
    val spaceTimeLocation: String?
}
