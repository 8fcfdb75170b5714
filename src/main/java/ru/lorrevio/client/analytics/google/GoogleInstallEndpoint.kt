package ru.lorrevio.client.analytics.google

import android.content.Context
import android.content.Intent

import com.google.android.gms.analytics.CampaignTrackingReceiver

import javax.inject.Inject

import ru.lorrevio.client.v2.analytics.InstallTrackerEndpoint

/**
 * Install tracker endpoint that passes each install intent to Google Analytics; created by
 * injection with no dependencies.
 */
class GoogleInstallEndpoint @Inject constructor() : InstallTrackerEndpoint {

    /**
     * A new receiver is built for every call, so nothing is kept between intents.
     */
    override fun trackInstall(context: Context, intent: Intent) {
        // Hands the install referrer intent on to Google Analytics campaign tracking
        CampaignTrackingReceiver().onReceive(context, intent)
    }
}
