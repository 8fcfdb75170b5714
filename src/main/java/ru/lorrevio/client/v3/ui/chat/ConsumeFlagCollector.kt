/*
 * A stateless Boolean collector that accepts every emitted value and discards it.
 */
package ru.lorrevio.client.v3.ui.chat

import kotlinx.coroutines.flow.FlowCollector

object ConsumeFlagCollector : FlowCollector<Boolean> {
    override suspend fun emit(value: Boolean) {
        // values are ignored
    }
}
