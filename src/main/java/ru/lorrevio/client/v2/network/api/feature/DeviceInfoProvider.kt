/*
 * Holds in memory the last location, device id and Mindbox UUID, read from the settings gateway at
 * construction, and serves them to callers. The notify methods re-read the id and UUID after they
 * change in storage. onNewLocation persists the location first and then updates the cached copy.
 */
package ru.lorrevio.client.v2.network.api.feature

import javax.inject.Inject
import javax.inject.Singleton
import kotlin.Pair
import ru.lorrevio.client.data.device.IAppLocationRepo
import ru.lorrevio.client.data.geo.Location
import ru.lorrevio.client.v2.domain.gateway.IAppSettingsGateway

@Singleton
class DeviceInfoProvider @Inject constructor(
    private val settingsGateway: IAppSettingsGateway,
) : IAppLocationRepo {

    private var _locatoinObj: Location? = settingsGateway.lastLocation
    override fun getCurrLocation(): Location? = _locatoinObj
    var uniqueDeviceId: String = settingsGateway.deviceId
        private set
    var mindboxUuid: String = settingsGateway.mindboxUuid
        private set

    /**
     * Null until a location is known; otherwise latitude and longitude as strings.
     */
    val coordinates
        get() = _locatoinObj?.run {
            Pair(latitude.toString(), longitude.toString())
        }

    fun notifyDeviceIdChanged() {
        uniqueDeviceId = settingsGateway.deviceId
    }

    /**
     * Call after the stored Mindbox UUID changes, as with the device id.
     */
    fun notifyMindboxUuidChanged() {
        mindboxUuid = settingsGateway.mindboxUuid
    }

    override fun onNewLocation(location: Location) {
        settingsGateway.setLastLocation(location)
        _locatoinObj = location
    }
}
