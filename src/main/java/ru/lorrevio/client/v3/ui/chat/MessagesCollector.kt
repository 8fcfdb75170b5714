/*
 * Calls the view model's invokeIsAvailable each time a message list arrives, without reading the
 * list's contents.
 */
package ru.lorrevio.client.v3.ui.chat

import kotlinx.coroutines.flow.FlowCollector
import ru.lorrevio.client.core_module.entities.chat.Message

internal class MessagesCollector(
    private val model: ChatScreenViewModel,
) : FlowCollector<List<Message>> {
    override suspend fun emit(value: List<Message>) {
        model.invokeIsAvailable()
    }
}
