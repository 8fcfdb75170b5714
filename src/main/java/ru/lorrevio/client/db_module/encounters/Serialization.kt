/*
 * Turns objects seen only through the IDatingProfile, IInterest and IPublicProfile interfaces into
 * copies held by the nested concrete classes. Each class has a secondary constructor that takes
 * the interface. EncountersOwner's constructor drives the rest: it builds a DatingProfile from the
 * owner's dating data and an EncountersInterest for each interest. Only EncountersInterest can be
 * written to a Parcel, and its creator hands back Interest objects rather than its own type.
 */
package ru.lorrevio.client.db_module.encounters

import android.os.Parcel
import android.os.Parcelable
import ru.lorrevio.client.model.Gender
import ru.lorrevio.client.model.api.IInterest
import ru.lorrevio.client.model.api.graphql.IDatingProfile
import ru.lorrevio.client.model.api.graphql.IPublicProfile
import ru.lorrevio.client.model.api.graphql.encounters.DatingGoalInfo
import ru.lorrevio.client.model.api.graphql.profile.Country
import ru.lorrevio.client.model.api.v6.AgeRange
import ru.lorrevio.client.model.api.v6.Interest

class Serialization {

    /**
     * Holds a field-for-field snapshot of a dating profile, with every property stored as it was
     * given.
     */
    class DatingProfile(
        override val alcohol: String?,
        override val appearance: String?,
        override val children: String?,
        override val constitution: String?,
        override val datingGoals: List<DatingGoalInfo>?,
        override val education: String?,
        override val homeStatus: String?,
        override val knownLanguages: List<String>?,
        override val materialStatus: String?,
        override val smoking: String?,
        override val aboutMe: String,
        override val height: Int?,
        override val lookFor: List<Gender>,
        override val lookForAge: AgeRange,
        override val orientation: String?,
        override val weight: Int?,
    ) : IDatingProfile {

        /**
         * Copies each property from the source. The list properties keep the same list objects as
         * the source, while lookForAge is rebuilt from its from and to bounds, so the copy holds
         * its own AgeRange object.
         */
        constructor(profile: IDatingProfile) : this(
            alcohol = profile.alcohol,
            appearance = profile.appearance,
            children = profile.children,
            constitution = profile.constitution,
            datingGoals = profile.datingGoals,
            education = profile.education,
            homeStatus = profile.homeStatus,
            knownLanguages = profile.knownLanguages,
            materialStatus = profile.materialStatus,
            smoking = profile.smoking,
            aboutMe = profile.aboutMe,
            height = profile.height,
            lookFor = profile.lookFor,
            lookForAge = profile.lookForAge.run { AgeRange(from, to) },
            orientation = profile.orientation,
            weight = profile.weight

        )

    }

    /**
     * All three properties are nullable, and the copy constructor passes nulls through unchanged.
     */
    class EncountersInterest(
        override val id: Long?,
        override val text: String?,
        override val matched: Boolean?,
    ) : IInterest {

        // Parcels written by this class are read back as plain Interest instances
        companion object CREATOR : Parcelable.Creator<Interest> {
            override fun createFromParcel(parcel: Parcel): Interest {
                return Interest(parcel)
            }

            /**
             * Returns an array of the requested length filled with nulls; a size of zero gives an
             * empty array.
             */
            override fun newArray(size: Int): Array<Interest?> {
                return arrayOfNulls(size)
            }
        }

        constructor(interest: IInterest) : this(
            id = interest.id,
            text = interest.text,
            matched = interest.matched
        )

        /**
         * Zero means the parcel carries no file descriptors or other special objects.
         */
        override fun describeContents(): Int {
            return 0
        }

        /**
         * writeValue is used for id and matched because it records a type tag and can store null,
         * which the nullable Long and Boolean need. A reader must take back id, text and matched
         * in this same order, or the values shift.
         */
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeValue(id)
            parcel.writeString(text)
            parcel.writeValue(matched)
        }
    }

    /**
     * Snapshot of a public profile whose interests and dating use the concrete types from this
     * file rather than the interface types.
     */
    class EncountersOwner(
        override val id: Long,
        override val name: String,
        override val gender: Gender,
        override val age: Int?,
        override val locationName: String,
        override val locationRegion: String,
        override val distance: String?,
        override val verifiedPhotos: Boolean,
        override val verifiedAccount: Boolean,
        override val online: Boolean?,
        override val deleted: Boolean,
        override val isPossibleIgnore: Boolean,
        override val isVipActive: Boolean,
        override val interests: List<EncountersInterest>,
        override val dating: DatingProfile,
        override val teamoPoints: Int?,
        override val zodiacSign: String?,
        override val compatibility: Int,
        override val incognito: Boolean,
        override val favoriteByThem: Boolean,
        override val travelAtlas: List<Country>,
        override val photosCount: Int
    ) : IPublicProfile {

        /**
         * Converts nested data through the other constructors. Interests are mapped one by one, so
         * an empty list stays empty, and dating becomes a new DatingProfile. travelAtlas and the
         * remaining values are stored as the same references.
         */
        constructor(owner: IPublicProfile) : this(
            id = owner.id,
            name = owner.name,
            gender = owner.gender,
            age = owner.age,
            locationName = owner.locationName,
            locationRegion = owner.locationRegion,
            distance = owner.distance,
            verifiedPhotos = owner.verifiedPhotos,
            verifiedAccount = owner.verifiedAccount,
            online = owner.online,
            deleted = owner.deleted,
            isPossibleIgnore = owner.isPossibleIgnore,
            isVipActive = owner.isVipActive,
            interests = owner.interests.map(::EncountersInterest),
            dating = DatingProfile(owner.dating),
            teamoPoints = owner.teamoPoints,
            zodiacSign = owner.zodiacSign,
            compatibility = owner.compatibility,
            incognito = owner.incognito,
            favoriteByThem = owner.favoriteByThem,
            travelAtlas = owner.travelAtlas,
            photosCount = owner.photosCount
        )
    }
}
