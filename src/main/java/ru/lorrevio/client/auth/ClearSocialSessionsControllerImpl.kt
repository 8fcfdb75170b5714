/*
 * Clears the default Google account picked for Google Plus sign-in by building a new
 * GoogleApiClient, registering a connection callback and connecting. When the connection is up,
 * the callback clears the default account and disconnects. clearSessions and the callback share
 * the googleApiClient field. A repeated call first unregisters the callback from the previous
 * client and disconnects it, then replaces it.
 */
package ru.lorrevio.client.auth

import android.os.Bundle
import com.google.android.gms.common.api.GoogleApiClient
import com.google.android.gms.plus.Plus
import javax.inject.Inject
import ru.lorrevio.client.MambaApplication
import ru.lorrevio.client.v2.controlles.login.ClearSocialSessionsController
import ru.lorrevio.client.v2.utils.logDebug
import ru.lorrevio.client.v2.utils.logTrace

class ClearSocialSessionsControllerImpl
@Inject
constructor() : ClearSocialSessionsController {

    private var googleApiClient: GoogleApiClient? = null

    override fun clearSessions() {
        // Only a previous client that still holds the callback is torn down, so an old connection
        // cannot fire the clearing step a second time.
        googleApiClient?.let {
            if (googleApiClient!!.isConnectionCallbacksRegistered(connectionCallbacks)) {
                logTrace("Google API client connect callback already registered. Unregister")
                googleApiClient!!.unregisterConnectionCallbacks(connectionCallbacks)
                googleApiClient!!.disconnect()
            }
        }

        val localGoogleApiClient = GoogleApiClient.Builder(MambaApplication.getContext()).addApi(Plus.API).addScope(Plus.SCOPE_PLUS_LOGIN).addScope(Plus.SCOPE_PLUS_PROFILE).build()
        googleApiClient = localGoogleApiClient

        localGoogleApiClient.registerConnectionCallbacks(connectionCallbacks)
        localGoogleApiClient.connect()
    }

    // Reads the field when it is called, not when it is registered, so it always acts on the most
    // recently built client.
    private val connectionCallbacks = object : GoogleApiClient.ConnectionCallbacks {
        override fun onConnected(bundle: Bundle?) {
            val googlePlusApiClient = googleApiClient

            if (googlePlusApiClient == null) {
                logDebug("Google API Connected callback call while client instance is null")
                return
            }

            // A callback that arrives before the client reports a connection does nothing;
            // clearing needs a connected client.
            if (!googlePlusApiClient.isConnected()) {
                logDebug("Google API Connected callback call while client not yet connected. Connecting now: ${googlePlusApiClient.isConnecting()}")
                return
            }

            logDebug("Clear Google API account data and disconnect")

            googlePlusApiClient.clearDefaultAccountAndReconnect()
            googlePlusApiClient.disconnect()
        }

        override fun onConnectionSuspended(i: Int) {
        }
    }
}
