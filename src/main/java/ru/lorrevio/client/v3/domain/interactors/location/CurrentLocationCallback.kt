/*
 * Hands a current-location result from the updater back to the coroutine suspended in
 * DeviceLocationRepoImpl.getCurrentLocation, converting it with the session start time.
 */
package ru.lorrevio.client.v3.domain.interactors.location

import android.location.Location
import kotlin.coroutines.resume
import kotlinx.coroutines.CancellableContinuation
import ru.lorrevio.client.data.geo.Location as DeviceLocation

class CurrentLocationCallback(
    private val impl: DeviceLocationRepoImpl,
    private val continuation: CancellableContinuation<DeviceLocation?>
) : ILocationUpdater.LocationCallback {

    override fun onComplete(location: Location?, timeout: Boolean) {
        impl.log("getCurrentLocation.onComplete: $location (timeout=$timeout)")
        // A cancelled or already resumed continuation must not be resumed again, so callbacks that
        // arrive late are dropped here.
        if (!continuation.isActive){
            return
        }
        continuation.resume(DeviceLocation.fromAndroid(location, impl.appSetting.sessionStartTime))
    }
}
