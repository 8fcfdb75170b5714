/*
 * Receives encounter events with a target and a VIP flag.
 */
package ru.lorrevio.client.v2.analytics

interface EncountersAnalyticsEndpoint {
    fun trackEncounter(target: String, isVip: Boolean)
}
