/*
 * Turns the location-providers-changed broadcast into a Flow of whether location is enabled. Each
 * collector registers its own receiver, which sends the current setting on every broadcast and is
 * unregistered when collection ends. distinctUntilChanged drops repeated values.
 */
package ru.lorrevio.client.receiver

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.location.LocationManager
import androidx.core.content.ContextCompat
import androidx.core.location.LocationManagerCompat
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.flow.distinctUntilChanged

/**
 * Whether location is switched on in the device settings, each time the user switches it (not
 * the state at the start).
 */
object DeviceLocationStateListener {

    fun observeLocationState(context: Context): Flow<Boolean> = callbackFlow {
        // The receiver is registered and unregistered on the application context, so the caller's
        // context is not held.
        val appContext = context.applicationContext
        val locationManager = appContext.getSystemService(Context.LOCATION_SERVICE) as LocationManager
        val receiver = object : BroadcastReceiver() {
            override fun onReceive(context: Context, intent: Intent) {
                trySend(LocationManagerCompat.isLocationEnabled(locationManager))
            }
        }
        ContextCompat.registerReceiver(
            appContext,
            receiver,
            IntentFilter(LocationManager.PROVIDERS_CHANGED_ACTION),
            ContextCompat.RECEIVER_EXPORTED
        )
        // Keeps the flow open until the collector cancels, then unregisters the receiver.
        awaitClose { appContext.unregisterReceiver(receiver) }
    }.distinctUntilChanged()

}
