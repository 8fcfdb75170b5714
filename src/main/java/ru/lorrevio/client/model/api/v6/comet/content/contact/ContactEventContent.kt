/*
 * Typed detail payloads for contact events, one subclass for each ContactCometEventType constant;
 * the sealed parent has no fields or type tag, so each subclass maps only its own snake_case keys.
 */
package ru.lorrevio.client.model.api.v6.comet.content.contact

import com.google.gson.annotations.SerializedName

import ru.lorrevio.client.model.api.v5.chat.MessageTypeDto

sealed class ContactEventContent {
    /**
     * agreed_time is kept as a string and is not parsed as a date here.
     */
    data class AgreedFromRequest(

        @SerializedName("agreed_time")
        val agreedTime: String

    ) : ContactEventContent()

    data class FavoriteChanged(

        @SerializedName("is_favorite")
        val isFavorite: Boolean

    ) : ContactEventContent()

    data class IsMuteChanged(

        @SerializedName("is_muted")
        val isMuted: Boolean

    ) : ContactEventContent()

    /**
     * unread_count is a Long here but an Int in NewMessage, so the same key parses to different
     * types depending on the subclass.
     */
    data class MessageDeleted(

        @SerializedName("remove_date")
        val removeDate: String,

        @SerializedName("unread_count")
        val unreadCount: Long

    ) : ContactEventContent()

    /**
     * The "message" key is stored as messageText, and "type" is decoded into MessageTypeDto.
     */
    data class NewMessage(

        @SerializedName("message")
        val messageText: String,

        @SerializedName("type")
        val messageType: MessageTypeDto,

        @SerializedName("unread_count")
        val unreadCount: Int,

        @SerializedName("created")
        val created: String

    ) : ContactEventContent()

    data class UnreadChanged(

        @SerializedName("is_unread")
        val isUnread: Boolean

    ) : ContactEventContent()
}
