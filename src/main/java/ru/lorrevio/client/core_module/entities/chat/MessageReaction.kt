/*
 * Ties a Reaction to a user and a message uuid, with read and creation times.
 */
package ru.lorrevio.client.core_module.entities.chat

interface MessageReaction : Reaction {

    val userId: Long

    val messageUuid: String

    val readAt: Long

    val createdAt: Long
}
