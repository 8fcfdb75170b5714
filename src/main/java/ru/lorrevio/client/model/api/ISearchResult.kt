/*
 * Read-only view of one search result: identity, display text, status flags, photo and place code.
 */
package ru.lorrevio.client.model.api

import ru.lorrevio.client.core_module.common.PhotoWithCenter
import ru.lorrevio.client.db_module.search.PlaceCodeImpl

public interface ISearchResult {
    public val anketaId: Long
    public val dbPosition: Int
    public val distanceText: String
    public val incognito: Boolean
    public val isInFavorite: Boolean
    public val isNewYearFrameEnabled: Boolean
    public val isReal: Boolean
    public val isUserOnline: Boolean
    public val isUserVip: Boolean
    /**
     * Entries may be null, so consumers must handle null strings inside the list.
     */
    public val mismatches: List<String?>
    /**
     * Nullable, so callers must cope with a result that has no photo.
     */
    public val photoWithCenter: PhotoWithCenter?
    public val placeCode: PlaceCodeImpl
    public val userAge: Int
    public val userGender: String
    public val userName: String
}
