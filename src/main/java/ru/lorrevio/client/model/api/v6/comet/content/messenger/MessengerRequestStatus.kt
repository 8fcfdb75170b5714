/*
 * Carries a messenger channel payload that pairs a user id with a contact request status, both
 * read by Gson.
 */
package ru.lorrevio.client.model.api.v6.comet.content.messenger

import com.google.gson.annotations.SerializedName
import ru.lorrevio.client.model.api.IContactRequestStatus
import ru.lorrevio.client.model.api.IMessengerContent
import ru.lorrevio.client.model.api.v5.chat.ContactRequestStatus
import ru.lorrevio.client.model.api.v6.comet.content.ChannelContent

/**
 * The user id exposed as initiatorUserId comes from the JSON key "contactAnketaId".
 */
class MessengerRequestStatus(
    @SerializedName("contactAnketaId")
    override val initiatorUserId: Long,
    @SerializedName("status")
    override val status: ContactRequestStatus
) : ChannelContent(), IContactRequestStatus, IMessengerContent
