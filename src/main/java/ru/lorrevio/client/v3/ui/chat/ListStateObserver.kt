/*
 * Feeds the view model's list state into a ListStateCollector.
 */
package ru.lorrevio.client.v3.ui.chat

class ListStateObserver(private val viewModel: ChatScreenViewModel) {
    suspend operator fun invoke() {
        viewModel.listState.collect(ListStateCollector(viewModel))
    }
}
