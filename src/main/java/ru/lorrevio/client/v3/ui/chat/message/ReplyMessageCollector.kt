/*
 * Turns each emitted reply info into a StartAnswerMessage event and passes it to the view model's
 * handleEvent, so starting a reply goes through the panel's event handling.
 */
package ru.lorrevio.client.v3.ui.chat.message

import kotlinx.coroutines.flow.FlowCollector

import ru.lorrevio.client.core_module.entities.chat.ReplyMessageInfo

internal class ReplyMessageCollector(
    private val model: ChatMessagePanelViewModel,
): FlowCollector<ReplyMessageInfo> {

    override suspend fun emit(value: ReplyMessageInfo) {
        onReplyMessage(value)
    }

    private suspend fun onReplyMessage(info: ReplyMessageInfo) {
        model.handleEvent(ChatMessagePanelEvent.StartAnswerMessage(info))
    }

}
