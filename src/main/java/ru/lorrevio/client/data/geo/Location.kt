package ru.lorrevio.client.data.geo

import android.location.Location as AndroidLocation

/**
 * A device position as the app keeps it (persisted as JSON with the app settings): the
 * coordinates and the time of the last settings sync when it was taken.
 */
data class Location(
    val latitude: Double,
    val longitude: Double,
    val timestamp: Long,
    val accuracy: Float = 0f,
) {
    companion object {
        /**
         * Null when the platform gave no position.
         */
        fun fromAndroid(location: AndroidLocation?, timestamp: Long): Location? =
            location?.let { Location(it.latitude, it.longitude, timestamp, it.accuracy) }
    }
}
