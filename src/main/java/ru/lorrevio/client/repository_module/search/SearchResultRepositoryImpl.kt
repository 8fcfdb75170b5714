/*
 * Loads search results page by page from a callback-based network source and caches them in a
 * database source, which getSearchResults exposes as a Flow. The paging cursor lives in a
 * SearchNavigation that is kept in memory and mirrored into session settings after each response.
 * An initial load resets the session, starts from a fresh navigation and replaces the cache. A
 * page load reuses the stored navigation and writes at the given offset. Once a response carries
 * no navigation, later page loads return default data without hitting the network.
 */
package ru.lorrevio.client.repository_module.search

import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.Flow
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine
import ru.lorrevio.client.core_module.toResult
import ru.lorrevio.client.core_module.search.SearchResultDbSource
import ru.lorrevio.client.core_module.search.SearchResultNetworkSource
import ru.lorrevio.client.core_module.search.SearchResultRepository
import ru.lorrevio.client.core_module.utils.Scopes
import ru.lorrevio.client.model.SearchNavigation
import ru.lorrevio.client.model.api.ISearchResult
import ru.lorrevio.client.v2.controlles.callbacks.Callbacks
import ru.lorrevio.client.v2.controlles.callbacks.error.ProcessErrorInfo
import ru.lorrevio.client.v2.domain.gateway.ISessionSettingsGateway
import ru.lorrevio.client.v2.network.api.data.ISearch
import ru.lorrevio.client.v2.network.api.retrofit.client.Api6
import ru.lorrevio.client.v2.network.api.retrofit.response.v6.FeaturedPhotos
import ru.lorrevio.client.v3.domain.utils.getDataOrNull

@Singleton
class SearchResultRepositoryImpl @Inject constructor(
    private val dbSource: SearchResultDbSource,
    private val networkSource: SearchResultNetworkSource,
    private val sessionSettings: ISessionSettingsGateway,
    private val api: Api6,
    private val scopes: Scopes
) : SearchResultRepository {

    override fun getSearchResults(dbOffset: Int): Flow<List<ISearchResult>> = dbSource.getSearchResults(dbOffset)

    /**
     * Seeded from session settings when the singleton is built, so paging can resume from a
     * navigation saved earlier.
     */
    private var navigation: SearchNavigation? = sessionSettings.getSearchNavigation()

    override suspend fun hasCache() = dbSource.count() > 0

    override suspend fun loadSearchDataPage(offset: Int): SearchResultRepository.SearchData = getSearch(offset, false)

    override suspend fun getInitialSearchData(): SearchResultRepository.SearchData = getSearch(0, true)

    override suspend fun clear() {
        dbSource.clear()
    }

    /**
     * Any failed result becomes null through getDataOrNull.
     */
    override suspend fun getFeaturedPhotos(): FeaturedPhotos? = api.featuredPhotos().toResult().getDataOrNull()

    private suspend fun getSearch(offset: Int, isRefreshing: Boolean): SearchResultRepository.SearchData =
        withContext(scopes.ioDispatcher) {
            if (isRefreshing) {
                // A refresh always starts from a new navigation built from 40 and an empty map,
                // discarding any saved cursor.
                sessionSettings.resetSession()
                val emptySearchNavigation = SearchNavigation(
                    40,
                    HashMap()
                )
                navigation = emptySearchNavigation
            }
            // Null when the last response had no navigation; the default SearchData is returned
            // with no request made.
            val navigation = navigation
                ?: return@withContext SearchResultRepository.SearchData.create()

            val request = getSearch(navigation)
            // On ERROR or ERROR_FILTERS the cache and navigation stay untouched and only the state
            // is passed back.
            val search = request.data
                ?: return@withContext SearchResultRepository.SearchData.create(request.state)

            if (isRefreshing) {
                dbSource.clearAndSaveAll(search)
            } else {
                dbSource.save(search, offset)
            }

            // True only for a non-null, non-empty cursor: a null navigation, a null cursor or ""
            // all give false.
            val hasMore = search.searchNavigation?.cursor?.isEmpty() == false
            search.searchNavigation?.let {
                sessionSettings.setSearchNavigation(it)
            }
            // Assigned even when null, which stops further paging. Session settings still keep the
            // previous non-null value.
            this@SearchResultRepositoryImpl.navigation = search.searchNavigation

            // The location flag is reported only on refresh and is null for later pages.
            SearchResultRepository.SearchData(
                request.state,
                hasMore,
                if (isRefreshing) search.isLocationDependedResponse else null
            )
        }

    /**
     * Suspends until the callback fires and maps it to a state: data gives SUCCESS, null data or
     * onError gives ERROR, onSearchEmpty gives ERROR_FILTERS.
     */
    private suspend fun getSearch(navigation: SearchNavigation): SearchResult<ISearch> = suspendCoroutine { emmiter ->
        networkSource.loadSearchResults(navigation, object : Callbacks.SearchCallback {

            override fun onObjectLoaded(data: ISearch?) {
                if (data == null) {
                    emmiter.resume(SearchResult(SearchLoadingState.ERROR))
                    return
                }
                emmiter.resume(SearchResult(SearchLoadingState.SUCCESS, data))
            }

            override fun onSearchEmpty() {
                emmiter.resume(SearchResult(SearchLoadingState.ERROR_FILTERS))
            }

            override fun onError(processErrorInfo: ProcessErrorInfo?) {
                emmiter.resume(SearchResult(SearchLoadingState.ERROR))
            }

        })
    }

    /**
     * data is set only for SUCCESS and stays null for both error states.
     */
    private data class SearchResult<S>(
        val state: SearchLoadingState,
        val data: S? = null
    )
}
