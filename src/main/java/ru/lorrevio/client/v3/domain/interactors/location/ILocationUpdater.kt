package ru.lorrevio.client.v3.domain.interactors.location

import android.content.Context
import android.location.Location

interface ILocationUpdater {
    /**
     * Requests the last known location, the result comes through the callback
     */
    fun requestLastKnown(context: Context, callback: LocationCallback)

    /**
     * Called by the repo when the location flow ends and when a waiting request is cancelled.
     */
    fun stop()

    fun release()

    fun requestCurrent(context: Context, priority: Priority, callback: LocationCallback)

    interface LocationCallback {

        fun onComplete(location: Location?, timeout: Boolean)
    }

    enum class Priority {
        FAST,

        FINE
    }
}
