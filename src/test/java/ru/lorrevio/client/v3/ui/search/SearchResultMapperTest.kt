/*
 * Builds stored search rows and wraps each one so its mismatches can hold nulls. It runs two rows
 * through SearchResultMapper.mapToProfiles and checks that card order follows input order. It also
 * checks that null mismatch entries are dropped and that the favorite flag, photo URL and place
 * code carry over.
 */
package ru.lorrevio.client.v3.ui.search

import org.junit.Assert.assertEquals
import org.junit.Test
import ru.lorrevio.client.db_module.common.PhotoWithCenterDBO
import ru.lorrevio.client.db_module.search.PlaceCodeImpl
import ru.lorrevio.client.db_module.search.SearchResultImpl
import ru.lorrevio.client.model.api.ISearchResult

/** Search: the stored search results become the profile cards of the search grid. */
class SearchResultMapperTest {

    /**
     * Only id varies the content: it sets the name, the photo id (10 + id, so 11 for id 1), the
     * photo URL and the favorite flag, which is true only for id 2.
     */
    private fun stored(id: Long, position: Int, mismatches: List<String?>): ISearchResult {
        val row = SearchResultImpl(
            dbPosition = position, anketaId = id, userName = "User $id", userAge = 30, userGender = "F",
            isUserOnline = true, isUserVip = false, isNewYearFrameEnabled = false, placeCode = PlaceCodeImpl(7),
            distanceText = "2 km", isReal = true, isInFavorite = id == 2L,
            photoWithCenter = PhotoWithCenterDBO(10 + id, "https://photos.test/$id.jpg", 40, 60),
            mismatches = emptyList(), incognito = false
        )
        // The interface allows null mismatch entries (a result read from the server may hold them).
        return object : ISearchResult by row {
            override val mismatches: List<String?> = mismatches
        }
    }

    @Test
    fun resultsKeepTheirOrderAndShowTheirProfileAndPhotoWithoutEmptyMismatches() {
        val cards = SearchResultMapper().mapToProfiles(
            listOf(stored(1, 0, listOf("age", null)), stored(2, 1, emptyList()))
        )

        assertEquals(listOf(1L, 2L), cards.map { it.anketaId })
        assertEquals(listOf("age"), cards[0].mismatches)
        assertEquals(true, cards[1].isInFavorite)
        assertEquals("https://photos.test/1.jpg", cards[0].photoWithCenter?.photoUrl)
        assertEquals(7, cards[0].placeCode.placeCode)
    }
}
