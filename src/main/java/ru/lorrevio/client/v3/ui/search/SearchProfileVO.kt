/*
 * Holds one search profile's data in fifteen val properties, compared by value as a data class;
 * dbPosition and anketaId identify it, and photoWithCenter is the only nullable field.
 */
package ru.lorrevio.client.v3.ui.search

import ru.lorrevio.client.db_module.search.PlaceCodeImpl
import ru.lorrevio.client.v3.ui.common.compose.component.anketa.PhotoWithCenterVO

data class SearchProfileVO(
    val dbPosition: Int,
    val anketaId: Long,
    val userName: String,
    val userAge: Int,
    val userGender: String,
    val isUserOnline: Boolean,
    val isUserVip: Boolean,
    val isNewYearFrameEnabled: Boolean,
    val placeCode: PlaceCodeImpl,
    val distanceText: String,
    val isReal: Boolean,
    val isInFavorite: Boolean,
    val photoWithCenter: PhotoWithCenterVO?,
    val mismatches: List<String>,
    val incognito: Boolean
)
