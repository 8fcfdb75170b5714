package ru.lorrevio.client.data.geo.source

import kotlinx.coroutines.flow.Flow
import ru.lorrevio.client.data.geo.Location

/**
 * Interface for the get/update location class
 */
interface IDeviceLocationRepo {
    /**
     * Location data
     * @see unnamed.LocationData
     */
    val location: Flow<Location?>

    /**
     * Request location with the required settings
     *
     * @see Settings
     */
    fun requestLocation(vararg settings: Settings)

    /**
     * Possible update settings
     */
    enum class Settings {
        /**
         * Just last known location
         */
        FAST_LAST,
        /**
         * More fresh location
         */
        MORE_RECENT,
        /**
         * More precise location
         */
        MORE_PRECICE
    }
}
