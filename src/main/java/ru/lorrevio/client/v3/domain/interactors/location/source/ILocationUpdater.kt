/*
 * Declares a location request contract: callers pass a context and optionally a FAST or FINE
 * priority, and receive a possibly null location, flagged when delivered by timeout.
 */
package ru.lorrevio.client.v3.domain.interactors.location.source

import android.content.Context
import android.location.Location

interface ILocationUpdater {

    interface LocationCallback {
        fun onLocationResult(location: Location?, byTimeOut: Boolean)
    }

    enum class Priority {
        FAST,
        FINE
    }

    /**
     * Apply last found location or timeout expired.
     */
    fun requestLocation(context: Context, callback: LocationCallback)

    fun requestLocationWithPriority(context: Context, priority: Priority, callback: LocationCallback)

    fun cancel()

    fun release()
}
