/*
 * Pairs a list of search results with a location-dependence flag.
 */
package ru.lorrevio.client.repository_module.search

import ru.lorrevio.client.model.api.ISearchResult

data class SearchResultInfo(
    var result: List<ISearchResult>,
    var isLocationDependedResponse: Boolean = false
)
