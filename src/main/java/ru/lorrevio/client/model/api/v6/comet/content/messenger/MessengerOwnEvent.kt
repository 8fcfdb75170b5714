/*
 * Holds a messenger channel payload of a message count and an optional contact, filled by Gson
 * from the annotated JSON keys.
 */
package ru.lorrevio.client.model.api.v6.comet.content.messenger

import com.google.gson.annotations.SerializedName
import ru.lorrevio.client.model.api.IMessageOwnEvent
import ru.lorrevio.client.model.api.IMessengerContent
import ru.lorrevio.client.model.api.v5.Contact
import ru.lorrevio.client.model.api.v6.comet.content.ChannelContent

/**
 * As a data class, its equality and toString cover both fields.
 */
data class MessengerOwnEvent(
    @SerializedName("messages_count")
    override val messagesCount: Int,
    @SerializedName("contact")
    override val contact: Contact?,
) : ChannelContent(), IMessageOwnEvent, IMessengerContent
