/*
 * Maps a hit-list author and its optional profile to IHitListProfile. Each profile-backed field
 * reads through the nullable profile getter, so a missing profile gives defaults: null age and
 * location, id 0, empty name and photo URL, false for online and photo verification, and UNKNOWN
 * gender. encryptedId and deleted come from the author itself.
 */
package ru.lorrevio.client.v2.network.api.apollo.response.adapter.hitlist

import ru.lorrevio.client.api.ql.HitListNewQuery
import ru.lorrevio.client.model.Gender
import ru.lorrevio.client.model.api.graphql.hitlist.IHitListProfile

class HitListProfileAdapter(private var data: HitListNewQuery.Author): IHitListProfile {
    private val profile: HitListNewQuery.Profile? get() = data.profile

    override val age: Int?
        get() = profile?.age

    /**
     * A non-numeric id such as "abc" becomes 0 through toLongOrNull, the same as a missing
     * profile.
     */
    override val userId get() = profile?.id?.toLongOrNull() ?: 0

    override val encryptedId get() = data.encryptedId

    override val name get() = profile?.name ?: ""

    override val squarePhotoUrl get() = profile?.photos?.default?.urls?.huge ?: ""

    /**
     * The query sends no online status text, so this is always null.
     */
    override fun isOnlineString(): String? = null

    /**
     * The author carries no invisibility flag in the query, so this is always false.
     */
    override val isInvisible get() = false

    override val deleted get() = data.deleted

    /**
     * Translates the query's own Gender enum to the app model; null or any other value gives
     * UNKNOWN.
     */
    override val gender: Gender
        get() = when (profile?.gender) {
            ru.lorrevio.client.api.ql.type.Gender.M -> Gender.MALE
            ru.lorrevio.client.api.ql.type.Gender.F -> Gender.FEMALE
            else -> Gender.UNKNOWN
        }

    override val locationName: String?
        get() = profile?.relations?.spaceTimeLocation?.text

    override val isOnline get() = profile?.online?.status ?: false

    override val isPhotosVerified get() = profile?.verification?.verifiedPhotos ?: false
}
