/*
 * Declares search operations: fetching the options that fill a search form, and running a search
 * either from filter values or from a ready URL.
 */
package ru.lorrevio.client.core_module.search

import ru.lorrevio.client.core_module.ApiResult
import ru.lorrevio.client.core_module.entities.SearchFilterValues
import ru.lorrevio.client.v2.network.api.data.IApiData
import ru.lorrevio.client.v2.network.api.retrofit.response.v6.search.SearchFormOptionsResponse
import ru.lorrevio.client.v3.domain.utils.Result

interface SearchRepository {

    suspend fun loadFormOptions(): Result<SearchFormOptionsResponse>

    /**
     * Unlike search, this wraps its result in ApiResult rather than Result.
     */
    suspend fun searchByUrl(searchUrl: String): ApiResult<IApiData>

    fun hasPendingSearch(): Boolean

    suspend fun search(values: SearchFilterValues): Result<IApiData>

    fun reset()
}
