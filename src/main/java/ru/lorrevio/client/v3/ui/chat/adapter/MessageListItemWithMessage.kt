/*
 * Pairs a display item with its source Message, whose timestamp drives date delimiters.
 */
package ru.lorrevio.client.v3.ui.chat.adapter

import ru.lorrevio.client.core_module.entities.chat.Message
import ru.lorrevio.client.v3.ui.chat.model.MessageVO

data class MessageListItemWithMessage(
    val listItem: MessageVO,
    val message: Message
)
