/*
 * Delivers a last-known location from the updater to the coroutine suspended in
 * DeviceLocationRepoImpl.getLastKnown, converting it with the session start time.
 */
package ru.lorrevio.client.v3.domain.interactors.location

import android.location.Location
import kotlin.coroutines.resume
import kotlinx.coroutines.CancellableContinuation
import ru.lorrevio.client.data.geo.Location as DeviceLocation

class LastKnownCallback(
    private val impl: DeviceLocationRepoImpl,
    private val continuation: CancellableContinuation<DeviceLocation?>
) : ILocationUpdater.LocationCallback {

    /**
     * The timeout flag is only logged; the continuation receives whatever location was passed.
     */
    override fun onComplete(location: Location?, timeout: Boolean) {
        impl.log("getLastKnown.onComplete: $location (timeout=$timeout)")
        continuation.resume(DeviceLocation.fromAndroid(location, impl.appSetting.sessionStartTime))
    }
}
