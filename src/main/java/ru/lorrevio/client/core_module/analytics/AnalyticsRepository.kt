/*
 * Declares an analytics repository with one call that sends a mailstat string and one that flushes
 * events.
 */
package ru.lorrevio.client.core_module.analytics

interface AnalyticsRepository {
    fun sendMailstat(mailstat: String)
    fun flushEvents()
}
