/*
 * Exposes three Api6 geo calls as suspend functions: moving to a city by id, autocompleting a
 * location query, and fetching suggestions for a location id. Each one turns the network response
 * into the domain Result type. Being a singleton, one instance is shared by every place that
 * injects it.
 */
package ru.lorrevio.client.repository_module.geo


import javax.inject.Inject
import javax.inject.Singleton

import ru.lorrevio.client.core_module.toEmptyResult
import ru.lorrevio.client.core_module.toResult
import ru.lorrevio.client.v2.network.api.data.ILocationAutocompleteResponse
import ru.lorrevio.client.v2.network.api.data.location.ISuggestions
import ru.lorrevio.client.v2.network.api.retrofit.client.Api6
import ru.lorrevio.client.v2.network.api.retrofit.request.v6.GeoRelocateRequest
import ru.lorrevio.client.v3.domain.utils.EmptyData
import ru.lorrevio.client.v3.domain.utils.Result

@Singleton
class GeoRepositoryImpl @Inject constructor(
    private val api6: Api6
) {

    suspend fun relocateTo(
        cityId: Int
    ): Result<EmptyData> {
        // The city id goes into the request unchanged, and toEmptyResult reduces the response to
        // success or failure with no payload.
        return api6.geoRelocate(GeoRelocateRequest(cityId)).toEmptyResult()
    }

    suspend fun searchLocations(query: String, limit: Int): Result<ILocationAutocompleteResponse> {
        // Query and limit are passed through without checks. Unlike suggestedLocations, this
        // passes true to toResult.
        return api6.getLocationAutocomplete(query, limit).toResult(true)
    }

    suspend fun suggestedLocations(locationId: String): Result<ISuggestions> {
        return api6.getLocationSuggestions(locationId).toResult()
    }

}
