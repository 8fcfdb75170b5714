/*
 * Forwards each emitted MessageWithReactions list downstream, converting it element by element
 * with getAsMessage.
 */
package ru.lorrevio.client.db_module.chat

import kotlinx.coroutines.flow.FlowCollector
import ru.lorrevio.client.core_module.entities.chat.Message

internal class TempMessagesFlowCollector(
    private val downstream: FlowCollector<List<Message>>
) : FlowCollector<List<MessageWithReactions>> {
    override suspend fun emit(value: List<MessageWithReactions>) {
        // List order and size are kept, so an empty list is forwarded as an empty list.
        downstream.emit(value.map { it.getAsMessage() })
    }
}
