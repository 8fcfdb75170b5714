/*
 * Exposes a flow of MessageWithReactions lists as a flow of Message lists, converting through a
 * MessagesFlowCollector.
 */
package ru.lorrevio.client.db_module.chat

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import ru.lorrevio.client.core_module.entities.chat.Message

internal class MessagesFlow(
    private val source: Flow<List<MessageWithReactions>>
) : Flow<List<Message>> {
    override suspend fun collect(collector: FlowCollector<List<Message>>) {
        // Each collect call starts a separate collection of source.
        source.collect(MessagesFlowCollector(collector))
    }
}
