/*
 * Wraps a downstream collector and passes on only non-empty card lists.
 */
package ru.lorrevio.client.v3.mvp.encounters

import kotlinx.coroutines.flow.FlowCollector
import ru.lorrevio.client.v3.ui.encounters.adapter.item.CardItem

class NonEmptyCardsCollector(
    private val collector: FlowCollector<List<CardItem>>,
) : FlowCollector<List<CardItem>> {
    override suspend fun emit(value: List<CardItem>) {
        // Empty lists are dropped without calling the wrapped collector.
        if (value.isNotEmpty()) {
            collector.emit(value)
        }
    }
}
