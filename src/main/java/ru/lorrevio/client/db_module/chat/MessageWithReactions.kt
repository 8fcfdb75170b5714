/*
 * Room pairs a stored message with the reaction rows whose uuid matches its own.
 */
package ru.lorrevio.client.db_module.chat

import androidx.room.Embedded
import androidx.room.Relation
import ru.lorrevio.client.core_module.entities.chat.Message

data class MessageWithReactions(
    @Embedded val messageEntity: MessageImpl,
    @Relation(parentColumn = "uuid", entityColumn = "uuid") val reactionsList: List<MessageReactionImpl>
) {

    fun getAsMessage(): Message {
        // Sets reactions on the embedded entity itself and returns that same object.
        messageEntity.reactions = reactionsList
        return messageEntity
    }
}
