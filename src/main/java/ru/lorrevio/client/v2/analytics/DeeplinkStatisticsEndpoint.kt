/*
 * Receives each deeplink intent forwarded by AnalyticsManager for tracking.
 */
package ru.lorrevio.client.v2.analytics

import android.content.Intent

interface DeeplinkStatisticsEndpoint {
    fun trackDeeplink(intent: Intent)
}
