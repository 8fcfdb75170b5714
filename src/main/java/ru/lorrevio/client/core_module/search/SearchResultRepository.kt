/*
 * Declares a cacheable repository that pages search results. Stored results are exposed as a Flow,
 * while each load returns a SearchData status rather than the items themselves.
 */
package ru.lorrevio.client.core_module.search

import kotlinx.coroutines.flow.Flow
import ru.lorrevio.client.model.api.ISearchResult
import ru.lorrevio.client.repository_module.common.CacheableRepository
import ru.lorrevio.client.repository_module.search.SearchLoadingState
import ru.lorrevio.client.v2.network.api.retrofit.response.v6.FeaturedPhotos

interface SearchResultRepository : CacheableRepository {

    data class SearchData(
        val state: SearchLoadingState,
        val canLoadMore: Boolean? = null,
        val isLocationDependedResponse: Boolean? = null,
    ) {
        companion object {
            /**
             * A null state falls back to ERROR, and both optional flags stay null, so create()
             * gives SearchData(ERROR, null, null).
             */
            fun create(state: SearchLoadingState? = null): SearchData {
                return SearchData(state ?: SearchLoadingState.ERROR)
            }
        }
    }

    /**
     * Defaults to offset 0, which reads from the start of the stored results.
     */
    fun getSearchResults(dbOffset: Int = 0): Flow<List<ISearchResult>>

    suspend fun getInitialSearchData(): SearchData

    suspend fun getFeaturedPhotos(): FeaturedPhotos?

    suspend fun loadSearchDataPage(offset: Int): SearchData

    suspend fun clear()
}
