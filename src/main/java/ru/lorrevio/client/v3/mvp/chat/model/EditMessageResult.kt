/*
 * Pairs the message being edited with its new text.
 */
package ru.lorrevio.client.v3.mvp.chat.model

import ru.lorrevio.client.core_module.entities.chat.Message

data class EditMessageResult(val editingMessage: Message, val newMessage: CharSequence)
