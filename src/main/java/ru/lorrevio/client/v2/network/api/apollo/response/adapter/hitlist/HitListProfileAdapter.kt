package ru.lorrevio.client.v2.network.api.apollo.response.adapter.hitlist

import ru.lorrevio.client.model.Gender
import ru.lorrevio.client.model.api.graphql.hitlist.IHitListProfile
import unnamed.HitListProfileData
import unnamed.ProfileData

class HitListProfileAdapter(private var data: HitListProfileData): IHitListProfile {
    /**
     * Read from data on every access, so each property follows the current payload.
     */
    private val profile: ProfileData? get() = data.payload

    override val age: Int?
        get() = profile?.age

    /**
     * A missing payload gives userId 0 and an empty name and photo url.
     */
    override val userId get() = profile?.profileId ?: 0

    override val encryptedId get() = data.encryptedProfileId

    override val name get() = profile?.name ?: ""

    override val squarePhotoUrl get() = profile?.squarePhoto?.payload()?.url ?: ""

    override val isOnlineString get() = profile?.onlineStatus

    override val isInvisible get() = data.isPrivacyInvisibleStatus

    override val deleted get() = data.deleted

    override val gender: Gender
        get() = when (profile?.gender) {
            ru.lorrevio.client.api.ql.type.Gender.M -> Gender.MALE
            ru.lorrevio.client.api.ql.type.Gender.F -> Gender.FEMALE
            else -> Gender.UNKNOWN
        }

    override val locationName: String?
        get() = profile?.location?.activePlace?.name

    /**
     * Without a payload, online and photo verification both read as false.
     */
    override val isOnline get() = profile?.isOnline ?: false

    override val isPhotosVerified get() = profile?.isPhotosVerified ?: false
}
