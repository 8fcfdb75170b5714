/*
 * Read-only description of a timed event: names, start time and duration.
 */
package ru.lorrevio.client.v2.analytics

interface TimedEvent {
    val serviceName: String
    val operation: String
    val contextName: String
    val startTime: Long
    val time: Float
}
