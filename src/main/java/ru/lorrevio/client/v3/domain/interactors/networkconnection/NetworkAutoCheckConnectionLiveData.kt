/*
 * Reports network reachability as a LiveData of Boolean, listening to the default network only
 * while the LiveData has active observers. The callback posts true on onAvailable and false on
 * onLost. Each subscribe also posts the current state from the active network info, so observers
 * get a value without waiting for a callback. The isSubscribed flag keeps register and unregister
 * in pairs across repeated activation. The broadcast receiver, when it receives a broadcast,
 * re-reads the same active network state.
 */
package ru.lorrevio.client.v3.domain.interactors.networkconnection

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.net.ConnectivityManager
import android.net.Network
import javax.inject.Inject
import ru.lorrevio.client.v2.utils.logDebug
import ru.lorrevio.client.v2.utils.logException
import ru.lorrevio.client.v2.utils.logTrace

class NetworkAutoCheckConnectionLiveData @Inject constructor(private val context: Context) : NetworkLiveData(context) {

    /**
     * True only after registerDefaultNetworkCallback returned without throwing, so unsubscribe
     * never unregisters a callback that was not registered.
     */
    private var isSubscribed = false

    private val connectivityCallback: ConnectivityManager.NetworkCallback = object: ConnectivityManager.NetworkCallback() {
        override fun onAvailable(network: Network) {
            logTrace("Network connection available")
            // postValue is used because it can be called from whatever thread delivers the
            // callback.
            postAvailability(true)
        }

        override fun onLost(network: Network) {
            logTrace("Network connection lost")
            postAvailability(false)
        }
    }

    private val networkReceiver: BroadcastReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            logTrace("Network connection info received")
            updateConnectionState()
        }
    }

    private fun postAvailability(value: Boolean) {
        postValue(value)
    }

    private fun subscribe() {
        logTrace("onActive. Register network callback")
        if (isSubscribed) {
            logTrace("Already Subscribed to ConnectivityManager. Do not do this again")
            return
        }
        // If registration throws IllegalStateException, isSubscribed stays false, so the next
        // onActive tries again; the current state is still posted below.
        try {
            connectivityManager?.registerDefaultNetworkCallback(connectivityCallback)
            isSubscribed = true
        } catch (e: IllegalStateException) {
            logDebug("Can't subscribe ti ConnectivityManager")
            logException(e)
        }
        // Posts the present state at once, whether or not the callback fires on registration.
        updateConnectionState()
    }

    private fun unsubscribe() {
        logTrace("onInactive. Unregister network callback")
        if (!isSubscribed) {
            logTrace("LiveData doesn't subscribed to ConnectivityManager. Abort.")
            return
        }
        connectivityManager?.unregisterNetworkCallback(connectivityCallback)
        isSubscribed = false
    }

    /**
     * LiveData calls onActive when observers go from zero to one and onInactive when they drop
     * back to zero, so the callback is held only while observed.
     */
    override fun onActive() {
        super.onActive()
        subscribe()
    }

    override fun onInactive() {
        super.onInactive()
        unsubscribe()
    }
}
