/*
 * Pairs a message with a photo id that may be null.
 */
package ru.lorrevio.client.core_module.entities.chat

data class ReplyMessageInfo(
    val message: Message,
    val photoId: Long?,
)
