package ru.lorrevio.client.v3.ui.chat

import kotlinx.coroutines.flow.FlowCollector

internal class ListStateCollector(
    private val model: ChatScreenViewModel,
) : FlowCollector<ListState> {
    /**
     * The state value is ignored.
     */
    override suspend fun emit(value: ListState) {
        model.invokeIsAvailable()
    }
}
