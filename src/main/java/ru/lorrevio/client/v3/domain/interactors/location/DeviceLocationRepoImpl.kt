/*
 * Turns callback-based location lookups into a cold flow: the settings given to setSettings pick
 * which lookups run, always in the fixed order last known, fast current, fine current, each
 * emitted as soon as it arrives. Each lookup suspends until its callback resumes it, or resumes
 * with null when withActivity yields nothing. The updater is stopped when the flow ends and when a
 * single lookup is cancelled, while the IP lookup goes straight to the API.
 */
package ru.lorrevio.client.v3.domain.interactors.location

import kotlin.coroutines.resume
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.suspendCancellableCoroutine
import ru.lorrevio.client.v2.network.api.retrofit.client.Api6
import ru.lorrevio.client.v2.view.withActivity
import ru.lorrevio.client.v3.domain.interactors.location.IDeviceLocationRepo.Settings
import ru.lorrevio.client.v3.domain.interactors.location.ILocationUpdater.Priority
import ru.lorrevio.client.v2.domain.gateway.IAppSettingsGateway
import ru.lorrevio.client.data.geo.Location
import unnamed.Logger

class DeviceLocationRepoImpl(
    val updater: ILocationUpdater,
    val appSetting: IAppSettingsGateway,
    private val api6: Api6
) : IDeviceLocationRepo{

    /**
     * Read each time the flow is collected, so setSettings must be called before collecting; an
     * empty list makes the flow emit nothing.
     */
    private var settings = emptyList<Settings>()

    /**
     * Emits the locations requested by the current settings one by one,
     * the updater is stopped when the flow ends
     * */
    override val location = flow<Location?> {
        try {
            if (Settings.FAST_LAST in settings) {
                log("Find last and fast...")
                val lastKnown = getLastKnown()
                log("Last known: $lastKnown")
                emit(lastKnown)
            }
            if (Settings.MORE_RECENT in settings) {
                log("Find more recent...")
                val moreRecent = getCurrentLocation(needFinePriority = false)
                log("More recent: $moreRecent")
                emit(moreRecent)
            }
            if (Settings.MORE_PRECICE in settings) {
                log("Find more precice...")
                val morePricice = getCurrentLocation(needFinePriority = true)
                log("More precice: $morePricice")
                emit(morePricice)
            }
        } finally {
            log("Finally")
            // Runs on normal completion, on cancellation and on an error, so no request is left
            // running after the collector leaves.
            updater.stop()
        }
    }

    override fun setSettings(vararg settings: Settings) {
        // Duplicates do not cause repeated lookups, since the flow only checks membership.
        this.settings = settings.toList()
    }

    private suspend fun getCurrentLocation(needFinePriority: Boolean): Location? =
        suspendCancellableCoroutine { continuation ->
            withActivity {
                // When withActivity yields null, the elvis below resumes with null so the
                // coroutine does not stay suspended with no callback coming.
                updater.requestCurrent(
                    it,
                    priority = if (needFinePriority) Priority.FINE else Priority.FAST,
                    callback = CurrentLocationCallback(
                        impl = this,
                        continuation = continuation
                    )
                )
            } ?: continuation.resume(null)  // No attached activity

            // Cancelling while suspended stops the updater, so the request ends without waiting
            // for its callback.
            continuation.invokeOnCancellation {
                updater.stop()
            }
        }

    /**
     * Get user location from api
     */
    override suspend fun getLocationByIp() = api6.getLocationByIp()

    /**
     * Last known device location, or null when no activity is attached
     */
    private suspend fun getLastKnown(): Location? = suspendCancellableCoroutine { continuation ->
        withActivity {
            updater.requestLastKnown(it, LastKnownCallback(this, continuation))
        } ?: continuation.resume(null)  // No attached activity

        continuation.invokeOnCancellation {
            updater.stop()
        }
    }

    /**
     * Tags every message from this class and from both callbacks with LOCATION.
     */
    internal fun log(message: String) = Logger.log(this,"LOCATION", message)
}
