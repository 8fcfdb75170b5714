/*
 * Collector adapter that turns each upstream list into whether it has elements.
 */
package ru.lorrevio.client.v3.mvp.chat.model

import kotlinx.coroutines.flow.FlowCollector

internal class ChatMessageListInteractorMapNotEmptyCollector(
    private val collector: FlowCollector<Boolean>
) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        // Each value must be a non-null List, or the cast throws; an empty list emits false and a
        // two-item list emits true.
        collector.emit((value as List<*>).isNotEmpty())
    }
}
