package ru.lorrevio.client.data.device

import ru.lorrevio.client.data.geo.Location

/**
 * The app's last known device location: read by the location interactors, fed with each new fix.
 */
interface IAppLocationRepo {

    fun getCurrLocation(): Location?

    fun onNewLocation(location: Location)
}
