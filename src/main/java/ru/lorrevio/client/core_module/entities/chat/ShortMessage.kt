package ru.lorrevio.client.core_module.entities.chat

/**
 * Короткое сообщение в ЧАТЕ
 */
interface ShortMessage {

    fun getId(): Long

    /**
     * Unlike getId(), this may be null, so it cannot always identify the message.
     */
    fun getUuid(): String?

    fun getSenderId(): Long

    fun getRecipientId(): Long

    fun getType(): MessageType

    fun getMessage(): String?

    fun getAttachment(): MessageAttachment?

    val isIncoming: Boolean
}
