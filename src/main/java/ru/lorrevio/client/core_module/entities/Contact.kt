/*
 * Models one entry of a chat contact list: the Contact interface exposes read-only conversation
 * state (last message, counters, profile flags, block and stop-chat status, notices).
 * MutableContact copies every property of an existing Contact into private fields, lets callers
 * overwrite a subset through setters, and toContact then builds a fresh anonymous Contact from the
 * values held at that moment. The usual flow is wrap, call setters, call toContact; the source
 * Contact is never modified. Only the 17 fields that have setters can change in the holder; all
 * others pass straight through to each snapshot with their copied value.
 */
package ru.lorrevio.client.core_module.entities

import ru.lorrevio.client.core_module.entities.chat.BlockType
import ru.lorrevio.client.core_module.entities.chat.MessageReaction
import ru.lorrevio.client.core_module.entities.chat.MessageType
import ru.lorrevio.client.model.Gender
import ru.lorrevio.client.v2.network.api.data.INotice

/**
 * Read-only contract with no default implementations, so every implementer, including the
 * anonymous object built in MutableContact.toContact, must supply each property.
 */
interface Contact {
    val autoDeleteDate: String?
    val chatBlockedKey: BlockType?
    val chatBlockedReason: String?
    val contactName: String
    /**
     * Always one of the four constants of the nested Type enum; it is non-null, unlike several
     * string fields here.
     */
    val contactType: Type
    val folderId: Int
    /**
     * A separate value from profileId; MutableContact copies the two independently, storing this
     * one as contactId.
     */
    val id: Int
    val initiatedByOwner: Boolean
    val lastMessageId: Int
    /**
     * Describes only the latest message: direction, read state and type are kept as separate flags
     * rather than derived from one another.
     */
    val lastMessageIsIncoming: Boolean
    val lastMessageIsUnread: Boolean
    /**
     * Kept separately from lastMessageText; MutableContact has no setter for either text, so
     * snapshots keep the source's texts even when setLastMessageType changes the type.
     */
    val lastMessagePlainText: String?
    val lastMessageText: String?
    val lastMessageType: MessageType
    val lastReaction: MessageReaction?
    val messagesCount: Int
    val privatePhotoDisablingReason: INotice?
    val profileAge: Int
    val profileGender: Gender
    val profileHasVerifiedPhoto: Boolean
    val profileId: Int
    val profileIsDeleted: Boolean
    val profileIsInFavorite: Boolean
    val profileIsInIgnored: Boolean
    val profileIsMyContact: Boolean
    val profileIsOnline: Boolean
    val profileIsVip: Boolean
    val profileLastVisit: String?
    val profileName: String?
    val profileSquarePhotoUrl: String?
    val spaceTimeLocation: String?
    val stopChatNotice: INotice?
    val timestamp: Long
    /**
     * Counted independently of lastMessageIsUnread; neither is recomputed from the other anywhere
     * in this type.
     */
    val unreadCount: Int
    val urlFormat: String?
    val isAnketaIgnored: Boolean
    val isBot: Boolean
    /**
     * Paired with chatBlockedKey and chatBlockedReason, but the three are separate values; setting
     * the flag through MutableContact does not clear or fill the key or reason.
     */
    val isChatBlocked: Boolean
    val isMutedByMe: Boolean
    /**
     * In MutableContact this flag is fixed to the copied value, while privatePhotoDisablingReason
     * has a setter, so a snapshot may carry a reason whatever this flag says.
     */
    val isPrivatePhotoEnabled: Boolean
    val isPrivateStreamEnabled: Boolean
    /**
     * Like the block flag, this is stored apart from stopChatNotice, and each has its own setter
     * in MutableContact.
     */
    val isStopChat: Boolean

    /**
     * Editable copy of a [Contact]; [toContact] builds a new immutable snapshot from the current values.
     */
    class MutableContact(contact: Contact) {
        /**
         * Holds the source's id under another name; toContact writes it back as id, so the
         * identity never changes across snapshots.
         */
        private val contactId: Int = contact.id
        private val contactName: String = contact.contactName
        /**
         * Declared var but has no setter, so it keeps the copied count; the same holds for
         * timestamp, contactType, mutedByMe, both last-message texts and lastMessageIsIncoming.
         */
        private var messagesCount: Int = contact.messagesCount
        private var unreadCount: Int = contact.unreadCount
        private var timestamp: Long = contact.timestamp
        private var contactType: Type = contact.contactType
        private var autoDeleteDate: String? = contact.autoDeleteDate
        private var initiatedByOwner: Boolean = contact.initiatedByOwner
        /**
         * Mirrors isMutedByMe; toContact maps it back to that property name.
         */
        private var mutedByMe: Boolean = contact.isMutedByMe
        private val lastMessageId: Int = contact.lastMessageId
        private var lastMessageText: String? = contact.lastMessageText
        private var lastMessagePlainText: String? = contact.lastMessagePlainText
        private var lastMessageType: MessageType = contact.lastMessageType
        private var lastMessageIsIncoming: Boolean = contact.lastMessageIsIncoming
        private var lastMessageIsUnread: Boolean = contact.lastMessageIsUnread
        private val lastReaction: MessageReaction? = contact.lastReaction
        private val profileId: Int = contact.profileId
        private val profileIsDeleted: Boolean = contact.profileIsDeleted
        private val profileSquarePhotoUrl: String? = contact.profileSquarePhotoUrl
        private val profileHasVerifiedPhoto: Boolean = contact.profileHasVerifiedPhoto
        private val profileIsVip: Boolean = contact.profileIsVip
        private var profileIsOnline: Boolean = contact.profileIsOnline
        private val profileIsInFavorite: Boolean = contact.profileIsInFavorite
        private val profileAge: Int = contact.profileAge
        private val profileLastVisit: String? = contact.profileLastVisit
        private var profileGender: Gender = contact.profileGender
        private var profileIsInIgnored: Boolean = contact.profileIsInIgnored
        private val profileName: String? = contact.profileName
        private val profileIsMyContact: Boolean = contact.profileIsMyContact
        /**
         * A separate flag from profileIsInIgnored; each has its own setter, and changing one
         * leaves the other untouched in the snapshot.
         */
        private var anketaIgnored: Boolean = contact.isAnketaIgnored
        private val folderId: Int = contact.folderId
        private var chatBlocked: Boolean = contact.isChatBlocked
        private var chatBlockedReason: String? = contact.chatBlockedReason
        private var chatBlockedKey: BlockType? = contact.chatBlockedKey
        private var stopChat: Boolean = contact.isStopChat
        private val bot: Boolean = contact.isBot
        private var urlFormat: String? = contact.urlFormat
        private val privatePhotoEnabled: Boolean = contact.isPrivatePhotoEnabled
        private val privateStreamEnabled: Boolean = contact.isPrivateStreamEnabled
        private var spaceTimeLocation: String? = contact.spaceTimeLocation
        private var stopChatNotice: INotice? = contact.stopChatNotice
        private var privatePhotoDisablingReason: INotice? = contact.privatePhotoDisablingReason

        /**
         * Java-style accessors that return the field's current value, so reads after a setter call
         * see the new value before any snapshot is built.
         */
        fun getAutoDeleteDate(): String? = autoDeleteDate

        fun getChatBlockedKey(): BlockType? = chatBlockedKey

        fun getChatBlockedReason(): String? = chatBlockedReason

        fun getContactType(): Type = contactType

        fun getFolderId(): Int = folderId

        fun getInitiatedByOwner(): Boolean = initiatedByOwner

        fun getLastMessageId(): Int = lastMessageId

        fun getLastMessageIsIncoming(): Boolean = lastMessageIsIncoming

        fun getLastMessageIsUnread(): Boolean = lastMessageIsUnread

        fun getLastMessagePlainText(): String? = lastMessagePlainText

        fun getLastMessageText(): String? = lastMessageText

        fun getLastMessageType(): MessageType = lastMessageType

        fun getLastReaction(): MessageReaction? = lastReaction

        fun getMessagesCount(): Int = messagesCount

        fun getPrivatePhotoDisablingReason(): INotice? = privatePhotoDisablingReason

        fun getProfileAge(): Int = profileAge

        fun getProfileGender(): Gender = profileGender

        fun getProfileHasVerifiedPhoto(): Boolean = profileHasVerifiedPhoto

        fun getProfileId(): Int = profileId

        fun getProfileIsDeleted(): Boolean = profileIsDeleted

        fun getProfileIsInFavorite(): Boolean = profileIsInFavorite

        fun getProfileIsInIgnored(): Boolean = profileIsInIgnored

        fun getProfileIsMyContact(): Boolean = profileIsMyContact

        fun isAnketaIgnored(): Boolean = anketaIgnored

        fun isBot(): Boolean = bot

        fun isChatBlocked(): Boolean = chatBlocked

        fun isMutedByMe(): Boolean = mutedByMe

        fun isPrivatePhotoEnabled(): Boolean = privatePhotoEnabled

        fun isPrivateStreamEnabled(): Boolean = privateStreamEnabled

        fun isProfileOnline(): Boolean = profileIsOnline

        fun isProfileVip(): Boolean = profileIsVip

        fun isStopChat(): Boolean = stopChat

        fun getProfileLastVisit(): String? = profileLastVisit

        fun getProfileName(): String? = profileName

        fun getProfileSquarePhotoUrl(): String? = profileSquarePhotoUrl

        fun getSpaceTimeLocation(): String? = spaceTimeLocation

        fun getStopChatNotice(): INotice? = stopChatNotice

        fun getTimestamp(): Long = timestamp

        fun getUnreadCount(): Int = unreadCount

        fun getUrlFormat(): String? = urlFormat

        /**
         * Each setter overwrites one field with no validation or side effect; the change reaches a
         * Contact only when toContact is called afterwards.
         */
        fun setAnketaIgnored(anketaIgnored: Boolean) {
            this.anketaIgnored = anketaIgnored
        }

        fun setAutoDeleteDate(autoDeleteDate: String?) {
            this.autoDeleteDate = autoDeleteDate
        }

        /**
         * Does not touch chatBlockedKey or chatBlockedReason; a caller unblocking a chat must
         * clear those with their own setters if the snapshot should not keep them.
         */
        fun setChatBlocked(chatBlocked: Boolean) {
            this.chatBlocked = chatBlocked
        }

        fun setChatBlockedKey(chatBlockedKey: BlockType?) {
            this.chatBlockedKey = chatBlockedKey
        }

        fun setChatBlockedReason(chatBlockedReason: String?) {
            this.chatBlockedReason = chatBlockedReason
        }

        fun setInitiatedByOwner(initiatedByOwner: Boolean) {
            this.initiatedByOwner = initiatedByOwner
        }

        fun setLastMessageIsUnread(lastMessageIsUnread: Boolean) {
            this.lastMessageIsUnread = lastMessageIsUnread
        }

        fun setLastMessageType(lastMessageType: MessageType) {
            this.lastMessageType = lastMessageType
        }

        fun setPrivatePhotoDisablingReason(privatePhotoDisablingReason: INotice?) {
            this.privatePhotoDisablingReason = privatePhotoDisablingReason
        }

        fun setProfileGender(profileGender: Gender) {
            this.profileGender = profileGender
        }

        fun setProfileIsInIgnored(profileIsInIgnored: Boolean) {
            this.profileIsInIgnored = profileIsInIgnored
        }

        fun setProfileIsOnline(profileIsOnline: Boolean) {
            this.profileIsOnline = profileIsOnline
        }

        fun setSpaceTimeLocation(spaceTimeLocation: String?) {
            this.spaceTimeLocation = spaceTimeLocation
        }

        /**
         * Independent of stopChatNotice, which keeps its value unless setStopChatNotice is also
         * called.
         */
        fun setStopChat(stopChat: Boolean) {
            this.stopChat = stopChat
        }

        fun setStopChatNotice(stopChatNotice: INotice?) {
            this.stopChatNotice = stopChatNotice
        }

        /**
         * Accepts any Int, including zero or negative values, and leaves lastMessageIsUnread as it
         * was; setUnreadCount(0) on a holder whose flag is true yields a snapshot with unreadCount
         * 0 and lastMessageIsUnread still true.
         */
        fun setUnreadCount(unreadCount: Int) {
            this.unreadCount = unreadCount
        }

        fun setUrlFormat(urlFormat: String?) {
            this.urlFormat = urlFormat
        }

        /**
         * Every call returns a new object whose vals are initialized from the holder's fields at
         * construction time rather than read through getters. So snapshots are frozen: after
         * setUnreadCount(3), first = toContact(), then setUnreadCount(0), second = toContact(),
         * first.unreadCount stays 3 and second.unreadCount is 0.
         */
        fun toContact(): Contact {
            return object : Contact {
                /**
                 * Qualified access through this@MutableContact is needed on the other lines
                 * because the anonymous object declares properties with the same names, which
                 * would otherwise shadow the holder's fields.
                 */
                override val id: Int = contactId
                override val contactName: String = this@MutableContact.contactName
                override val messagesCount: Int = this@MutableContact.messagesCount
                override val unreadCount: Int = this@MutableContact.unreadCount
                override val timestamp: Long = this@MutableContact.timestamp
                override val contactType: Type = this@MutableContact.contactType
                override val autoDeleteDate: String? = this@MutableContact.autoDeleteDate
                override val initiatedByOwner: Boolean = this@MutableContact.initiatedByOwner
                /**
                 * Property names differ between the interface and the holder here and for
                 * isAnketaIgnored, isChatBlocked, isStopChat, isBot and the private photo and
                 * stream flags, so each must be mapped by hand.
                 */
                override val isMutedByMe: Boolean = this@MutableContact.mutedByMe
                override val lastMessageId: Int = this@MutableContact.lastMessageId
                override val lastMessageText: String? = this@MutableContact.lastMessageText
                override val lastMessagePlainText: String? = this@MutableContact.lastMessagePlainText
                override val lastMessageType: MessageType = this@MutableContact.lastMessageType
                override val lastMessageIsIncoming: Boolean = this@MutableContact.lastMessageIsIncoming
                override val lastMessageIsUnread: Boolean = this@MutableContact.lastMessageIsUnread
                override val lastReaction: MessageReaction? = this@MutableContact.lastReaction
                override val profileId: Int = this@MutableContact.profileId
                override val profileIsDeleted: Boolean = this@MutableContact.profileIsDeleted
                override val profileSquarePhotoUrl: String? = this@MutableContact.profileSquarePhotoUrl
                override val profileHasVerifiedPhoto: Boolean = this@MutableContact.profileHasVerifiedPhoto
                override val profileIsVip: Boolean = this@MutableContact.profileIsVip
                override val profileIsOnline: Boolean = this@MutableContact.profileIsOnline
                override val profileIsInFavorite: Boolean = this@MutableContact.profileIsInFavorite
                override val profileAge: Int = this@MutableContact.profileAge
                override val profileLastVisit: String? = this@MutableContact.profileLastVisit
                override val profileGender: Gender = this@MutableContact.profileGender
                override val profileIsInIgnored: Boolean = this@MutableContact.profileIsInIgnored
                override val profileName: String? = this@MutableContact.profileName
                override val profileIsMyContact: Boolean = this@MutableContact.profileIsMyContact
                /**
                 * Comes from the anketaIgnored field changed by setAnketaIgnored, not from
                 * profileIsInIgnored on the line above.
                 */
                override val isAnketaIgnored: Boolean = this@MutableContact.anketaIgnored
                override val folderId: Int = this@MutableContact.folderId
                override val isChatBlocked: Boolean = this@MutableContact.chatBlocked
                override val chatBlockedReason: String? = this@MutableContact.chatBlockedReason
                override val chatBlockedKey: BlockType? = this@MutableContact.chatBlockedKey
                override val isStopChat: Boolean = this@MutableContact.stopChat
                override val isBot: Boolean = this@MutableContact.bot
                override val urlFormat: String? = this@MutableContact.urlFormat
                override val isPrivatePhotoEnabled: Boolean = this@MutableContact.privatePhotoEnabled
                override val isPrivateStreamEnabled: Boolean = this@MutableContact.privateStreamEnabled
                override val spaceTimeLocation: String? = this@MutableContact.spaceTimeLocation
                override val stopChatNotice: INotice? = this@MutableContact.stopChatNotice
                /**
                 * Reference values such as INotice and MessageReaction are assigned, not cloned, so
                 * the snapshot and this holder point at the same instances.
                 */
                override val privatePhotoDisablingReason: INotice? = this@MutableContact.privatePhotoDisablingReason
            }
        }
    }

    /**
     * The set of values for contactType; MutableContact copies the type but offers no setter, so a
     * snapshot always keeps the source's type.
     */
    enum class Type {
        ANKETA,
        WEB_APP,
        EMAIL,
        SUPPORT
    }
}
