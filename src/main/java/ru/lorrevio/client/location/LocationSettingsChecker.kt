/*
 * Checks through the Play services SettingsClient whether the device's location settings can serve
 * a location request, and reports the outcome in one of two ways. checkSettings calls back with
 * ready on success; on an ApiException it calls back with a resolution request, which is null
 * unless the status is RESOLUTION_REQUIRED. awaitSettingsCheck suspends until the task listeners
 * deliver a Result: status code 9 counts as success, a resolvable failure gives Error(true), and
 * any other failure gives Error(false). Both paths build the same kind of request, with a
 * five-minute interval and setAlwaysShow(true).
 */
package ru.lorrevio.client.location

import android.content.Context
import android.content.IntentSender
import androidx.activity.result.IntentSenderRequest
import android.location.LocationManager
import androidx.core.location.LocationManagerCompat
import com.google.android.gms.common.api.ApiException
import com.google.android.gms.common.api.ResolvableApiException
import com.google.android.gms.location.LocationRequest
import com.google.android.gms.location.LocationServices
import com.google.android.gms.location.LocationSettingsRequest
import com.google.android.gms.location.LocationSettingsResponse
import com.google.android.gms.location.LocationSettingsStates
import com.google.android.gms.location.LocationSettingsStatusCodes
import com.google.android.gms.location.SettingsClient
import com.google.android.gms.tasks.Task
import javax.inject.Inject
import kotlin.coroutines.resume
import kotlinx.coroutines.suspendCancellableCoroutine
import ru.lorrevio.client.v2.utils.logDebug
import ru.lorrevio.client.v2.utils.logDebugGroup
import ru.lorrevio.client.v2.utils.logException
import ru.lorrevio.client.v2.utils.logTrace
import ru.lorrevio.client.v3.domain.interactors.location.settings.ILocationSettingsChecker

class LocationSettingsChecker @Inject constructor(
    private val context: Context
) : ILocationSettingsChecker {

    /**
     * Created on the first getSettingsClient call and reused after that; only the suspending path
     * reads it, while checkSettings fetches a new client on every call.
     */
    private val settingsClientLazy = lazy { LocationServices.getSettingsClient(context) }

    override fun checkSettings(callback: ILocationSettingsChecker.Callback) {
        val settingsClient = LocationServices.getSettingsClient(context)
        // Without an argument, buildSettingsRequest uses PRIORITY_HIGH_ACCURACY.
        val task = settingsClient.checkLocationSettings(buildSettingsRequest())

        task.addOnCompleteListener {
            try {
                // A failure that is an ApiException is rethrown as that type so the catch below
                // handles it; the response from a successful check is not used.
                task.getResult(ApiException::class.java)
                callback.onSettingsReady()
            } catch (apiException: ApiException) {
                logDebugGroup(this.javaClass.simpleName, apiException.toString())
                // The callback can receive null when the status is not RESOLUTION_REQUIRED or when
                // building the request throws SendIntentException.
                callback.onResolutionRequired(apiException.toResolutionRequest())
            }
        }
    }

    /**
     * locationPriority goes straight into LocationRequest.Builder, so the outcome depends on the
     * accuracy the caller asks for.
     */
    override suspend fun awaitSettingsCheck(locationPriority: Int): ILocationSettingsChecker.Result =
        suspendCancellableCoroutine { continuation ->
            getSettingsClient().checkLocationSettings(buildSettingsRequest(locationPriority)).addResultListeners {
                logTrace("Check settings result: $it")
                // A task fires only one of its success or failure listeners, so the continuation
                // is resumed once.
                continuation.resume(it)
            }
        }

    private fun getSettingsClient(): SettingsClient {
        return settingsClientLazy.value
    }

    private fun ApiException.toResolutionRequest(): IntentSenderRequest? {
        return when (statusCode) {
            LocationSettingsStatusCodes.RESOLUTION_REQUIRED -> {
                try {
                    // The status carries the PendingIntent whose intentSender launches the
                    // settings dialog.
                    val resolvable = status.resolution!!
                    IntentSenderRequest.Builder(resolvable.intentSender).build()
                } catch (e: IntentSender.SendIntentException) {
                    this@LocationSettingsChecker.logException(e)
                    null
                }
            }
            else -> {
                // Any other status code gives the caller no way to fix the settings.
                null
            }
        }
    }

    /**
     * 300_000L milliseconds is 5 × 60 × 1000, which is five minutes.
     */
    private fun buildSettingsRequest(locationPriority: Int = LocationRequest.PRIORITY_HIGH_ACCURACY): LocationSettingsRequest {
        return LocationSettingsRequest.Builder()
            .addLocationRequest(
                // interval of 5 minutes, in milliseconds
                LocationRequest.Builder(locationPriority, 300_000L).build()
            )
            .setAlwaysShow(true)
            .build()
    }

    /**
     * Each pair reads present/usable; for example, "GPS [true/false]" means the hardware exists
     * but cannot be used right now.
     */
    private fun LocationSettingsStates.describeStates() =
        "[present/usable]: " +
                "Location [${isLocationPresent}/${isLocationUsable}]; " +
                "GPS [${isGpsPresent}/${isGpsUsable}]; " +
                "Network [${isNetworkLocationPresent}/${isNetworkLocationUsable}]; " +
                "BLE [${isBlePresent}/${isBleUsable}]"

    /**
     * Adds one success listener and one failure listener, and each maps the task outcome to a
     * single block call.
     */
    private fun Task<LocationSettingsResponse>.addResultListeners(
        block: (ILocationSettingsChecker.Result) -> Unit
    ) {
        addOnSuccessListener {
            // The states object can be null, and in that case only the log line is skipped.
            it.locationSettingsStates?.let {
                this@LocationSettingsChecker.logTrace(it.describeStates())
            }
            block(ILocationSettingsChecker.Result.Success())
        }
        addOnFailureListener {
            this@LocationSettingsChecker.logDebug("Exception with location settings: $it")
            if (it is ApiException) {
                this@LocationSettingsChecker.logDebug("ApiException. hasReolution: ${it.status.hasResolution()}")
                this@LocationSettingsChecker.logDebug(
                    "ApiException. status: ${it.status.statusCode} / '${it.status.statusMessage}'"
                )

                // status code 9: Google Play services are not available on the device
                if (it.statusCode == 9) {
                    this@LocationSettingsChecker.logTrace("GMS not available on this device, skipping GMS location settings check")
                    // Returning here stops the checks below from calling block a second time,
                    // which would resume the continuation twice.
                    block(ILocationSettingsChecker.Result.Success())
                    return@addOnFailureListener
                }
            }
            // ResolvableApiException extends ApiException, so this check runs even after the
            // branch above; Error(true) tells the caller that a dialog can change the settings.
            if (it is ResolvableApiException) {
                this@LocationSettingsChecker.logDebug("Can be resolved!")
                block(ILocationSettingsChecker.Result.Error(true))
            } else {
                block(ILocationSettingsChecker.Result.Error(false))
            }
        }
    }

    /**
     * Reads the device-wide switch through LocationManagerCompat, so it does not depend on Play
     * services or on any request priority.
     */
    companion object {
        /**
         * Whether location is switched on for the device as a whole.
         */
        fun isLocationEnabled(locationManager: LocationManager): Boolean =
            LocationManagerCompat.isLocationEnabled(locationManager)
    }
}
