/*
 * Collects the interactor's reply-result flow into a ReplyMessageCollector and passes on the
 * caller's scope for trace logging.
 */
package ru.lorrevio.client.v3.ui.chat

import kotlinx.coroutines.CoroutineScope

class ReplyMessageObserver(private val viewModel: ChatScreenViewModel) {
    suspend operator fun invoke(scope: CoroutineScope) {
        viewModel.messageListInteractor.replyResultFlow.collect(ReplyMessageCollector(scope, viewModel))
    }
}
