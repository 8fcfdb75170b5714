/*
 * Two independent counters of negative ids. Post-decrement makes the first calls return -50000 and
 * -100000, then count down.
 */
package ru.lorrevio.client.v2.domain.social.advertising

object MemoryCacheIds {
    private var primaryIdCounter = -50000
    private var secondaryIdCounter = -100000

    fun nextPrimaryId(): Int {
        return primaryIdCounter--
    }

    fun nextSecondaryId(): Int {
        return secondaryIdCounter--
    }
}
