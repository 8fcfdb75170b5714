/*
 * Wraps the search calls on Api6 for the search feature and holds a one-shot pending-refresh flag.
 * reset raises the flag, and hasPendingSearch reads it and lowers it in one atomic step. Form
 * options and filter searches come back as Result through toResult, while searchByUrl returns the
 * API's own ApiResult.
 */
package ru.lorrevio.client.repository_module.search

import java.util.concurrent.atomic.AtomicBoolean
import javax.inject.Inject
import javax.inject.Singleton
import ru.lorrevio.client.core_module.ApiResult
import ru.lorrevio.client.core_module.toResult
import ru.lorrevio.client.core_module.entities.SearchFilterValues
import ru.lorrevio.client.core_module.search.SearchRepository
import ru.lorrevio.client.v2.network.api.data.IApiData
import ru.lorrevio.client.v2.network.api.retrofit.client.Api6
import ru.lorrevio.client.v2.network.api.retrofit.request.v6.SearchByUrlRequest
import ru.lorrevio.client.v2.network.api.retrofit.request.v6.SearchOptionsRequest
import ru.lorrevio.client.v2.network.api.retrofit.response.v6.RetrofitResponseApi6
import ru.lorrevio.client.v2.network.api.retrofit.response.v6.search.SearchFilterValuesImpl
import ru.lorrevio.client.v2.network.api.retrofit.response.v6.search.SearchFormOptionsResponse
import ru.lorrevio.client.v3.domain.utils.Result

@Singleton
class SearchRepositoryImpl @Inject constructor(
    private val api: Api6
) : SearchRepository {

    /**
     * Shared between the reset and hasPendingSearch callers; it starts false, so nothing is
     * pending until reset runs.
     */
    private val pendingRefresh = AtomicBoolean()

    override fun reset() {
        pendingRefresh.set(true)
    }

    /**
     * After one reset, the first call returns true and every later call returns false until reset
     * runs again.
     */
    override fun hasPendingSearch(): Boolean = pendingRefresh.getAndSet(false)

    /**
     * The boolean passed to toResult differs from search, which passes false.
     */
    override suspend fun loadFormOptions(): Result<SearchFormOptionsResponse> =
        api.getSearchFormOptions().toResult(true)

    /**
     * No toResult here, so callers handle the raw ApiResult themselves.
     */
    override suspend fun searchByUrl(searchUrl: String): ApiResult<RetrofitResponseApi6> =
        api.search(SearchByUrlRequest().apply { urlQueryString = searchUrl })

    override suspend fun search(values: SearchFilterValues): Result<IApiData> =
        api.saveSearchFilter(SearchOptionsRequest(SearchFilterValuesImpl(values))).toResult(false)
}
