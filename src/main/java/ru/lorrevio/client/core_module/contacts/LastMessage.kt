/*
 * Read-only view of a contact's latest message: id, direction, type, text, timestamp and new flag.
 */
package ru.lorrevio.client.core_module.contacts

import ru.lorrevio.client.core_module.entities.chat.MessageType

interface LastMessage {
    val id: Long
    val isNew: Boolean
    val isIncoming: Boolean
    val type: MessageType
    val text: String
    val timestamp: Long
}
