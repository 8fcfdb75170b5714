/*
 * Exposes a ProfileQuery.Presenter as IVipPresentProfile. Each property is a getter that rereads
 * the wrapped object on every access, and gender, id and online status are converted into app-side
 * types with fallbacks.
 */
package ru.lorrevio.client.v2.network.api.apollo.response.adapter.profile

import ru.lorrevio.client.api.ql.ProfileQuery
import ru.lorrevio.client.model.Gender
import ru.lorrevio.client.model.api.graphql.gifts.IVipPresentProfile

class VipSenderProfileAdapter(private val profile: ProfileQuery.Presenter) : IVipPresentProfile {
    override val age: Int?
        get() = profile.age
    override val deleted: Boolean
        get() = profile.deleted
    override val gender: Gender
        get() {
            // API gender M maps to MALE and F maps to FEMALE; any other value becomes UNKNOWN.
            return when (profile.gender) {
                ru.lorrevio.client.api.ql.type.Gender.M -> Gender.MALE
                ru.lorrevio.client.api.ql.type.Gender.F -> Gender.FEMALE
                else -> Gender.UNKNOWN

            }
        }
    /**
     * Uses only the city's name as the location.
     */
    override val locationName: String?
        get() = profile.location.city.name
    override val name: String
        get() = profile.name
    override val squarePhotoUrl: String?
        get() = profile.photos.default?.urls?.squareSmall
    /**
     * An id that does not parse as a Long, such as "abc", becomes 0.
     */
    override val userId: Long
        get() = profile.id.toLongOrNull() ?: 0
    /**
     * A null online field counts as offline.
     */
    override val isOnline: Boolean
        get() = profile.online?.status ?: false
    override val isPhotosVerified: Boolean
        get() = profile.verification.verifiedPhotos
}
