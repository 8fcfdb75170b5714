package ru.lorrevio.client.core_module.entities.chat

/**
 * Короткое сообщение в ЧАТЕ
 */
interface ShortMessage {

    val id: Long

    /**
     * Unlike id, this may be null, so it cannot always identify the message.
     */
    val uuid: String?

    val senderId: Long

    val recipientId: Long

    val type: MessageType

    val message: String?

    val attachment: MessageAttachment?

    val isIncoming: Boolean
}
