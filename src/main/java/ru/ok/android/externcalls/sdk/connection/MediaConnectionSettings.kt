/*
 * Holds two millisecond timeouts for reporting missing media or ICE connection.
 */
package ru.ok.android.externcalls.sdk.connection

class MediaConnectionSettings(
    val noMediaReportTimeoutMs: Long = 3000,
    val noIceConnectionReportTimeoutMs: Long = 3000,
)
