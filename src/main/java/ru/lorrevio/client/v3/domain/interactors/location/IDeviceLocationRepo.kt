package ru.lorrevio.client.v3.domain.interactors.location

import kotlinx.coroutines.flow.Flow
import ru.lorrevio.client.model.api.INamedLocation
import ru.lorrevio.client.core_module.ApiResult
import ru.lorrevio.client.data.geo.Location

interface IDeviceLocationRepo {

    /**
     * Flows that are executed one by one
     */
    val location: Flow<Location?>

    fun setSettings(vararg settings: Settings)

    /**
     * Each entry enables one emission of the location flow, in the order FAST_LAST, MORE_RECENT,
     * MORE_PRECICE.
     */
    enum class Settings {
        FAST_LAST,
        MORE_RECENT,
        MORE_PRECICE
    }

    /**
     * Get user location from ip
     */
    suspend fun getLocationByIp(): ApiResult<INamedLocation>
}
