/*
 * Collector adapter that replaces every upstream value, null included, with true.
 */
package ru.lorrevio.client.v3.mvp.chat.model

import kotlinx.coroutines.flow.FlowCollector

internal class ChatMessageListInteractorMapTrueCollector(
    private val collector: FlowCollector<Boolean>
) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        collector.emit(true)
    }
}
