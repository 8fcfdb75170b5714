/*
 * Describes one reaction of a user on a message being replaced by another: the old reaction id,
 * then the new reaction's id, type, value and creation time.
 */
package ru.lorrevio.client.model.api.v6.comet.content.messenger.reaction

import com.google.gson.annotations.SerializedName
import ru.lorrevio.client.model.api.IMessengerContent
import ru.lorrevio.client.model.api.IReactionReplaceEvent
import ru.lorrevio.client.model.api.v5.chat.ReactionData
import ru.lorrevio.client.model.api.v6.comet.content.ChannelContent

/**
 * Both ids are Ints: "oldId" names the reaction being replaced and "id" names the new one, so
 * swapping the annotations would reverse the change.
 */
class MessageReactionReplaceEvent(
    @SerializedName("messageUuid")
    override val messageUuid: String,
    @SerializedName("userId")
    override val userId: Long,
    @SerializedName("oldId")
    override val oldReactionId: Int,
    @SerializedName("id")
    override val reactionId: Int,
    @SerializedName("type")
    override val type: ReactionData.Type,
    @SerializedName("value")
    override val value: String,
    @SerializedName("createdAt")
    override val createdAt: Long
) : ChannelContent(), IMessengerContent, IReactionReplaceEvent
