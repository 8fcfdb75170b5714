/*
 * Concrete data class mirroring the ShortMessage interface, so any implementation can become a
 * value with equality, hashCode and copy based on its eight fields.
 */
package ru.lorrevio.client.db_module.chat

import ru.lorrevio.client.core_module.entities.chat.MessageAttachment
import ru.lorrevio.client.core_module.entities.chat.MessageType
import ru.lorrevio.client.core_module.entities.chat.ShortMessage

data class ShortMessageImpl(
    override val id: Long,
    override val uuid: String?,
    override val recipientId: Long,
    override val isIncoming: Boolean,
    override val senderId: Long,
    override val message: String?,
    override val type: MessageType,
    override val attachment: MessageAttachment?
) : ShortMessage {

    /**
     * Copies each property of another ShortMessage in declaration order.
     */
    constructor(message: ShortMessage) : this(
        message.id,
        message.uuid,
        message.recipientId,
        message.isIncoming,
        message.senderId,
        message.message,
        message.type,
        message.attachment
    )
}
