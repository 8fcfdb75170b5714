/*
 * Wraps a single contact-request count taken from a messenger channel payload.
 */
package ru.lorrevio.client.model.api.v6.comet.content.messenger

import com.google.gson.annotations.SerializedName
import ru.lorrevio.client.model.api.IContactRequestsCount
import ru.lorrevio.client.model.api.IMessengerContent
import ru.lorrevio.client.model.api.v6.comet.content.ChannelContent

/**
 * The count is read from the JSON key "cont", not from "newCount".
 */
class MessengerRequestCount(
    @SerializedName("cont")
    override val newCount: Int
) : ChannelContent(), IContactRequestsCount, IMessengerContent
