/*
 * Adapts one photo owner from the encounters GraphQL response to the app's IPublicProfile model.
 * Most fields are copied once, when the adapter is built, and never reread afterwards, while
 * gender and zodiacSign are getters that map the raw enum again on each read. Interests and the
 * dating profile are wrapped eagerly in their own encounters adapters, and the dating adapter also
 * gets the shared glossary. Missing optional values fall back to fixed defaults instead of
 * failing.
 */
package ru.lorrevio.client.v2.network.api.apollo.response.adapter.encounters

import ru.lorrevio.client.api.ql.EncountersQuery
import ru.lorrevio.client.api.ql.type.ZodiacSign
import ru.lorrevio.client.api.ql.type.Gender as QlGender
import ru.lorrevio.client.model.Gender
import ru.lorrevio.client.model.api.IInterest
import ru.lorrevio.client.model.api.graphql.IDatingProfile
import ru.lorrevio.client.model.api.graphql.IPublicProfile
import ru.lorrevio.client.model.api.graphql.profile.Country

class PhotoOwnerAdapter(
    private val data: EncountersQuery.PhotoOwner,
    glossary: EncountersQuery.Glossary
) : IPublicProfile {

    /**
     * An id that isn't numeric, such as "abc", becomes 0 instead of throwing.
     */
    override val id: Long = data.id.toLongOrNull() ?: 0L

    override val name = data.name

    override val age: Int? = data.age

    override val gender: Gender
        get() = when (data.gender) {
            QlGender.M -> Gender.MALE
            QlGender.F -> Gender.FEMALE
            else -> Gender.UNKNOWN
        }

    override val locationName: String = data.location.name

    override val locationRegion: String = data.location.region.name

    override val distance: String? = data.relations.distance?.text

    override val verifiedPhotos: Boolean = data.verification.verifiedPhotos

    override val verifiedAccount: Boolean = data.verification.verifiedAccount

    override val online: Boolean? = data.online?.status

    override val isVipActive: Boolean = data.vip.active

    override val zodiacSign: String?
        get() = when (data.zodiacSign) {
            ZodiacSign.oven -> "aries"
            ZodiacSign.telez -> "taurus"
            ZodiacSign.bliznezi -> "gemini"
            ZodiacSign.rak -> "cancer"
            ZodiacSign.lev -> "leo"
            ZodiacSign.deva -> "virgo"
            ZodiacSign.vesi -> "libra"
            ZodiacSign.skorpion -> "scorpio"
            ZodiacSign.strelez -> "sagittarius"
            ZodiacSign.kozerog -> "carpicorn"
            ZodiacSign.vodoley -> "aquarius"
            ZodiacSign.ribi -> "pisces"
            else -> null
        }

    override val deleted: Boolean = data.deleted

    /**
     * When the server leaves this out, the profile is treated as one that can be ignored.
     */
    override val isPossibleIgnore: Boolean = data.isPossibleIgnore ?: true

    override val interests: List<IInterest> =
        data.interests.interests.nodes.map { EncountersInterestAdapter(it) }

    /**
     * The raw GraphQL gender is passed as well as the glossary, so the dating adapter can read
     * gender-dependent data itself.
     */
    override val dating: IDatingProfile = EncountersDatingProfileAdapter(
        data = data.dating,
        glossary = glossary,
        gender = data.gender
    )

    override val teamoPoints: Int? = data.teamo?.compatibility

    override val compatibility: Int = data.compatibility

    override val incognito: Boolean = data.incognito

    /**
     * With no contact relation, the owner is taken as not having marked this user as a favourite.
     */
    override val favoriteByThem: Boolean = data.relations.contact?.favoriteByThem ?: false

    /**
     * Visited countries are flattened from nested connection nodes into Country values built from
     * ISO code and name.
     */
    override val travelAtlas: List<Country> =
        data.travelAtlas.visitedCountries.visitedCountries.nodes.map { Country(it.country.isoCode, it.country.name) }

    override val photosCount: Int = data.photos.photosCount
}
