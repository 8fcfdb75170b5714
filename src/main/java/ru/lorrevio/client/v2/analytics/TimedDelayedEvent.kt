/*
 * A timed event that its holder ends by calling stop.
 */
package ru.lorrevio.client.v2.analytics

interface TimedDelayedEvent : TimedEvent {
    fun stop()
}
