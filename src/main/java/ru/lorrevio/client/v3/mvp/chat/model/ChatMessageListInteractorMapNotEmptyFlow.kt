/*
 * Wraps an upstream flow so collectors receive, for each list it emits, whether that list is
 * non-empty.
 */
package ru.lorrevio.client.v3.mvp.chat.model

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

private class ChatMessageListInteractorMapNotEmptyFlow(
    private val flow: Flow<Any?>
) : Flow<Boolean> {
    override suspend fun collect(collector: FlowCollector<Boolean>) {
        // Each collect call creates a new adapter around the caller's collector, so separate
        // collections share no state.
        flow.collect(ChatMessageListInteractorMapNotEmptyCollector(collector))
    }
}
