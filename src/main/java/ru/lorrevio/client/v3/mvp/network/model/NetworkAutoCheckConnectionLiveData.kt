/*
 * Publishes whether the device has a network as Boolean LiveData, and listens to the system only
 * while the LiveData has active observers. On API 24+ it registers a default-network callback,
 * built in init, that posts true on onAvailable and false on onLost. Below 24 it registers a
 * receiver for CONNECTIVITY_ACTION broadcasts instead. Each activation subscribes and then calls
 * the inherited updateConnectionState, so observers get a current value without waiting for a
 * change. Deactivation undoes the registration on the same path.
 */
package ru.lorrevio.client.v3.mvp.network.model

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.net.ConnectivityManager
import android.net.Network
import android.os.Build
import unnamed.Logger
import ru.lorrevio.client.v3.domain.interactors.networkconnection.NetworkLiveData

class NetworkAutoCheckConnectionLiveData(private val context: Context) : NetworkLiveData(context) {

    // Only created on API 24+, where the default network callback is used instead of the broadcast
    private lateinit var connectivityManagerCallback: ConnectivityManager.NetworkCallback

    /**
     * Used only on the API 24+ path to keep register and unregister paired; it stays false when
     * registration throws, so the next onActive tries again and onInactive skips the unregister.
     */
    private var subscribed = false

    /**
     * Pre-24 path: each broadcast triggers a full updateConnectionState() rather than trusting the
     * intent's contents.
     */
    private val networkReceiver: BroadcastReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            Logger.debug(this, "Network connection info received")
            updateConnectionState()
        }
    }

    init {
        // Uses the same version check as subscribe and unsubscribe, so the lateinit callback
        // exists on every path that reads it and is never read uninitialized.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            connectivityManagerCallback = object : ConnectivityManager.NetworkCallback() {
                override fun onAvailable(network: Network) {
                    Logger.debug(this, "Network connection available")
                    // postValue rather than setValue, because network callbacks may arrive off the
                    // main thread.
                    postValue(true)
                }

                override fun onLost(network: Network) {
                    Logger.debug(this, "Network connection lost")
                    postValue(false)
                }
            }
        }
    }

    override fun onActive() {
        super.onActive()
        subscribeToConnectivity()
    }

    override fun onInactive() {
        super.onInactive()
        unsubscribeFromConnectivity()
    }

    private fun subscribeToConnectivity() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            Logger.debug(this, "onActive. Register network callback")
            if (subscribed) {
                Logger.debug(this, "Already Subscribed to ConnectivityManager. Do not do this again")
                return
            }

            // On IllegalStateException the subscription is skipped without rethrowing, and
            // updateConnectionState still runs below.
            try {
                val connectivityManager = connectivityManager
                connectivityManager?.registerDefaultNetworkCallback(connectivityManagerCallback)
                subscribed = true
            } catch (e: IllegalStateException) {
                Logger.error(this, "Can't subscribe ti ConnectivityManager")
                Logger.exception(this, e)
            }
        } else {
            Logger.debug(this, "onActive. Register network receiver")
            val filter = IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION)
            // This path has no subscribed guard, so it depends on LiveData calling onActive and
            // onInactive in strict pairs; a second unregister would throw.
            context.registerReceiver(networkReceiver, filter)
        }
        // Runs after either registration, so a newly active observer receives the present state
        // even if no connectivity event ever arrives.
        updateConnectionState()
    }

    private fun unsubscribeFromConnectivity() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            Logger.debug(this, "onInactive. Unregister network callback")
            if (!subscribed) {
                Logger.debug(this, "LiveData doesn't subscribed to ConnectivityManager. Abort.")
                return
            }
            val connectivityManager = connectivityManager
            connectivityManager?.unregisterNetworkCallback(connectivityManagerCallback)
            subscribed = false
        } else {
            Logger.debug(this, "onInactive. Unregister network receiver")
            context.unregisterReceiver(networkReceiver)
        }
    }

}
