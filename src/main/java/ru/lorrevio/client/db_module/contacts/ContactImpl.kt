/*
 * Holds one chat contact as an immutable value implementing Contact, combining the conversation's
 * own state, a summary of its last message and a snapshot of the other profile's flags in one flat
 * record. Every property is a constructor val overriding a Contact member, so the class adds no
 * logic of its own.
 */
package ru.lorrevio.client.db_module.contacts

import ru.lorrevio.client.core_module.entities.Contact
import ru.lorrevio.client.core_module.entities.chat.BlockType
import ru.lorrevio.client.core_module.entities.chat.MessageReaction
import ru.lorrevio.client.core_module.entities.chat.MessageType
import ru.lorrevio.client.model.Gender
import ru.lorrevio.client.v2.network.api.data.INotice

/**
 * As a data class, its equals, hashCode, toString and copy use every constructor property, so two
 * instances differ if any single flag differs. Changing a value such as unreadCount means building
 * a new instance with copy. Only the nullable properties, like lastReaction or the two INotice
 * fields, may be absent.
 */
data class ContactImpl(

    override val id: Int,
    override val contactName: String,
    override val messagesCount: Int,
    override val unreadCount: Int,
    override val timestamp: Long,
    override val contactType: Contact.Type,
    override val autoDeleteDate: String?,
    override val initiatedByOwner: Boolean,
    override val isMutedByMe: Boolean,
    override val lastMessageId: Int,
    override val lastMessageText: String?,
    override val lastMessagePlainText: String?,
    override val lastMessageType: MessageType,
    override val lastMessageIsIncoming: Boolean,
    override val lastMessageIsUnread: Boolean,
    override val lastReaction: MessageReaction?,
    override val profileId: Int,
    override val profileIsDeleted: Boolean,
    override val profileSquarePhotoUrl: String?,
    override val profileHasVerifiedPhoto: Boolean,
    override val profileIsVip: Boolean,
    override val profileIsOnline: Boolean,
    override val profileIsInFavorite: Boolean,
    override val profileAge: Int,
    override val profileLastVisit: String?,
    override val profileGender: Gender,
    override val profileIsInIgnored: Boolean,
    override val profileName: String?,
    override val profileIsMyContact: Boolean,
    override val isAnketaIgnored: Boolean,
    override val folderId: Int,
    override val isChatBlocked: Boolean,
    override val chatBlockedReason: String?,
    override val chatBlockedKey: BlockType?,
    override val isStopChat: Boolean,
    override val isBot: Boolean,
    override val urlFormat: String?,
    override val isPrivatePhotoEnabled: Boolean,
    override val isPrivateStreamEnabled: Boolean,
    override val spaceTimeLocation: String?,
    override val stopChatNotice: INotice?,
    override val privatePhotoDisablingReason: INotice?,

) : Contact
