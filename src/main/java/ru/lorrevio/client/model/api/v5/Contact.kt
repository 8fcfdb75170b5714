/*
 * Maps one contact record from a Gson-parsed API response onto the core Contact interface. Nested
 * JSON objects stay as they were parsed: the profile and lastMessage objects, the numeric type
 * code and the API block key. Getters derive the interface values from them, using fixed defaults
 * when the nested object is null. Nothing is cached, so every getter recomputes its value from the
 * constructor fields on each read.
 */
package ru.lorrevio.client.model.api.v5

import com.google.gson.annotations.SerializedName
import ru.lorrevio.client.core_module.entities.Contact.Type
import ru.lorrevio.client.core_module.entities.chat.BlockType
import ru.lorrevio.client.core_module.entities.chat.MessageType
import ru.lorrevio.client.model.Gender
import ru.lorrevio.client.model.api.ChatBlockType
import ru.lorrevio.client.model.api.v5.chat.Message
import ru.lorrevio.client.model.api.v5.chat.MessageReactionData
import ru.lorrevio.client.v2.network.api.data.notice.ApiNotice

/**
 *  Model class describing a chat contact as deserialized from the API response.
 */
data class Contact(
    @SerializedName("contactId")
    private var contactId: Long,
    @SerializedName("contactTypeId")
    private val contactTypeId: Int,
    @SerializedName("contactName")
    override val contactName: String,
    @SerializedName("anketa")
    val profile: Profile?,
    @SerializedName("canStopChat")
    val canStopChat: Boolean,
    @SerializedName("stopChat")
    override val isStopChat: Boolean,
    @SerializedName("isChatBlocked")
    override val isChatBlocked: Boolean,
    @SerializedName("isMsgBlocked")
    val isMsgBlocked: Boolean,
    @SerializedName("chatBlockedKey")
    private val _chatBlockedKey: ChatBlockType?,
    @SerializedName("chatBlockedReason")
    override val chatBlockedReason: String?,
    @SerializedName("folderId")
    override val folderId: Int,
    @SerializedName("totalMessages")
    override val messagesCount: Int,
    @SerializedName("unread")
    override val unreadCount: Int,
    @SerializedName("iconName")
    val iconName: String?,
    @SerializedName("lastMessageTimestamp")
    override val timestamp: Long,
    @SerializedName("lastMessage")
    val lastMessage: Message?,
    @SerializedName("lastReaction")
    override val lastReaction: MessageReactionData?,
    @SerializedName("isPrivatePhotoEnabled")
    override val isPrivatePhotoEnabled: Boolean,
    @SerializedName("isPrivateStreamEnabled")
    override val isPrivateStreamEnabled: Boolean,
    @SerializedName("stopChatNotice")
    override val stopChatNotice: ApiNotice?,
    @SerializedName("privatePhotoDisablingReason")
    override val privatePhotoDisablingReason: ApiNotice?,
    @SerializedName("autoDeleteDate")
    override val autoDeleteDate: String?,
    @SerializedName("initiatedByOwner")
    override val initiatedByOwner: Boolean,
    @SerializedName("isMutedByMe")
    override val isMutedByMe: Boolean,
    @SerializedName("hideInput")
    val hideInput: Boolean,
    @SerializedName("incognitoCanView")
    val incognitoCanView: Boolean
) : ru.lorrevio.client.core_module.entities.Contact {
    // toInt keeps only the low 32 bits of the Long id, so a contactId of 4294967297 reads as 1.
    override val id: Int
        get() = contactId.toInt()

    // Translates the numeric type code on every read, so 1, 2, 3 and 6 map to their types. Any
    // other code, such as 4, 5 or 0, falls back to ANKETA, the same result as 1.
    override val contactType: Type
        get() = when (contactTypeId) {
            1 -> Type.ANKETA
            2 -> Type.WEB_APP
            3 -> Type.EMAIL
            6 -> Type.SUPPORT
            else -> Type.ANKETA
        }
    // A missing profile yields 0 rather than null, and the Long profile id is narrowed to Int the
    // same way as id.
    override val profileId: Int
        get() = (profile?.id ?: 0L).toInt()

    override val profileGender: Gender
        get() = profile?.gender ?: Gender.UNKNOWN

    override val profileSquarePhotoUrl: String
        get() = profile?.squarePhotoUrl ?: ""

    // Comparing with true turns a null profile into false, and the other Boolean profile getters
    // below use the same pattern.
    override val profileIsVip: Boolean
        get() = profile?.isVip == true

    val profileIsIncognito: Boolean
        get() = profile?.isIncognitoIsOn == true

    override val profileHasVerifiedPhoto: Boolean
        get() = profile?.isPhotosVerified == true

    override val profileIsMyContact: Boolean
        get() = profile?.isMyContact == true

    override val profileIsOnline: Boolean
        get() = profile?.isOnline == true

    // Unlike the String getters that fall back to an empty string, this stays null when there is
    // no profile.
    override val profileLastVisit: String?
        get() = profile?.lastVisit

    val distanceText: String?
        get() = profile?.distanceText

    override val profileIsInFavorite: Boolean
        get() = profile?.isInFavorite == true

    override val profileIsInIgnored: Boolean
        get() = profile?.isInIgnored == true

    override val isAnketaIgnored: Boolean
        get() = profile?.isAnketaIgnored == true

    override val profileIsDeleted: Boolean
        get() = profile?.isDeleted == true

    override val spaceTimeLocation: String?
        get() = profile?.spaceTimeLocation

    override val isBot: Boolean
        get() = profile?.isBot == true

    val city: String
        get() = profile?.city ?: ""

    // A null lastMessage reports TEXT, so this value alone cannot tell a missing last message from
    // a text one.
    override val lastMessageType: MessageType
        get() = lastMessage?.type ?: MessageType.TEXT

    override val lastMessageIsIncoming: Boolean
        get() = lastMessage?.isIncoming == true

    override val lastMessageIsUnread: Boolean
        get() = lastMessage?.isUnread == true

    // Yields 0 when there is no last message, after narrowing the message id to Int.
    override val lastMessageId: Int
        get() = lastMessage?.id?.toInt() ?: 0
    override val profileName: String
        get() = profile?.name ?: ""
    override val profileAge: Int
        get() = profile?.age ?: 0
    // Falls back to an empty string, while lastMessagePlainText below stays null when there is no
    // message.
    override val lastMessageText: String
        get() = lastMessage?.message ?: ""

    override val lastMessagePlainText: String?
        get() = lastMessage?.messagePlainText

    // Always an empty string for this model, whatever the parsed data holds.
    override val urlFormat: String
        get() = ""

    // String values for contact filter and outgoing-message options; nothing inside this class
    // reads them.
    companion object {
        const val FILTER_ALL = "all"
        const val FILTER_ONLINE = "online"
        const val OUTGOING_ANY = "any"
        const val OUTGOING_POSITIVE = "positive"
        const val OUTGOING_ZERO = "zero"

        /**
         * Resolves to the simple class name, "Contact".
         */
        val TAG: String = Contact::class.java.simpleName
    }

    // Converts the API block key to the core BlockType of the same name, recomputed on each read.
    // A null key stays null, meaning no block key was given. Any ChatBlockType constant not listed
    // here falls into the else branch and becomes UNKNOWN, so a new API value needs its own branch
    // to keep its meaning.
    override val chatBlockedKey: BlockType?
        get() = when (_chatBlockedKey) {
            ChatBlockType.NOT_IN_FILTER -> BlockType.NOT_IN_FILTER
            ChatBlockType.AGE -> BlockType.AGE
            ChatBlockType.LIKED_ONLY_FILTER -> BlockType.LIKED_ONLY_FILTER
            ChatBlockType.VIP -> BlockType.VIP
            ChatBlockType.REAL_USER -> BlockType.REAL_USER
            ChatBlockType.UNREAD_MESSAGES_LIMIT -> BlockType.UNREAD_MESSAGES_LIMIT
            ChatBlockType.GEO_REAL_USER -> BlockType.GEO_REAL_USER
            ChatBlockType.GEO_VIP -> BlockType.GEO_VIP
            ChatBlockType.NEW_CONTACT -> BlockType.NEW_CONTACT
            ChatBlockType.PHOTO_OR_VIP -> BlockType.PHOTO_OR_VIP
            ChatBlockType.VIP_FOR_INDIAN -> BlockType.VIP_FOR_INDIAN
            ChatBlockType.REVERSE_DELETED -> BlockType.REVERSE_DELETED
            ChatBlockType.RESTRICTED_LIMIT_NEW -> BlockType.RESTRICTED_LIMIT_NEW
            ChatBlockType.RESTRICTED_LIMIT_DENIED -> BlockType.RESTRICTED_LIMIT_DENIED
            ChatBlockType.RESTRICTED_LIMIT -> BlockType.RESTRICTED_LIMIT
            ChatBlockType.RESTRICTED_FINAL -> BlockType.RESTRICTED_FINAL
            ChatBlockType.UNAPPROVED_NAME -> BlockType.UNAPPROVED_NAME
            ChatBlockType.OTHER_COUNTRIES -> BlockType.OTHER_COUNTRIES
            ChatBlockType.TICKET_OPENING_REQUIRED -> BlockType.TICKET_OPENING_REQUIRED
            ChatBlockType.TICKET_RATE_REQUIRED -> BlockType.TICKET_RATE_REQUIRED
            ChatBlockType.UNIVERSAL_STOP_CHAT -> BlockType.UNIVERSAL_STOP_CHAT
            ChatBlockType.PHOTO_VERIFICATION_REQUIRED -> BlockType.PHOTO_VERIFICATION_REQUIRED
            ChatBlockType.YOU_ARE_IGNORED -> BlockType.YOU_ARE_IGNORED
            // Kept apart from UNKNOWN so callers can tell an absent key from one that has no core
            // equivalent.
            null -> null
            else -> BlockType.UNKNOWN
        }
}
