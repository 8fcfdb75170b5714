/*
 * Chat entry holding a message and top and bottom chain flags.
 */
package ru.lorrevio.client.v3.ui.chat.adapter.model

import ru.lorrevio.client.core_module.entities.chat.Message

data class ChatMessage(
    var message: Message,
    var hasTopChain: Boolean,
    var hasBottomChain: Boolean
) : ChatItem
