/*
 * Turns search responses into Room rows and passes queries through to the DAO. Each profile in an
 * ISearch becomes one SearchResultImpl whose dbPosition is the given offset plus the profile's
 * index in the response. This keeps rows from successive pages in one continuous order. save
 * writes a page at the offset the caller supplies, while clearAndSaveAll numbers from zero. Reads
 * return the DAO's Flow for a given dbOffset.
 */
package ru.lorrevio.client.db_module.search

import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import ru.lorrevio.client.core_module.search.SearchResultDbSource
import ru.lorrevio.client.db_module.common.PhotoWithCenterDBO
import ru.lorrevio.client.v2.network.api.data.ISearch
import ru.lorrevio.client.v2.view.support.utility.searchProfilePhotoUrl

class SearchResultDbSourceImpl @Inject constructor(
    private val dao: SearchResultDao,
) : SearchResultDbSource {

    override fun getSearchResults(dbOffset: Int): Flow<List<SearchResultImpl>> {
        return dao.getSearchResults(dbOffset = dbOffset)
    }

    override suspend fun count(): Int {
        return dao.count()
    }

    /**
     * The offset is the dbPosition of the page's first row. For example, offset 20 with three
     * profiles gives positions 20, 21 and 22.
     */
    override suspend fun save(search: ISearch, offset: Int) {
        dao.save(convert(search, offset))
    }

    override suspend fun clear() {
        dao.clear()
    }

    /**
     * Numbering starts at 0, so the new set of rows begins at position 0.
     */
    override suspend fun clearAndSaveAll(search: ISearch) {
        dao.clearAndSave(convert(search, 0))
    }

    private fun convert(search: ISearch, offset: Int): List<SearchResultImpl> {
        return search.profiles.mapIndexed { index, profile ->
            SearchResultImpl(
                dbPosition = offset + index,
                anketaId = profile.id,
                userName = profile.name,
                userAge = profile.age,
                userGender = profile.gender.toString(),
                isUserOnline = profile.isOnline,
                isUserVip = profile.isVip,
                isNewYearFrameEnabled = false,
                placeCode = PlaceCodeImpl(
                    profile.placeCode.getPlaceCode()
                ),
                distanceText = profile.spaceTimeLocation ?: "",
                isReal = profile.isPhotosVerified,
                isInFavorite = profile.isInFavorite,
                photoWithCenter = search.photosRelativeFaceCenter
                    .firstOrNull {
                        // A profile without a userPhotoId never matches, so faceCenter comes out
                        // null.
                        profile.userPhotoId != null && it.photoId == profile.userPhotoId
                    }
                    ?.faceCenter.let {
                        val photoUrl = profile.searchProfilePhotoUrl()
                        val photoId = profile.userPhotoId

                        // The row gets no photo unless both the URL and the id exist.
                        if (photoUrl != null && photoId != null) {
                            PhotoWithCenterDBO(
                                photoId = photoId,
                                photoUrl = photoUrl,
                                relativeFaceCenter = it
                            )
                        } else {
                            null
                        }
                    },
                mismatches = profile.mismatches?.interestsList
                    ?.filter { !it.text.isNullOrBlank() }
                    ?.map { it.text ?: "" }
                    ?.toMutableList()
                    ?.apply {
                        // Only the first entry is decapitalized, so ["Music", "Sport"] becomes
                        // ["music", "Sport"].
                        if (isNotEmpty()) {
                            val value = this[0]
                            this[0] = value.decapitalize()
                        }
                    }
                    ?: emptyList(),
                incognito = profile.isIncognitoIsOn
            )
        }
    }
}
