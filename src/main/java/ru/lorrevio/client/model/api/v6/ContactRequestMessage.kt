/*
 * Parses a message attached to a contact request and adapts it to IContactRequestMessage. The raw
 * fields stay private and are converted on every read: the type DTO is mapped to the domain
 * MessageType, the creation time is scaled from seconds to milliseconds, and the options object
 * gets an image URL format chosen from the gift URL formats. Nothing is cached, so each property
 * read repeats its conversion.
 */
package ru.lorrevio.client.model.api.v6

import com.google.gson.annotations.SerializedName
import ru.lorrevio.client.core_module.entities.chat.MessageType
import ru.lorrevio.client.model.UrlFormats
import ru.lorrevio.client.model.api.IContactRequestMessage
import ru.lorrevio.client.model.api.v5.chat.MessageOptions
import ru.lorrevio.client.model.api.v5.chat.MessageTypeDto
import ru.lorrevio.client.util.MambaUtils

class ContactRequestMessage(
    @SerializedName("type")
    private val messageType: MessageTypeDto?,
    @SerializedName("message")
    override val text: String,
    @SerializedName("created")
    private val createdAtSeconds: Long,
    @SerializedName("options")
    private val messageOptions: MessageOptions?,
    @SerializedName("giftUrlFormats")
    private val urlFormats: List<UrlFormats>?
) : IContactRequestMessage {

    /**
     * Translates the wire type one to one by name, with these exceptions: PHOTO_COMMENT becomes
     * UNKNOWN, and a null type or any DTO value not listed here falls into else and becomes TEXT.
     * So a missing type reads as TEXT, while an explicit UNKNOWN stays UNKNOWN.
     */
    private fun mapType(): MessageType {
        return when (messageType) {
            MessageTypeDto.WINK -> MessageType.WINK
            MessageTypeDto.STOP -> MessageType.STOP
            MessageTypeDto.GIFT -> MessageType.GIFT
            MessageTypeDto.STICKER -> MessageType.STICKER
            MessageTypeDto.LOCATION -> MessageType.LOCATION
            MessageTypeDto.PHOTO_COMMENT -> MessageType.UNKNOWN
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
            MessageTypeDto.ANSWER -> MessageType.ANSWER
            MessageTypeDto.SMSKI -> MessageType.SMSKI
            MessageTypeDto.UNKNOWN -> MessageType.UNKNOWN
            MessageTypeDto.QUESTION_LIKE -> MessageType.QUESTION_LIKE
            MessageTypeDto.VIP_END_PRESENT -> MessageType.VIP_END_PRESENT
            MessageTypeDto.MUTUAL_ELECTION_LIKE -> MessageType.MUTUAL_ELECTION_LIKE
            MessageTypeDto.PROFILE_LINK -> MessageType.PROFILE_LINK
            MessageTypeDto.REGISTRATION_GREETING -> MessageType.REGISTRATION_GREETING
            MessageTypeDto.RATE_SUPPORT -> MessageType.RATE_SUPPORT
            MessageTypeDto.ASK_TO_FILL_INTERESTS -> MessageType.ASK_TO_FILL_INTERESTS
            MessageTypeDto.REMOVED -> MessageType.REMOVED
            MessageTypeDto.MISSED_CALL -> MessageType.MISSED_CALL
            MessageTypeDto.INFORMATION_ABOUT_CALL -> MessageType.INFORMATION_ABOUT_CALL
            MessageTypeDto.SHARED_CONTACT -> MessageType.SHARED_CONTACT
            else -> MessageType.TEXT
        }
    }

    override val type: MessageType
        get() = mapType()

    /**
     * The server sends seconds, and multiplying by 1000 gives milliseconds in a Long, so
     * 1_700_000_000 becomes 1_700_000_000_000.
     */
    override val createdAt: Long
        get() = createdAtSeconds * 1000

    override val options: MessageOptions?
        get() {
            // apply changes the same messageOptions instance and returns it, so every read sets
            // its image URL format again. With no options the result is null. With no gift formats
            // the options come back untouched. If selectBestPattern returns null, the format is
            // set to an empty string.
            return messageOptions?.apply {
                urlFormats?.let {
                    setImageUrlFormat(MambaUtils.selectBestPattern(it) ?: "")
                }
            }
        }
}
