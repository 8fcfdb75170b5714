/*
 * Read-only source of voted and unvoted encounter items, with counts and an emptiness check, from
 * which the card injector builds its queue.
 */
package ru.lorrevio.client.v3.mvp.encounters.model.cards

import ru.lorrevio.client.core_module.encounters.EncountersItem

interface EncountersProvider {
    fun votedCount(): Int

    fun isEmpty(): Boolean

    val unvotedItems: List<EncountersItem>

    val totalCount: Int

    val votedItems: List<EncountersItem>

}
