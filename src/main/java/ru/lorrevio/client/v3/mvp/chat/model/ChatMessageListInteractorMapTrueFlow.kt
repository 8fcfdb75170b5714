/*
 * Wraps an upstream flow so each emission, whatever its value, reaches the collector as true.
 */
package ru.lorrevio.client.v3.mvp.chat.model

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

private class ChatMessageListInteractorMapTrueFlow(
    private val flow: Flow<Any?>
) : Flow<Boolean> {
    override suspend fun collect(collector: FlowCollector<Boolean>) {
        flow.collect(ChatMessageListInteractorMapTrueCollector(collector))
    }
}
