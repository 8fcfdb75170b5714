/*
 * Calls invokeIsAvailable on each Boolean received, so true and false have the same effect.
 */
package ru.lorrevio.client.v3.ui.chat

import kotlinx.coroutines.flow.FlowCollector

internal class RefreshCollector(
    private val model: ChatScreenViewModel,
) : FlowCollector<Boolean> {
    override suspend fun emit(value: Boolean) {
        model.invokeIsAvailable()
    }
}
