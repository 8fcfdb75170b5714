/*
 * Each eventName string is mapped to a constant through @SerializedName; the Kotlin constant names
 * play no part in parsing.
 */
package ru.lorrevio.client.model.api.v6.comet.content.contact

import com.google.gson.annotations.SerializedName

/**
 * Each of the six constants has a ContactEventContent subclass with the matching name.
 */
enum class ContactCometEventType {
    @SerializedName("unreadChanged")
    UNREAD_CHANGED,

    @SerializedName("favoriteChanged")
    FAVORITE_CHANGED,

    @SerializedName("isMuteChanged")
    IS_MUTE_CHANGED,

    @SerializedName("messageDeleted")
    MESSAGE_DELETED,

    @SerializedName("newMessage")
    NEW_MESSAGE,

    @SerializedName("agreedFromRequest")
    AGREED_FROM_REQUEST
}
