/*
 * Adapts a support-chat message decoded by Gson into the shared Message interface. JSON keys fill
 * the constructor properties, and the other interface members are derived on each read: the
 * timestamp is scaled to milliseconds, the status comes from direction and unread flag, the DTO
 * type is translated to a domain MessageType, and photos are wrapped in a
 * SupportMessageAttachment. Every capability flag is false and every reply field is empty.
 */
package ru.lorrevio.client.model.api.v6.chat

import com.google.gson.annotations.SerializedName
import ru.lorrevio.client.core_module.entities.chat.Message
import ru.lorrevio.client.core_module.entities.chat.MessageAttachment
import ru.lorrevio.client.core_module.entities.chat.MessageReaction
import ru.lorrevio.client.core_module.entities.chat.MessageType
import ru.lorrevio.client.core_module.entities.chat.ShortMessage
import ru.lorrevio.client.model.api.v5.chat.MessageTypeDto

/**
 * The JSON key "isNew" feeds isUnread and "type" feeds stringType; the nullable stringType and
 * attachedPhotos get defaults below when their keys are absent.
 */
class SupportMessage(
    @SerializedName("id")
    override val id: Long,
    @SerializedName("uuid")
    override val uuid: String,
    @SerializedName("createdTs")
    val createdTs: Long,
    @SerializedName("isIncoming")
    override val isIncoming: Boolean,
    @SerializedName("isNew")
    override val isUnread: Boolean,
    @SerializedName("message")
    override val message: String?,
    @SerializedName("folderId")
    override val folderId: Long,
    @SerializedName("type")
    val stringType: MessageTypeDto?,
    @SerializedName("photos")
    val attachedPhotos: List<SupportMessageAttachPhoto>?,
) : Message {

    /**
     * All four capability flags are constant false, whatever the payload holds.
     */
    override val couldBeRemoved: Boolean
        get() = false
    override val couldBeRemovedByRecipient: Boolean
        get() = false
    override val couldBeReacted: Boolean
        get() = false
    override val couldBeReplied: Boolean
        get() = false
    /**
     * The only mutable member; it starts at 0 and nothing in this class changes it.
     */
    override var recipientId = 0L
    override val repliedMessage: ShortMessage?
        get() = null
    override val repliedPhotoId: Long?
        get() = null
    override val tempId: Long
        get() = 0
    /**
     * Contact and sender return the same fixed value 4 for every instance, independent of the
     * payload.
     */
    override val contactId: Long
        get() = 4L
    override val senderId: Long
        get() = 4L

    override val readableMessage = message ?: ""
    override val reactions: List<MessageReaction> = listOf()


    /**
     * A new wrapper is built on every read, so two reads give different objects; a missing photos
     * key yields an attachment with an empty list.
     */
    override val attachment: MessageAttachment
        get() = SupportMessageAttachment(attachedPhotos ?: listOf())

    /**
     * The payload timestamp is in seconds; multiplying by 1000 gives milliseconds, e.g. createdTs
     * 1500 becomes 1500000.
     */
    override val timeCreated: Long
        get() = createdTs * 1000L

    /**
     * Only an outgoing message still flagged new is SENT: isIncoming=false with isUnread=true
     * gives SENT, while an outgoing read message or any incoming one gives DELIVERED.
     */
    override val status: Message.Status
        get() = if (!isIncoming && isUnread)
            Message.Status.SENT
        else
            Message.Status.DELIVERED

    override val isEdited: Boolean
        get() = false

    /**
     * The when has no else branch, so adding a MessageTypeDto constant stops compilation until it
     * is mapped here; a missing type defaults to TEXT.
     */
    override val type: MessageType
        get() = when (stringType) {
            null -> MessageType.TEXT
            MessageTypeDto.TEXT -> MessageType.TEXT
            MessageTypeDto.WINK -> MessageType.WINK
            MessageTypeDto.STOP -> MessageType.STOP
            MessageTypeDto.GIFT -> MessageType.GIFT
            MessageTypeDto.STICKER -> MessageType.STICKER
            MessageTypeDto.LOCATION -> MessageType.LOCATION
            MessageTypeDto.ATTACHED_PHOTO -> MessageType.ATTACHED_PHOTO
            MessageTypeDto.VERIFICATION_PHOTO -> MessageType.VERIFICATION_PHOTO
            MessageTypeDto.INCOGNITO_REQUEST -> MessageType.INCOGNITO_REQUEST
            MessageTypeDto.INCOGNITO_RESPONSE -> MessageType.INCOGNITO_RESPONSE
            MessageTypeDto.VIP_PRESENT -> MessageType.VIP_PRESENT
            MessageTypeDto.VIP_PROLONG -> MessageType.VIP_PROLONG
            MessageTypeDto.TOP_PRESENT -> MessageType.TOP_PRESENT
            MessageTypeDto.ICEBREAK -> MessageType.ICEBREAK
            MessageTypeDto.PHOTO_RATE -> MessageType.PHOTO_RATE
            MessageTypeDto.VOICE_CHAT -> MessageType.VOICE_CHAT
            MessageTypeDto.PLACECARD_INVITE -> MessageType.PLACECARD_INVITE
            MessageTypeDto.APPLICATION_MESSAGE -> MessageType.APPLICATION_MESSAGE
            MessageTypeDto.SYSTEM -> MessageType.SYSTEM
            MessageTypeDto.SUPPORT -> MessageType.SUPPORT
            MessageTypeDto.MUTUAL_LIKE -> MessageType.MUTUAL_LIKE
            MessageTypeDto.REMOVED -> MessageType.REMOVED
            // Both removal kinds collapse into the single REMOVED domain type.
            MessageTypeDto.REMOVED_FOR_RECIPIENT -> MessageType.REMOVED
            MessageTypeDto.ANSWER -> MessageType.ANSWER
            MessageTypeDto.SMSKI -> MessageType.SMSKI
            MessageTypeDto.QUESTION_LIKE -> MessageType.QUESTION_LIKE
            MessageTypeDto.VIP_END_PRESENT -> MessageType.VIP_END_PRESENT
            MessageTypeDto.MUTUAL_ELECTION_LIKE -> MessageType.MUTUAL_ELECTION_LIKE
            MessageTypeDto.PROFILE_LINK -> MessageType.PROFILE_LINK
            MessageTypeDto.REGISTRATION_GREETING -> MessageType.REGISTRATION_GREETING
            MessageTypeDto.RATE_SUPPORT -> MessageType.RATE_SUPPORT
            MessageTypeDto.ASK_TO_FILL_INTERESTS -> MessageType.ASK_TO_FILL_INTERESTS
            MessageTypeDto.MISSED_CALL -> MessageType.MISSED_CALL
            MessageTypeDto.INFORMATION_ABOUT_CALL -> MessageType.INFORMATION_ABOUT_CALL
            MessageTypeDto.SUPER_LIKE -> MessageType.SUPER_LIKE
            MessageTypeDto.SHARED_CONTACT -> MessageType.SHARED_CONTACT
            // PHOTO_COMMENT has no domain counterpart and is reported as UNKNOWN.
            MessageTypeDto.PHOTO_COMMENT -> MessageType.UNKNOWN
            MessageTypeDto.UNKNOWN -> MessageType.UNKNOWN
        }
}
