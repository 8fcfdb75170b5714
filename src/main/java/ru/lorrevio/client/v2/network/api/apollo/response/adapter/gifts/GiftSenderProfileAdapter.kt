package ru.lorrevio.client.v2.network.api.apollo.response.adapter.gifts

import ru.lorrevio.client.api.ql.fragment.GiftFragment
import ru.lorrevio.client.api.ql.type.Gender as QlGender
import ru.lorrevio.client.model.Gender
import ru.lorrevio.client.model.api.graphql.IProfile

class GiftSenderProfileAdapter(
    private val profile: GiftFragment.SenderProfile?
) : IProfile {
    override fun getAge(): Int? {
        return profile?.age
    }

    override fun getGender(): Gender {
        return when(profile?.gender) {
            QlGender.M -> Gender.MALE
            QlGender.F -> Gender.FEMALE
            else -> Gender.UNKNOWN
        }
    }

    override fun getLocationName(): String? {
        return profile?.location?.city?.name
    }

    override fun getName(): String? {
        return profile?.name
    }

    override fun getUserId(): Long {
        // -1 marks a missing sender or a non-numeric id.
        return profile?.id?.toLongOrNull() ?: -1
    }

    override fun isOnline(): Boolean {
        // A null status or missing sender counts as offline.
        return profile?.online?.status == true
    }

    override fun isPhotosVerified(): Boolean? {
        return profile?.verification?.verifiedPhotos
    }
}
