/*
 * Turns a ProfileQuery result into an IGraphQlProfile. The main photo, the photo list and the
 * public profile are built once when the adapter is created, while the photo liked and votable
 * flags are read on each access. Photos are wrapped as PhotoWithCenter objects, and the public
 * profile copies most user fields at construction, converting enums, ids and missing values into
 * app-side defaults. Interests and dating details are handed to their own adapters, and the dating
 * one also receives the UI glossary from data.
 */
package ru.lorrevio.client.v2.network.api.apollo.response.adapter.profile

import ru.lorrevio.client.api.ql.ProfileQuery
import ru.lorrevio.client.core_module.common.PhotoWithCenter
import ru.lorrevio.client.model.Gender
import ru.lorrevio.client.model.api.IInterest
import ru.lorrevio.client.model.api.graphql.IDatingProfile
import ru.lorrevio.client.model.api.graphql.IGraphQlProfile
import ru.lorrevio.client.model.api.graphql.IPublicProfile
import ru.lorrevio.client.model.api.graphql.profile.Country
import ru.lorrevio.client.v2.view.support.utility.profileMainPhotoUrl
import ru.lorrevio.client.v2.view.support.utility.profilePhotoUrl

internal class ProfileAdapter(
    val data: ProfileQuery.Data,
    val user: ProfileQuery.User
) : IGraphQlProfile {

    /**
     * Null when the user has no default photo; this uses the main-photo URL helper, unlike the
     * photo list below.
     */
    override val mainPhoto: PhotoWithCenter? =
        user.photos.default?.let { photo ->
            object : PhotoWithCenter {
                override val faceXPercent: Int?
                    get() = photo.relativeFaceCenter?.percent?.x
                override val faceYPercent: Int?
                    get() = photo.relativeFaceCenter?.percent?.y
                override val photoId: Long
                    get() = photo.id
                override val photoUrl: String
                    get() = photo.urls.profileMainPhotoUrl()
            }
        }

    /**
     * Both this flag and mainPhotoVotable fall back to false when there is no default photo.
     */
    override val mainPhotoLiked: Boolean
        get() = user.photos.default?.liked ?: false

    override val mainPhotoVotable: Boolean
        get() = user.photos.default?.voteable ?: false

    /**
     * Mapped eagerly, in response order, so each node becomes one PhotoWithCenter built with the
     * general photo URL helper.
     */
    override val photos: List<PhotoWithCenter> =
        user.photos.photos.nodes.map {
            object : PhotoWithCenter {
                override val photoId: Long
                    get() = it.id
                override val photoUrl: String
                    get() = it.urls.profilePhotoUrl()
                override val faceXPercent: Int?
                    get() = it.relativeFaceCenter?.percent?.x
                override val faceYPercent: Int?
                    get() = it.relativeFaceCenter?.percent?.y
            }
        }


    /**
     * Most members are values captured when the adapter is constructed; only gender and zodiacSign
     * are getters evaluated on each read.
     */
    override val publicProfile: IPublicProfile =
        object : IPublicProfile {
            // An id that does not parse as a Long, for example "abc", becomes 0.
            override val id: Long = user.id.toLongOrNull() ?: 0
            override val name: String = user.name
            override val deleted: Boolean = user.deleted
            override val gender: Gender
                get() = when (user.gender) {
                    ru.lorrevio.client.api.ql.type.Gender.M -> Gender.MALE
                    ru.lorrevio.client.api.ql.type.Gender.F -> Gender.FEMALE
                    else -> Gender.UNKNOWN
                }
            override val age: Int? = user.age
            override val zodiacSign: String?
                get() = when (user.zodiacSign) {
                    ru.lorrevio.client.api.ql.type.ZodiacSign.oven -> "aries"
                    ru.lorrevio.client.api.ql.type.ZodiacSign.telez -> "taurus"
                    ru.lorrevio.client.api.ql.type.ZodiacSign.bliznezi -> "gemini"
                    ru.lorrevio.client.api.ql.type.ZodiacSign.rak -> "cancer"
                    ru.lorrevio.client.api.ql.type.ZodiacSign.lev -> "leo"
                    ru.lorrevio.client.api.ql.type.ZodiacSign.deva -> "virgo"
                    ru.lorrevio.client.api.ql.type.ZodiacSign.vesi -> "libra"
                    ru.lorrevio.client.api.ql.type.ZodiacSign.skorpion -> "scorpio"
                    ru.lorrevio.client.api.ql.type.ZodiacSign.strelez -> "sagittarius"
                    ru.lorrevio.client.api.ql.type.ZodiacSign.kozerog -> "carpicorn"
                    ru.lorrevio.client.api.ql.type.ZodiacSign.vodoley -> "aquarius"
                    ru.lorrevio.client.api.ql.type.ZodiacSign.ribi -> "pisces"
                    else -> null
                }
            override val locationName: String = user.location.name
            override val locationRegion: String = user.location.region.name
            override val distance: String? = user.relations.distance?.text
            override val verifiedPhotos: Boolean = user.verification.verifiedPhotos
            override val verifiedAccount: Boolean = user.verification.verifiedAccount
            override val online: Boolean? = user.online?.status
            override val isVipActive: Boolean = user.vip.active
            // When the response omits this flag, the user is treated as one who can be ignored.
            override val isPossibleIgnore: Boolean = user.isPossibleIgnore ?: true
            override val interests: List<IInterest> =
                user.interests.interests.nodes.map { ProfileInterestAdapter(it) }
            // The dating adapter gets the raw response gender alongside the glossary, not the
            // converted Gender above.
            override val dating: IDatingProfile =
                ProfileDatingProfileAdapter(user.dating, data.ui.glossary, user.gender)
            override val teamoPoints: Int? = user.teamo?.compatibility
            override val compatibility: Int = user.compatibility
            override val incognito: Boolean = user.incognito
            // False when there is no contact relation between the users.
            override val favoriteByThem: Boolean = user.relations.contact?.favoriteByThem ?: false
            // Each visited-country node becomes a Country holding only its ISO code and name.
            override val travelAtlas: List<Country> =
                user.travelAtlas.visitedCountries.visitedCountries.nodes.map {
                    Country(
                        isoCode = it.country.isoCode,
                        name = it.country.name
                    )
                }
            override val photosCount: Int = user.photos.photosCount
        }
}
