/*
 * A flow wrapper that hides empty card lists by routing each collection of the source through
 * NonEmptyCardsCollector.
 */
package ru.lorrevio.client.v3.mvp.encounters

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import ru.lorrevio.client.v3.ui.encounters.adapter.item.CardItem

class NonEmptyCardsFlow(private val flow: Flow<List<CardItem>>) : Flow<List<CardItem>> {
    override suspend fun collect(collector: FlowCollector<List<CardItem>>) {
        flow.collect(NonEmptyCardsCollector(collector))
    }
}
