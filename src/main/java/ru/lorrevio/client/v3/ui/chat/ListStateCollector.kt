package ru.lorrevio.client.v3.ui.chat

import kotlinx.coroutines.flow.FlowCollector

internal class ListStateCollector(private val viewModel: ChatScreenViewModel) : FlowCollector<ListState> {
    override suspend fun emit(value: ListState) {
        return handleListState(value)
    }

    /**
     * Every list state, whatever its value, resets state first and then dismisses; the state
     * value is ignored, and availability is checked again.
     */
    suspend fun handleListState(listState: ListState) {
        viewModel.invokeResetState()
        viewModel.invokeDismiss()
        viewModel.invokeIsAvailable()
    }
}
