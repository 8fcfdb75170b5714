/*
 * Describes a reaction added to a message in a messenger channel: the message uuid, the reacting
 * user, the reaction's id, type and value, and its creation time.
 */
package ru.lorrevio.client.model.api.v6.comet.content.messenger.reaction

import com.google.gson.annotations.SerializedName
import ru.lorrevio.client.model.api.IMessengerContent
import ru.lorrevio.client.model.api.IReactionAddEvent
import ru.lorrevio.client.model.api.v5.chat.ReactionData
import ru.lorrevio.client.model.api.v6.comet.content.ChannelContent

/**
 * The reaction id arrives under the JSON key "id", and Gson reads type as a ReactionData.Type
 * value.
 */
class MessageReactionAddEvent(
    @SerializedName("messageUuid")
    override val messageUuid: String,
    @SerializedName("userId")
    override val userId: Long,
    @SerializedName("id")
    override val reactionId: Int,
    @SerializedName("type")
    override val type: ReactionData.Type,
    @SerializedName("value")
    override val value: String,
    @SerializedName("createdAt")
    override val createdAt: Long
) : ChannelContent(), IMessengerContent, IReactionAddEvent
