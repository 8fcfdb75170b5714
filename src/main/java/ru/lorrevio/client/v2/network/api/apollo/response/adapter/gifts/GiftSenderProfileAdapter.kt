/*
 * Exposes a gift sender profile, which may be null, as IProfile. Each getter reads the profile
 * again through safe calls, so a missing profile gives null, UNKNOWN, -1 or false instead of an
 * exception.
 */
package ru.lorrevio.client.v2.network.api.apollo.response.adapter.gifts

import ru.lorrevio.client.api.ql.fragment.GiftFragment
import ru.lorrevio.client.api.ql.type.Gender as QlGender
import ru.lorrevio.client.model.Gender
import ru.lorrevio.client.model.api.graphql.IProfile

class GiftSenderProfileAdapter(
    private val profile: GiftFragment.SenderProfile?
) : IProfile {
    override val age: Int? get() {
        return profile?.age
    }

    /**
     * Only M and F map to a known gender, and a missing profile or any other value gives UNKNOWN.
     */
    override val gender: Gender get() {
        return when(profile?.gender) {
            QlGender.M -> Gender.MALE
            QlGender.F -> Gender.FEMALE
            else -> Gender.UNKNOWN
        }
    }

    override val locationName: String? get() {
        return profile?.location?.city?.name
    }

    override val name: String? get() {
        return profile?.name
    }

    override val userId: Long get() {
        // Uses -1 when the profile is missing or its id isn't numeric.
        return profile?.id?.toLongOrNull() ?: -1
    }

    override val isOnline: Boolean get() {
        // A missing online status counts as offline.
        return profile?.online?.status == true
    }

    override val isPhotosVerified: Boolean? get() {
        return profile?.verification?.verifiedPhotos
    }
}
