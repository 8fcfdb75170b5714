/*
 * Maps a gift presenter from the response to IVipPresentProfile. Every field is read through on
 * each access, and the enum, id and online data are converted to app-side types.
 */
package ru.lorrevio.client.v2.network.api.apollo.response.adapter.gifts

import ru.lorrevio.client.api.ql.MyGiftsQuery
import ru.lorrevio.client.model.Gender
import ru.lorrevio.client.model.api.graphql.gifts.IVipPresentProfile

internal class VipSenderProfileAdapter(
    private val profile: MyGiftsQuery.Presenter
) : IVipPresentProfile {

    override val age: Int?
        get() = profile.age
    override val deleted: Boolean
        get() = profile.deleted
    override val gender: Gender
        get() = when (profile.gender) {
            ru.lorrevio.client.api.ql.type.Gender.M -> Gender.MALE
            ru.lorrevio.client.api.ql.type.Gender.F -> Gender.FEMALE
            else -> Gender.UNKNOWN
        }
    override val locationName: String?
        get() = profile.location.city.name
    override val name: String
        get() = profile.name

    override val squarePhotoUrl: String?
        get() = profile.photos.defaultPhoto?.urls?.squareSmall

    override val userId: Long
        get() = profile.id.toLongOrNull() ?: 0L

    override val isOnline: Boolean
        get() = profile.online?.status == true

    override val isPhotosVerified: Boolean
        get() = profile.verification.verifiedPhotos

}
