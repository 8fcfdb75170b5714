/*
 * Collects the interactor's edit-result flow into an EditMessageCollector and passes on the
 * caller's scope for its trace logging.
 */
package ru.lorrevio.client.v3.ui.chat

import kotlinx.coroutines.CoroutineScope

class EditMessageObserver(private val viewModel: ChatScreenViewModel) {
    suspend operator fun invoke(scope: CoroutineScope) {
        viewModel.messageListInteractor.editResultFlow.collect(EditMessageCollector(scope, viewModel))
    }
}
