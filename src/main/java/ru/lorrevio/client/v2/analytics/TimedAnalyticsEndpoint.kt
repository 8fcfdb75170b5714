/*
 * Sends immediate events or creates timed ones; contextName defaults to "common" when omitted.
 */
package ru.lorrevio.client.v2.analytics

interface TimedAnalyticsEndpoint {
    fun sendImmediateEvent(serviceName: String, operation: String, contextName: String = "common")

    fun createTimedEvent(serviceName: String, operation: String, contextName: String = "common"): TimedDelayedEvent
}
