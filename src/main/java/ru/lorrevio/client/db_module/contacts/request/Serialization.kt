/*
 * Holds a plain copy of a contact request message, stored with a request: the nested class
 * implements IContactRequestMessage and copies type, text, creation time and options from any
 * other implementation.
 */
package ru.lorrevio.client.db_module.contacts.request

import ru.lorrevio.client.core_module.entities.chat.MessageType
import ru.lorrevio.client.model.api.IContactRequestMessage
import ru.lorrevio.client.model.api.v5.chat.MessageOptions

class Serialization {

    class ContactRequestMessage(
        override val type: MessageType,
        override val text: String,
        override val createdAt: Long,
        override val options: MessageOptions?
    ) : IContactRequestMessage {
        constructor(message: IContactRequestMessage) : this(
            message.type,
            message.text,
            message.createdAt,
            message.options
        )
    }
}
