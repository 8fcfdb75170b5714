/*
 * Declares local storage for search results: pages are written at an offset or replaced all at
 * once, and stored rows are observed as a Flow from a given offset.
 */
package ru.lorrevio.client.core_module.search

import kotlinx.coroutines.flow.Flow
import ru.lorrevio.client.model.api.ISearchResult
import ru.lorrevio.client.v2.network.api.data.ISearch

interface SearchResultDbSource {

    suspend fun save(search: ISearch, offset: Int)

    suspend fun clear()

    suspend fun clearAndSaveAll(search: ISearch)

    fun getSearchResults(dbOffset: Int): Flow<List<ISearchResult>>

    suspend fun count(): Int
}
