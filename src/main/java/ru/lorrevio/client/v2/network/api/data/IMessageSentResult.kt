/*
 * API data after sending a message: its new id and optional last Message.
 */
package ru.lorrevio.client.v2.network.api.data

import ru.lorrevio.client.core_module.entities.chat.Message

interface IMessageSentResult : IApiData {

    val sentMessageId: Long

    val lastMessage: Message?
}
