/*
 * Stores a single reaction as a Room row linked to a message by its uuid, and copies any
 * MessageReaction into that form.
 */
package ru.lorrevio.client.db_module.chat

import androidx.room.ColumnInfo
import androidx.room.Entity
import ru.lorrevio.client.core_module.entities.chat.MessageReaction
import ru.lorrevio.client.core_module.entities.chat.Reaction

@Entity
data class MessageReactionImpl(
    @ColumnInfo override val messageUuid: String,
    @ColumnInfo override val id: Int,
    @ColumnInfo override val value: String,
    @ColumnInfo override val type: Reaction.ReactionType,
    @ColumnInfo override val userId: Long,
    @ColumnInfo override val createdAt: Long,
    @ColumnInfo override val readAt: Long
) : MessageReaction {
    /**
     * The uuid argument, not reaction.messageUuid, becomes the stored messageUuid, so a reaction
     * can be saved under the message it is attached to.
     */
    constructor(uuid: String, reaction: MessageReaction) : this(
        uuid,
        reaction.id,
        reaction.value,
        reaction.type,
        reaction.userId,
        reaction.createdAt,
        reaction.readAt
    )
}
