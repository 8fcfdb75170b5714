/*
 * Receives login, logout and registration events forwarded by AnalyticsManager.
 */
package ru.lorrevio.client.v2.analytics

interface AuthAnalyticsEndpoint {
    fun trackLogin()
    fun trackLogout()
    fun trackRegistration()
}
