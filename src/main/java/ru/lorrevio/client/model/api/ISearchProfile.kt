package ru.lorrevio.client.model.api

import ru.lorrevio.client.v2.view.support.utility.PlaceCode

/**
 * A profile in the search results: the profile plus its photo urls, the search filters it does
 * not match and the place code the result came from.
 */
interface ISearchProfile : IProfile {
    val mismatches: IMismatches?
    val hugePhotoUrl: String?
    val mediumPhotoUrl: String?
    val userPhotoId: Long?
    val placeCode: PlaceCode
}
