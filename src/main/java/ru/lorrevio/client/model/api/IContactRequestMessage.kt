/*
 * Describes a contact request message: its text, creation time and message type, plus
 * MessageOptions, which may be null.
 */
package ru.lorrevio.client.model.api

import ru.lorrevio.client.core_module.entities.chat.MessageType
import ru.lorrevio.client.model.api.v5.chat.MessageOptions

interface IContactRequestMessage {
    val text: String
    val createdAt: Long
    val options: MessageOptions?
    val type: MessageType
}
