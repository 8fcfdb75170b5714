/*
 * Receives install tracking calls with the Context and triggering Intent.
 */
package ru.lorrevio.client.v2.analytics

import android.content.Context
import android.content.Intent

interface InstallTrackerEndpoint {
    fun trackInstall(context: Context, intent: Intent)
}
