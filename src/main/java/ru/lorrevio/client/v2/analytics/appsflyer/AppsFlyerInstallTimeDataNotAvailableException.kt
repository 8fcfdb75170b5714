/*
 * An IllegalStateException subtype with no message or fields, recognised only by its type.
 */
package ru.lorrevio.client.v2.analytics.appsflyer

class AppsFlyerInstallTimeDataNotAvailableException : IllegalStateException()
