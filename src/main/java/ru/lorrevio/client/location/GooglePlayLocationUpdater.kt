/*
 * Supplies locations from the Google Play fused location provider to BaseLocationUpdater through
 * onLocationUpdated. selectProvider creates the client and request once, and requestUpdates and
 * stopUpdates use them, so it must run first or the lateinit fields throw. Continuous updates go
 * through one shared callback. requestLocation makes a one-off query with its own client, and
 * checkAvailability reports whether the provider can give a location.
 */
package ru.lorrevio.client.location

import android.content.Context
import android.os.Looper
import com.google.android.gms.location.FusedLocationProviderClient
import com.google.android.gms.location.LocationCallback
import com.google.android.gms.location.LocationRequest
import com.google.android.gms.location.LocationResult
import com.google.android.gms.location.LocationServices
import javax.inject.Inject
import ru.lorrevio.client.v2.utils.logTraceGroup
import ru.lorrevio.client.v3.domain.interactors.location.source.BaseLocationUpdater
import ru.lorrevio.client.v3.domain.interactors.location.source.ILocationUpdater

class GooglePlayLocationUpdater @Inject constructor() : BaseLocationUpdater() {

    private lateinit var fusedLocationProviderClient: FusedLocationProviderClient
    private lateinit var locationRequest: LocationRequest

    /**
     * One instance is kept so stopUpdates removes the same callback that requestUpdates
     * registered.
     */
    private val locationCallback = object : LocationCallback() {
        override fun onLocationResult(location: LocationResult) {
            logTraceGroup("LOCATION", "onLocationResult: $location")

            // Only a non-null last location from the batch is forwarded.
            location.lastLocation?.let {
                onLocationUpdated(it)
            }
        }
    }

    override fun selectProvider(context: Context) {
        // The client and request are built once; later calls keep the priority read on the first
        // call, even if it has changed since.
        if (this::fusedLocationProviderClient.isInitialized) {
            return
        }

        logTraceGroup("LOCATION", "Init new FusedLocation Client")
        fusedLocationProviderClient = LocationServices.getFusedLocationProviderClient(context)

        locationRequest = LocationRequest.create().apply {
            // The qualified this is needed because inside apply a bare priority would mean the
            // request's own field. FINE maps to high accuracy, and any other priority maps to low
            // power.
            priority = if (this@GooglePlayLocationUpdater.priority == ILocationUpdater.Priority.FINE) {
                LocationRequest.PRIORITY_HIGH_ACCURACY
            } else {
                LocationRequest.PRIORITY_LOW_POWER
            }
            // The interval is in milliseconds, so updates are asked for about once per second.
            interval = 1000
        }
    }

    override fun requestUpdates() {
        logTraceGroup("LOCATION", "Start location updates with $fusedLocationProviderClient")
        // Callbacks run on the main looper.
        fusedLocationProviderClient.requestLocationUpdates(locationRequest, locationCallback, Looper.getMainLooper())

        // The cached last location is forwarded right away so listeners need not wait for the
        // first fresh fix; it is null when the provider has none.
        fusedLocationProviderClient.lastLocation.addOnSuccessListener { location ->
            logTraceGroup("LOCATION", "On last known location: $location")
            if (location != null) {
                onLocationUpdated(location)
            }
        }
    }

    override fun stopUpdates() {
        logTraceGroup("LOCATION", "Stop location updates with $fusedLocationProviderClient")
        fusedLocationProviderClient.removeLocationUpdates(locationCallback)
    }

    /**
     * Does not need selectProvider. A success passes the possibly null location with false, and a
     * failure passes null with true.
     */
    override fun requestLocation(context: Context, callback: ILocationUpdater.LocationCallback) {
        val client = LocationServices.getFusedLocationProviderClient(context)
        client.lastLocation.addOnSuccessListener { location ->
            callback.onLocationResult(location, false)
        }.addOnFailureListener { failure ->
            callback.onLocationResult(null, true)
        }
    }

    fun checkAvailability(context: Context, callback: CheckCallback) {
        // Ensures the client exists first. Success, failure and cancellation each end in one
        // callback, with false reported for failure and cancellation.
        selectProvider(context)
        fusedLocationProviderClient.locationAvailability
            .addOnSuccessListener { locationAvailability ->
                this@GooglePlayLocationUpdater.logTraceGroup("LOCATION",
                    "FusedLocationProvider.locationAvailability.onSuccess: ${locationAvailability.isLocationAvailable}")
                callback.onAvailabilityChecked(locationAvailability.isLocationAvailable)
            }
            .addOnFailureListener { failure ->
                this@GooglePlayLocationUpdater.logTraceGroup("LOCATION",
                    "FusedLocationProvider.locationAvailability.onFailure: $failure")
                callback.onAvailabilityChecked(false)
            }
            .addOnCanceledListener {
                this@GooglePlayLocationUpdater.logTraceGroup("LOCATION",
                    "FusedLocationProvider.locationAvailability.onCancel")
                callback.onAvailabilityChecked(false)
            }
    }

    companion object

    fun interface CheckCallback {
        fun onAvailabilityChecked(available: Boolean)
    }
}
