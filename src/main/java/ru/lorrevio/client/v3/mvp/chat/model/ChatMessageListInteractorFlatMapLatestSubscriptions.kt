/*
 * Forwards the chat repository's message stream for one recipient into a given collector. With
 * null options it forwards an empty stream, so nothing is emitted.
 */
package ru.lorrevio.client.v3.mvp.chat.model

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.emptyFlow

private class ChatMessageListInteractorFlatMapLatestSubscriptions(
    private val interactor: ChatMessageListInteractor
) {
    suspend operator fun invoke(collector: FlowCollector<Any?>, options: ChatMessageListInteractor.Options?) {
        // emitAll suspends until the chosen flow completes, so each emitted message list reaches
        // the collector in order.
        collector.emitAll(
            options
                ?.let { interactor.chatRepository.getMessages(it.recipientId) }
                ?: emptyFlow()
        )
    }
}
