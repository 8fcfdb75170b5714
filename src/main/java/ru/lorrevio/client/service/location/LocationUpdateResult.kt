package ru.lorrevio.client.service.location

/**
 * {@see ILocationUpdater}
 */
sealed class LocationUpdateResult(
    val type: Int
)
