/*
 * Supplies BaseLocationUpdater with fixes from the platform LocationManager. selectProvider picks
 * the first enabled provider in the order fused (Android 12 and higher), GPS, network, passive.
 * requestUpdates feeds that provider's last known fix into the base logic and then subscribes the
 * listener on the main looper; stopUpdates unsubscribes it. requestLocation is a separate one-shot
 * path that returns a last known fix straight to the callback, without the timer or the update
 * count.
 */
package ru.lorrevio.client.v3.domain.interactors.location.source

import android.content.Context
import android.location.Location
import android.location.LocationListener
import android.location.LocationManager
import android.os.Bundle
import android.os.Looper
import javax.inject.Inject
import ru.lorrevio.client.util.CheckSdk
import ru.lorrevio.client.v2.utils.logDebugGroup
import ru.lorrevio.client.v2.utils.logException
import ru.lorrevio.client.v2.utils.logTraceGroup

/**
 * В качестве источника гео обновлений используется нативный провайдер системы
 */
class NativeLocationUpdater @Inject constructor(
    private val locationManager: LocationManager,
) : BaseLocationUpdater() {

    private val locationListener = object : LocationListener {
        override fun onLocationChanged(location: Location) {
            logTraceGroup("LOCATION", "LocationListener.onLocationChanged: $location")
            onLocationUpdated(location)
        }

        override fun onProviderDisabled(provider: String) {
            logTraceGroup("LOCATION", "LocationListener.onProviderDisabled")
        }

        override fun onProviderEnabled(provider: String) {
            logTraceGroup("LOCATION", "LocationListener.onProviderEnabled")
        }

        @Deprecated("Deprecated in Java")
        override fun onStatusChanged(provider: String?, status: Int, extras: Bundle?) {
            logTraceGroup("LOCATION", "LocationListener.onStatusChanged, status: $status")
        }
    }

    private var bestProvider: String? = null

    override fun requestLocation(context: Context, callback: ILocationUpdater.LocationCallback) {

        val allProviders = locationManager.allProviders
        // Chooses from all providers, including disabled ones, unlike findBestProvider, which
        // looks only at enabled ones.
        val provider = when {
            CheckSdk.isAndroid12OrHigher && allProviders.contains(LocationManager.FUSED_PROVIDER) -> LocationManager.FUSED_PROVIDER
            allProviders.contains(LocationManager.GPS_PROVIDER) -> LocationManager.GPS_PROVIDER
            allProviders.contains(LocationManager.NETWORK_PROVIDER) -> LocationManager.NETWORK_PROVIDER
            allProviders.contains(LocationManager.PASSIVE_PROVIDER) -> LocationManager.PASSIVE_PROVIDER
            else -> null
        }

        // A missing provider and any exception here both end in a null location with byTimeOut
        // true, so the caller gets an answer even on failure.
        try {
            if(provider != null) {
                val location = locationManager.getLastKnownLocation(provider)
                logTraceGroup("LOCATION", "Last known with '$provider' = $location")
                // The fix may be null when the provider has none cached; it is still passed with
                // byTimeOut false.
                callback.onLocationResult(location, false)
            } else {
                logTraceGroup("LOCATION","There is no native provider for last known location")
                callback.onLocationResult(null, true)
            }
        } catch (e: Exception) {
            logException(e)
            logDebugGroup("LOCATION", "Exception while getting provider for last known")
            callback.onLocationResult(null, true)
        }
    }

    override fun getBaseTimeoutMillis(): Long {
        // For FINE, the base 3000 ms becomes 5 × 3000 = 15000 ms, which the base class doubles
        // again to 30000 ms. FAST keeps 3000 ms.
        return if(priority == ILocationUpdater.Priority.FINE) NATIVE_TIMEOUT_FACTOR * super.getBaseTimeoutMillis() else super.getBaseTimeoutMillis()
    }

    override fun selectProvider(context: Context) {
        bestProvider = findBestProvider()

        logTraceGroup("LOCATION", "Best known provider: $bestProvider")
    }

    override fun requestUpdates() {
        // With no enabled provider nothing is requested; the timer started earlier by the base
        // class then delivers the kept result by timeout.
        val provider = bestProvider ?: return

        val currentLocation = locationManager.getLastKnownLocation(provider)
        logTraceGroup("LOCATION", "Last known location: $currentLocation")
        // A cached fix counts as one update, so with FAST a single live fix is enough to finish.
        currentLocation?.let {
            onLocationUpdated(it)
        }

        // Updates use a 1000 ms minimum interval and no minimum distance. They arrive on the main
        // looper, the same thread the base class posts its timeout to.
        locationManager.requestLocationUpdates(
            provider,
            MIN_UPDATE_INTERVAL_MILLIS,
            0f,
            locationListener,
            Looper.getMainLooper()
        )
    }

    override fun stopUpdates() {
        locationManager.removeUpdates(locationListener)
    }

    private fun findBestProvider(): String? {
        val providers = locationManager.getProviders(true)

        return when {
            CheckSdk.isAndroid12OrHigher && providers.contains(LocationManager.FUSED_PROVIDER) -> LocationManager.FUSED_PROVIDER
            providers.contains(LocationManager.GPS_PROVIDER) -> LocationManager.GPS_PROVIDER
            providers.contains(LocationManager.NETWORK_PROVIDER) -> LocationManager.NETWORK_PROVIDER
            providers.contains(LocationManager.PASSIVE_PROVIDER) -> LocationManager.PASSIVE_PROVIDER
            else -> null
        }
    }

    companion object {

        private const val MIN_UPDATE_INTERVAL_MILLIS = 1000L

        private const val NATIVE_TIMEOUT_FACTOR = 5
    }
}
