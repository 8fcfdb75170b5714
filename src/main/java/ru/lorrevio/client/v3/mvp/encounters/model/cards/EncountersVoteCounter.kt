/*
 * Two mutable counters that start at zero and grow only through the increment methods.
 */
package ru.lorrevio.client.v3.mvp.encounters.model.cards

import javax.inject.Inject

/**
 * Counts votes and skipped votes.
 */
class EncountersVoteCounter @Inject constructor() {

    var votes = 0
    var skips = 0

    fun incrementSkips() {
        skips++
    }

    fun incrementVotes() {
        votes++
    }
}
