/*
 * Marker interface with no members, implemented by AnalyticsManager.
 */
package ru.lorrevio.client.v2.analytics

interface InitOnStartupAnalyticsEndpoint
