/*
 * Feeds the interactor's action status flow to an ActionStatusCollector, suspending the caller
 * while collection runs.
 */
package ru.lorrevio.client.v3.ui.chat

class ActionStatusObserver(private val viewModel: ChatScreenViewModel) {

    suspend operator fun invoke() {
        viewModel.messageListInteractor.actionStatusFlow.collect(ActionStatusCollector(viewModel))
    }
}
