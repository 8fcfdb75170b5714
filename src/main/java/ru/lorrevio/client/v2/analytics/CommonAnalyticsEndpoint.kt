/*
 * Receives common screen names and event names; both may be null.
 */
package ru.lorrevio.client.v2.analytics

interface CommonAnalyticsEndpoint {
    fun trackCommonScreen(screenName: String?)
    fun trackCommonEvent(event: String?)
}
