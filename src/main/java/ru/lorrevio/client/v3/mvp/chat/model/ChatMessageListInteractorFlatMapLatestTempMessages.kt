/*
 * Forwards the chat repository's temporary-message stream for one recipient into a given
 * collector. With null options nothing is emitted and the call returns as soon as the empty flow
 * completes.
 */
package ru.lorrevio.client.v3.mvp.chat.model

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.emptyFlow

private class ChatMessageListInteractorFlatMapLatestTempMessages(
    private val interactor: ChatMessageListInteractor
) {
    suspend operator fun invoke(collector: FlowCollector<Any?>, options: ChatMessageListInteractor.Options?) {
        collector.emitAll(
            options
                ?.let {
                    // Only the recipient id from the options is read here.
                    interactor.chatRepository
                        .getTempMessages(it.recipientId)
                }
                ?: emptyFlow()
        )
    }
}
