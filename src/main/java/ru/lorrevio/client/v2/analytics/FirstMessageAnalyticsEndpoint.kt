/*
 * Receives the first-message signal; the call carries no arguments.
 */
package ru.lorrevio.client.v2.analytics

interface FirstMessageAnalyticsEndpoint {
    fun sendFirstMessage()
}
