/*
 * Keeps encounter items split into voted and unvoted lists behind EncountersProvider.
 * partitionItems replaces both lists, and totalCount only grows, holding the largest voted-list
 * size seen so far.
 */
package ru.lorrevio.client.v3.mvp.encounters.model.cards

import ru.lorrevio.client.core_module.encounters.EncountersItem
import ru.lorrevio.client.core_module.encounters.VoteStatus

class EncountersCache : EncountersProvider {

    override var votedItems: List<EncountersItem> = listOf()
        set(value) {
            field = value
            // totalCount never shrinks: setting 5 voted items and then 2 leaves it at 5.
            totalCount = maxOf(totalCount, value.size)
        }

    override var unvotedItems: List<EncountersItem> = listOf()

    override var totalCount: Int = 0
        private set

    override fun votedCount(): Int = votedItems.count()

    fun partitionItems(items: List<EncountersItem>) {
        votedItems = items.filter { it.status != VoteStatus.UNVOTED }
        unvotedItems = items.filter { it.status == VoteStatus.UNVOTED }
    }

    /**
     * Empty means no unvoted items remain, even when voted items exist.
     */
    override fun isEmpty(): Boolean {
        return unvotedItems.isEmpty()
    }
}
