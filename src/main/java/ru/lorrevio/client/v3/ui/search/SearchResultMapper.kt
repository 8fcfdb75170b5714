/*
 * Converts search results from the API model into SearchProfileVO view objects for the search
 * screen. It produces one output per input, in the same order, and the mapper keeps no state
 * between calls.
 */
package ru.lorrevio.client.v3.ui.search

import javax.inject.Inject
import ru.lorrevio.client.model.api.ISearchResult
import ru.lorrevio.client.v3.ui.common.compose.component.anketa.PhotoWithCenterVO

/**
 * Непосредственное приведение моделей [ISearchResult] к [SearchProfileVO]
 */
class SearchResultMapper @Inject constructor() {

    fun mapToProfiles(searchResults: List<ISearchResult>): List<SearchProfileVO> {
        // An empty input gives an empty list. A missing photo stays null rather than being
        // wrapped, and null entries in mismatches are dropped, so the view object gets no nulls
        // there.
        return searchResults.map { searchResult ->
            SearchProfileVO(
                dbPosition = searchResult.dbPosition,
                anketaId = searchResult.anketaId,
                userName = searchResult.userName,
                userAge = searchResult.userAge,
                userGender = searchResult.userGender,
                isUserOnline = searchResult.isUserOnline,
                isUserVip = searchResult.isUserVip,
                isNewYearFrameEnabled = searchResult.isNewYearFrameEnabled,
                placeCode = searchResult.placeCode,
                distanceText = searchResult.distanceText,
                isReal = searchResult.isReal,
                isInFavorite = searchResult.isInFavorite,
                photoWithCenter = searchResult.photoWithCenter?.let { PhotoWithCenterVO(it) },
                mismatches = searchResult.mismatches.filterNotNull(),
                incognito = searchResult.incognito
            )
        }
    }
}
