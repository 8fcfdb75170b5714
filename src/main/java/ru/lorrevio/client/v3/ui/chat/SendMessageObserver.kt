/*
 * Collects the interactor's send-message events into a SendMessageCollector and passes on the
 * caller's scope for its trace logging.
 */
package ru.lorrevio.client.v3.ui.chat

import kotlinx.coroutines.CoroutineScope

class SendMessageObserver(private val viewModel: ChatScreenViewModel) {
    suspend operator fun invoke(scope: CoroutineScope) {
        viewModel.messageListInteractor.sendMessageEvents.collect(SendMessageCollector(scope, viewModel))
    }
}
