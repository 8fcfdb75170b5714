/*
 * Full public profile of a user: identity, location, verification and VIP flags, interests, dating
 * details and travel countries.
 */
package ru.lorrevio.client.model.api.graphql

import ru.lorrevio.client.model.Gender
import ru.lorrevio.client.model.api.IInterest
import ru.lorrevio.client.model.api.graphql.profile.Country

interface IPublicProfile {
    val age: Int?
    val compatibility: Int
    val verifiedAccount: Boolean
    val verifiedPhotos: Boolean
    val id: Long
    val gender: Gender
    val name: String
    val locationRegion: String
    val favoriteByThem: Boolean
    val isVipActive: Boolean
    /**
     * Nullable, unlike the other status flags, so an unknown online state must be handled.
     */
    val online: Boolean?
    val photosCount: Int
    val interests: List<IInterest>
    val dating: IDatingProfile
    val teamoPoints: Int?
    val zodiacSign: String?
    val isPossibleIgnore: Boolean
    val distance: String?
    val travelAtlas: List<Country>
    val locationName: String
    val deleted: Boolean
    val incognito: Boolean
}
