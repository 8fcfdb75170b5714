/*
 * Pairs a message with an optional error text, which defaults to null.
 */
package ru.lorrevio.client.v3.mvp.chat.model

import ru.lorrevio.client.core_module.entities.chat.Message

data class MessageSendInfo(val message: Message, val errorMessage: String? = null)
