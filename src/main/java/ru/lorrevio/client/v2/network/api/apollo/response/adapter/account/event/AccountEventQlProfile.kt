/*
 * Exposes a hit's author as an event profile, reading the author and its optional nested profile
 * on every access. The deleted flag and encrypted id come from the author directly. Everything
 * else falls back to null, empty, UNKNOWN, 0 or false when the profile or a nested part is
 * missing.
 */
package ru.lorrevio.client.v2.network.api.apollo.response.adapter.account.event

import ru.lorrevio.client.api.ql.HitListNewQuery
import ru.lorrevio.client.core_module.common.PhotoWithCenter
import ru.lorrevio.client.model.Gender
import ru.lorrevio.client.model.api.graphql.account.event.IAccountEventProfile

class AccountEventQlProfile(
    private val data: HitListNewQuery.Author
) : IAccountEventProfile {
    private val profile: HitListNewQuery.Profile?
        get() = data.profile

    override val age: Int?
        get() = profile?.age

    override val deleted: Boolean
        get() = data.deleted

    override val encryptedId: String
        get() = data.encryptedId

    /**
     * Only M and F map to a known gender. A null profile or any other value gives UNKNOWN.
     */
    override val gender: Gender
        get() = when (profile?.gender) {
            ru.lorrevio.client.api.ql.type.Gender.M -> Gender.MALE
            ru.lorrevio.client.api.ql.type.Gender.F -> Gender.FEMALE
            else -> Gender.UNKNOWN
        }

    override val locationName: String?
        get() = profile?.relations?.spaceTimeLocation?.text

    override val name: String
        get() = profile?.name.orEmpty()

    /**
     * Builds a new PhotoWithCenter on each access from the default photo's huge URL. The face
     * percentages stay null when there is no face center.
     */
    override val photoWithCenter: PhotoWithCenter?
        get() = profile?.photos?.default?.let { d ->
            object : PhotoWithCenter {
                override val photoId: Long = d.id
                override val photoUrl: String = d.urls.huge
                override val faceXPercent: Int? = d.relativeFaceCenter?.percent?.x
                override val faceYPercent: Int? = d.relativeFaceCenter?.percent?.y
            }
        }

    /**
     * Both a missing profile and a non-numeric id give 0, so "123" becomes 123 and "abc" becomes
     * 0.
     */
    override val userId: Long
        get() = profile?.id?.toLongOrNull() ?: 0

    override val isLiked: Boolean
        get() = profile?.photos?.default?.liked ?: false

    override val isOnline: Boolean
        get() = profile?.online?.status ?: false

    override val isPhotosVerified: Boolean
        get() = profile?.verification?.verifiedPhotos ?: false
}
