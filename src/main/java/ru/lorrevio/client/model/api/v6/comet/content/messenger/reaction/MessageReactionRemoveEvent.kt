/*
 * Records the removal of a user's reaction from a message, identified by message uuid, user id and
 * reaction id, with the removal time.
 */
package ru.lorrevio.client.model.api.v6.comet.content.messenger.reaction

import com.google.gson.annotations.SerializedName
import ru.lorrevio.client.model.api.IMessengerContent
import ru.lorrevio.client.model.api.IReactionRemoveEvent
import ru.lorrevio.client.model.api.v6.comet.content.ChannelContent

/**
 * As in the other reaction events, the reaction id is read from the JSON key "id".
 */
class MessageReactionRemoveEvent(
    @SerializedName("messageUuid")
    override val messageUuid: String,
    @SerializedName("userId")
    override val userId: Long,
    @SerializedName("id")
    override val reactionId: Int,
    @SerializedName("removedAt")
    override val removedAt: Long
) : ChannelContent(), IMessengerContent, IReactionRemoveEvent
