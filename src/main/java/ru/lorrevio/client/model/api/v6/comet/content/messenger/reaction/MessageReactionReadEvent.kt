/*
 * Records that a user's reaction on a message was read, keyed by message uuid, user id and
 * reaction id, plus the read time.
 */
package ru.lorrevio.client.model.api.v6.comet.content.messenger.reaction

import com.google.gson.annotations.SerializedName
import ru.lorrevio.client.model.api.IMessengerContent
import ru.lorrevio.client.model.api.IReactionReadEvent
import ru.lorrevio.client.model.api.v6.comet.content.ChannelContent

/**
 * Gson maps the JSON key "id" onto reactionId.
 */
class MessageReactionReadEvent(
    @SerializedName("messageUuid")
    override val messageUuid: String,
    @SerializedName("userId")
    override val userId: Long,
    @SerializedName("id")
    override val reactionId: Int,
    @SerializedName("readAt")
    override val readAt: Long
) : ChannelContent(), IMessengerContent, IReactionReadEvent
