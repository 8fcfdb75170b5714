/*
 * Describes, as a tree of Apollo compiled selections, every field that the account query reads
 * from the response. The Apollo runtime uses this tree to learn the shape, nullability and
 * arguments of each field when it parses or caches the data. The tree is built from the bottom up.
 * Small leaf lists come first, and each is passed into the .selections(...) of the field that
 * contains it. The tree ends at rootSelections, the only non-private member, which holds the three
 * top-level fields my, ui and systemSettings. Several branches hand their fields off to fragment
 * selection lists kept in the fragment.selections package.
 */
package ru.lorrevio.client.api.ql.selections

import com.apollographql.apollo.api.CompiledArgument
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CompiledFragment
import com.apollographql.apollo.api.CompiledSelection
import com.apollographql.apollo.api.list
import com.apollographql.apollo.api.notNull
import ru.lorrevio.client.api.ql.fragment.selections.GiftFormatsFragmentSelections
import ru.lorrevio.client.api.ql.fragment.selections.GiftImageFragmentSelections
import ru.lorrevio.client.api.ql.fragment.selections.InterestFragmentSelections
import ru.lorrevio.client.api.ql.fragment.selections.PhotosFragmentSelections
import ru.lorrevio.client.api.ql.fragment.selections.TravelFragmentSelections
import ru.lorrevio.client.api.ql.type.AgeRange
import ru.lorrevio.client.api.ql.type.AlcoholAttitude
import ru.lorrevio.client.api.ql.type.Appearance
import ru.lorrevio.client.api.ql.type.AvailablePromoServices
import ru.lorrevio.client.api.ql.type.Children
import ru.lorrevio.client.api.ql.type.City
import ru.lorrevio.client.api.ql.type.Constitution
import ru.lorrevio.client.api.ql.type.DateTime
import ru.lorrevio.client.api.ql.type.DatingGoals
import ru.lorrevio.client.api.ql.type.DatingProfileLexicalDictionary
import ru.lorrevio.client.api.ql.type.DatingProfileLexicalOptionType
import ru.lorrevio.client.api.ql.type.Education
import ru.lorrevio.client.api.ql.type.GooglePlayVipSubscriptionStatus
import ru.lorrevio.client.api.ql.type.GraphQLBoolean
import ru.lorrevio.client.api.ql.type.GraphQLFloat
import ru.lorrevio.client.api.ql.type.GraphQLInt
import ru.lorrevio.client.api.ql.type.GraphQLString
import ru.lorrevio.client.api.ql.type.HitList
import ru.lorrevio.client.api.ql.type.HomeStatus
import ru.lorrevio.client.api.ql.type.Language
import ru.lorrevio.client.api.ql.type.LexicalGlossary
import ru.lorrevio.client.api.ql.type.Location
import ru.lorrevio.client.api.ql.type.LookFor
import ru.lorrevio.client.api.ql.type.MaterialStatus
import ru.lorrevio.client.api.ql.type.My
import ru.lorrevio.client.api.ql.type.MyDatingProfile
import ru.lorrevio.client.api.ql.type.MyGift
import ru.lorrevio.client.api.ql.type.MyGifts
import ru.lorrevio.client.api.ql.type.MyGiftsConnection
import ru.lorrevio.client.api.ql.type.MyInterest
import ru.lorrevio.client.api.ql.type.MyInterests
import ru.lorrevio.client.api.ql.type.MyInterestsConnection
import ru.lorrevio.client.api.ql.type.MyModeration
import ru.lorrevio.client.api.ql.type.MyPresentVip
import ru.lorrevio.client.api.ql.type.MyProfile
import ru.lorrevio.client.api.ql.type.MyTravelAtlas
import ru.lorrevio.client.api.ql.type.MyVerification
import ru.lorrevio.client.api.ql.type.MyVipInfo
import ru.lorrevio.client.api.ql.type.Orientation
import ru.lorrevio.client.api.ql.type.Popularity
import ru.lorrevio.client.api.ql.type.PopularityRank
import ru.lorrevio.client.api.ql.type.ProfilePhotos
import ru.lorrevio.client.api.ql.type.PromoServices
import ru.lorrevio.client.api.ql.type.SmokingAttitude
import ru.lorrevio.client.api.ql.type.SystemSettings
import ru.lorrevio.client.api.ql.type.TeamoPeculiarity
import ru.lorrevio.client.api.ql.type.Ui
import ru.lorrevio.client.api.ql.type.VipSubscription

/**
 * Holds only read-only lists, built once when the object is first accessed. Object properties are
 * initialized in the order they are declared, so any list that is nested by another must appear
 * above it in this body.
 */
object AccountQuerySelections {
    /**
     * This is the leaf of the hitList branch, which runs hitList → popularity → rank. rank is a
     * non-null PopularityRank with no selections of its own, so it is read as a single leaf value.
     */
    private val rankSelections = listOf(
        CompiledField.Builder(
            name = "rank",
            type = PopularityRank.type.notNull()
        ).build()
    )

    /**
     * The hitList field in myProfileSelections wraps this list. It sits below rankSelections
     * because the nested list has to be initialized before this list is built around it.
     */
    private val popularitySelections = listOf(
        CompiledField.Builder(
            name = "popularity",
            type = Popularity.type.notNull()
        ).selections(rankSelections).build()
    )
    /**
     * Only the city's name is selected. It is a non-null string, and locationSelections uses it.
     */
    private val citySelections = listOf(
        CompiledField.Builder(
            name = "name",
            type = GraphQLString.type.notNull()
        ).build()
    )
    /**
     * A location supplies its own name and a nested city, and both are marked non-null. The parsed
     * model therefore expects both to be present whenever location is returned.
     */
    private val locationSelections = listOf(
        CompiledField.Builder(
            name = "name",
            type = GraphQLString.type.notNull()
        ).build(),
        CompiledField.Builder(
            name = "city",
            type = City.type.notNull()
        ).selections(citySelections).build()
    )
    /**
     * The basic profile card, with name, age and location, all non-null. It is attached under
     * my.profile in myProfileSelections.
     */
    private val profileSelections = listOf(
        CompiledField.Builder(
            name = "name",
            type = GraphQLString.type.notNull()
        ).build(),
        CompiledField.Builder(
            name = "age",
            type = GraphQLInt.type.notNull()
        ).build(),
        CompiledField.Builder(
            name = "location",
            type = Location.type.notNull()
        ).selections(locationSelections).build()
    )

    /**
     * A single non-null photo URL string, squareSmall. It ends the chain photos → default → urls →
     * squareSmall that is used for the VIP presenter's picture.
     */
    private val squareSmallSelections = listOf(
        CompiledField.Builder(
            name = "squareSmall",
            type = GraphQLString.type.notNull()
        ).build()
    )

    /**
     * The non-null urls object, which contributes only squareSmall. Its type is referenced by
     * fully qualified name rather than through an import.
     */
    private val photoUrlsSelections = listOf(
        CompiledField.Builder(
            name = "urls",
            type = ru.lorrevio.client.api.ql.type.PhotoUrls.type.notNull()
        ).selections(squareSmallSelections).build()
    )

    /**
     * default has no notNull(), so a presenter with no default photo yields null here. In that
     * case the urls beneath it are not read.
     */
    private val defaultPhotoSelections = listOf(
        CompiledField.Builder(
            name = "default",
            type = ru.lorrevio.client.api.ql.type.Photo.type
        ).selections(photoUrlsSelections).build()
    )

    /**
     * The top of the presenter's photo chain. photos itself is non-null, even when the default
     * inside it comes back null.
     */
    private val profilePhotosSelections = listOf(
        CompiledField.Builder(
            name = "photos",
            type = ProfilePhotos.type.notNull()
        ).selections(defaultPhotoSelections).build()
    )

    /**
     * Selected under vipInfo.presentVip. hidden is a non-null boolean, but presenter is nullable,
     * so the photo chain beneath it is read only when the server returns a presenter.
     */
    private val presenterSelections = listOf(
        CompiledField.Builder(
            name = "hidden",
            type = GraphQLBoolean.type.notNull()
        ).build(),
        CompiledField.Builder(
            name = "presenter",
            type = ru.lorrevio.client.api.ql.type.PublicProfile.type
        ).selections(profilePhotosSelections).build()
    )

    /**
     * The status field of GooglePlayVipSubscription. It is reached only through the
     * type-conditioned fragment in subscriptionSelections, so other subscription types never carry
     * it.
     */
    private val googlePlayStatusSelections = listOf(
        CompiledField.Builder(
            name = "status",
            type = GooglePlayVipSubscriptionStatus.type.notNull()
        ).build()
    )

    /**
     * __typename and expiresAt are read for whatever concrete subscription type comes back. The
     * fragment is matched by comparing the returned __typename with possibleTypes, so status is
     * read only for a GooglePlayVipSubscription. Without __typename there would be no value to
     * check the condition against.
     */
    private val subscriptionSelections = listOf(
        CompiledField.Builder(
            name = "__typename",
            type = GraphQLString.type.notNull()
        ).build(),
        CompiledField.Builder(
            name = "expiresAt",
            type = DateTime.type.notNull()
        ).build(),
        CompiledFragment.Builder(
            typeCondition = "GooglePlayVipSubscription",
            possibleTypes = listOf("GooglePlayVipSubscription")
        ).selections(googlePlayStatusSelections).build()
    )

    /**
     * active is a non-null boolean, while presentVip and subscriptionWithRenewingIssue are both
     * nullable. Either branch may therefore arrive as null, and its nested selections are then
     * skipped.
     */
    private val vipInfoSelections = listOf(
        CompiledField.Builder(
            name = "active",
            type = GraphQLBoolean.type.notNull()
        ).build(),
        CompiledField.Builder(
            name = "presentVip",
            type = MyPresentVip.type
        ).selections(presenterSelections).build(),
        CompiledField.Builder(
            name = "subscriptionWithRenewingIssue",
            type = VipSubscription.type
        ).selections(subscriptionSelections).build()
    )

    /**
     * Two non-null booleans and a non-null request status for account verification. The status
     * type is named by its full package path and has no selections, so it is read as a leaf.
     */
    private val verificationSelections = listOf(
        CompiledField.Builder(
            name = "accountVerified",
            type = GraphQLBoolean.type.notNull()
        ).build(),
        CompiledField.Builder(
            name = "photosVerified",
            type = GraphQLBoolean.type.notNull()
        ).build(),
        CompiledField.Builder(
            name = "photoVerificationRequestStatus",
            type = ru.lorrevio.client.api.ql.type.MyPhotoVerificationRequestStatus.type.notNull()
        ).build()
    )

    /**
     * The single aboutMeRejected flag, selected under the first moderation entry in
     * myProfileSelections.
     */
    private val moderationStatusSelections = listOf(
        CompiledField.Builder(
            name = "aboutMeRejected",
            type = GraphQLBoolean.type.notNull()
        ).build()
    )

    /**
     * The travel atlas fields come from TravelFragmentSelections.visitedCountriesSelections,
     * through a fragment on MyTravelAtlas. __typename is selected alongside so that the fragment's
     * type condition can be checked.
     */
    private val travelAtlasSelections = listOf(
        CompiledField.Builder(
            name = "__typename",
            type = GraphQLString.type.notNull()
        ).build(),
        CompiledFragment.Builder(
            typeCondition = "MyTravelAtlas",
            possibleTypes = listOf("MyTravelAtlas")
        ).selections(TravelFragmentSelections.visitedCountriesSelections).build()
    )

    /**
     * Each gift node is typed through a fragment on MyGift, whose fields come from
     * GiftImageFragmentSelections. This list is applied to every element of the nodes list below.
     */
    private val giftSelections = listOf(
        CompiledField.Builder(
            name = "__typename",
            type = GraphQLString.type.notNull()
        ).build(),
        CompiledFragment.Builder(
            typeCondition = "MyGift",
            possibleTypes = listOf("MyGift")
        ).selections(GiftImageFragmentSelections.giftImageSelections).build()
    )

    /**
     * nodes is a non-null list of non-null MyGift. No gifts arrive as an empty list rather than
     * null, and giftSelections is applied to each element.
     */
    private val giftNodesSelections = listOf(
        CompiledField.Builder(
            name = "nodes",
            type = MyGift.type.notNull().list().notNull()
        ).selections(giftSelections).build()
    )

    /**
     * The gifts connection is requested with after set to null and limit set to 1, which asks for
     * the first page with at most one node. giftsCount is selected beside it as a separate
     * non-null integer.
     */
    private val giftsSelections = listOf(
        CompiledField.Builder(
            name = "gifts",
            type = MyGiftsConnection.type.notNull()
        ).arguments(
            listOf(
                CompiledArgument.Builder(
                    ru.lorrevio.client.api.ql.type.MyGifts.afterArgument
                ).value(null).build(),
                CompiledArgument.Builder(
                    ru.lorrevio.client.api.ql.type.MyGifts.limitArgument
                ).value(1).build()
            )
        ).selections(giftNodesSelections).build(),
        CompiledField.Builder(
            name = "giftsCount",
            type = GraphQLInt.type.notNull()
        ).build()
    )

    /**
     * The photo fields come from PhotosFragmentSelections, through a fragment on MyPhotos. As with
     * the other fragments here, __typename is selected so that the condition can be matched.
     */
    private val myPhotosSelections = listOf(
        CompiledField.Builder(
            name = "__typename",
            type = GraphQLString.type.notNull()
        ).build(),
        CompiledFragment.Builder(
            typeCondition = "MyPhotos",
            possibleTypes = listOf("MyPhotos")
        ).selections(PhotosFragmentSelections.photosSelections).build()
    )

    /**
     * The fields for each interest come from InterestFragmentSelections, through a fragment on
     * MyInterest.
     */
    private val myInterestSelections = listOf(
        CompiledField.Builder(
            name = "__typename",
            type = GraphQLString.type.notNull()
        ).build(),
        CompiledFragment.Builder(
            typeCondition = "MyInterest",
            possibleTypes = listOf("MyInterest")
        ).selections(InterestFragmentSelections.interestSelections).build()
    )

    /**
     * A non-null list of non-null interests. Each element is read with myInterestSelections.
     */
    private val interestNodesSelections = listOf(
        CompiledField.Builder(
            name = "nodes",
            type = MyInterest.type.notNull().list().notNull()
        ).selections(myInterestSelections).build()
    )

    /**
     * The same connection pattern as gifts, but with limit set to 30 instead of 1 and after still
     * null, so up to 30 nodes are requested from the start. interestsCount is selected as its own
     * non-null integer.
     */
    private val interestsSelections = listOf(
        CompiledField.Builder(
            name = "interests",
            type = MyInterestsConnection.type.notNull()
        ).arguments(
            listOf(
                CompiledArgument.Builder(
                    ru.lorrevio.client.api.ql.type.MyInterests.afterArgument
                ).value(null).build(),
                CompiledArgument.Builder(
                    ru.lorrevio.client.api.ql.type.MyInterests.limitArgument
                ).value(30).build()
            )
        ).selections(interestNodesSelections).build(),
        CompiledField.Builder(
            name = "interestsCount",
            type = GraphQLInt.type.notNull()
        ).build()
    )

    /**
     * Both bounds of the age range are non-null integers. They sit under the non-null lookForAge
     * field of the dating profile.
     */
    private val lookForAgeSelections = listOf(
        CompiledField.Builder(
            name = "from",
            type = GraphQLInt.type.notNull()
        ).build(),
        CompiledField.Builder(
            name = "to",
            type = GraphQLInt.type.notNull()
        ).build()
    )

    /**
     * Most dating answers have no notNull(), so an unanswered field comes back as null. aboutMe,
     * lookFor, lookForAge and lookForAgeRangeMaxLength are non-null. datingGoals and
     * knownLanguages are nullable lists of non-null items, so the whole list may be null but never
     * contains a null entry.
     */
    private val datingSelections = listOf(
        CompiledField.Builder(
            name = "alcohol",
            type = AlcoholAttitude.type
        ).build(),
        CompiledField.Builder(
            name = "aboutMe",
            type = GraphQLString.type.notNull()
        ).build(),
        CompiledField.Builder(
            name = "appearance",
            type = Appearance.type
        ).build(),
        CompiledField.Builder(
            name = "children",
            type = Children.type
        ).build(),
        CompiledField.Builder(
            name = "constitution",
            type = Constitution.type
        ).build(),
        CompiledField.Builder(
            name = "datingGoals",
            type = DatingGoals.type.notNull().list()
        ).build(),
        CompiledField.Builder(
            name = "education",
            type = Education.type
        ).build(),
        CompiledField.Builder(
            name = "height",
            type = GraphQLInt.type
        ).build(),
        CompiledField.Builder(
            name = "homeStatus",
            type = HomeStatus.type
        ).build(),
        CompiledField.Builder(
            name = "knownLanguages",
            type = Language.type.notNull().list()
        ).build(),
        CompiledField.Builder(
            name = "lookFor",
            type = LookFor.type.notNull().list().notNull()
        ).build(),
        CompiledField.Builder(
            name = "lookForAge",
            type = AgeRange.type.notNull()
        ).selections(lookForAgeSelections).build(),
        CompiledField.Builder(
            name = "materialStatus",
            type = MaterialStatus.type
        ).build(),
        CompiledField.Builder(
            name = "orientation",
            type = Orientation.type
        ).build(),
        CompiledField.Builder(
            name = "smoking",
            type = SmokingAttitude.type
        ).build(),
        CompiledField.Builder(
            name = "weight",
            type = GraphQLInt.type
        ).build(),
        CompiledField.Builder(
            name = "lookForAgeRangeMaxLength",
            type = GraphQLInt.type.notNull()
        ).build()
    )

    /**
     * The same single aboutMeRejected flag as moderationStatusSelections. It is attached to the
     * second moderation entry in myProfileSelections.
     */
    private val moderationRejectedSelections = listOf(
        CompiledField.Builder(
            name = "aboutMeRejected",
            type = GraphQLBoolean.type.notNull()
        ).build()
    )

    /**
     * Each survey result exposes only its non-null points integer.
     */
    private val pointsSelections = listOf(
        CompiledField.Builder(
            name = "points",
            type = GraphQLInt.type.notNull()
        ).build()
    )

    /**
     * surveyResults is a nullable list of non-null items, and the teamo field that holds it is
     * nullable as well. Either level may therefore be null in the response.
     */
    private val teamoSelections = listOf(
        CompiledField.Builder(
            name = "surveyResults",
            type = TeamoPeculiarity.type.notNull().list()
        ).selections(pointsSelections).build()
    )

    /**
     * The fields read under my. Each entry pairs a field with the list built above for its
     * children. Entries without .selections are leaves: balance is a non-null float and
     * completenessPercentage a nullable int.
     */
    private val myProfileSelections = listOf(
        CompiledField.Builder(
            name = "hitList",
            type = HitList.type.notNull()
        ).selections(popularitySelections).build(),
        CompiledField.Builder(
            name = "profile",
            type = MyProfile.type.notNull()
        ).selections(profileSelections).build(),
        CompiledField.Builder(
            name = "balance",
            type = GraphQLFloat.type.notNull()
        ).build(),
        CompiledField.Builder(
            name = "vipInfo",
            type = MyVipInfo.type.notNull()
        ).selections(vipInfoSelections).build(),
        CompiledField.Builder(
            name = "verification",
            type = MyVerification.type.notNull()
        ).selections(verificationSelections).build(),
        CompiledField.Builder(
            name = "moderation",
            type = MyModeration.type.notNull()
        ).selections(moderationStatusSelections).build(),
        CompiledField.Builder(
            name = "travelAtlas",
            type = MyTravelAtlas.type.notNull()
        ).selections(travelAtlasSelections).build(),
        CompiledField.Builder(
            name = "gifts",
            type = MyGifts.type.notNull()
        ).selections(giftsSelections).build(),
        CompiledField.Builder(
            name = "photos",
            type = ru.lorrevio.client.api.ql.type.MyPhotos.type.notNull()
        ).selections(myPhotosSelections).build(),
        CompiledField.Builder(
            name = "interests",
            type = MyInterests.type.notNull()
        ).selections(interestsSelections).build(),
        CompiledField.Builder(
            name = "dating",
            type = MyDatingProfile.type.notNull()
        ).selections(datingSelections).build(),
        CompiledField.Builder(
            name = "completenessPercentage",
            type = GraphQLInt.type
        ).build(),
        CompiledField.Builder(
            name = "moderation",
            type = MyModeration.type.notNull()
        ).selections(moderationRejectedSelections).build(),
        CompiledField.Builder(
            name = "teamo",
            type = ru.lorrevio.client.api.ql.type.MyTeamo.type
        ).selections(teamoSelections).build()
    )

    /**
     * Option pairs for alcohol, made of a value and a lexeme, both nullable strings. The eleven
     * lists that follow have exactly this two-field shape, each bound to one option of the
     * glossary.
     */
    private val alcoholLexicalSelections = listOf(
        CompiledField.Builder(
            name = "value",
            type = GraphQLString.type
        ).build(),
        CompiledField.Builder(
            name = "lexeme",
            type = GraphQLString.type
        ).build()
    )

    /**
     * Option pairs for appearance.
     */
    private val appearanceLexicalSelections = listOf(
        CompiledField.Builder(
            name = "value",
            type = GraphQLString.type
        ).build(),
        CompiledField.Builder(
            name = "lexeme",
            type = GraphQLString.type
        ).build()
    )

    /**
     * Option pairs for the children field. That field is aliased as kids, so these pairs appear in
     * the response under kids.
     */
    private val childrenLexicalSelections = listOf(
        CompiledField.Builder(
            name = "value",
            type = GraphQLString.type
        ).build(),
        CompiledField.Builder(
            name = "lexeme",
            type = GraphQLString.type
        ).build()
    )

    /**
     * Option pairs for constitution.
     */
    private val constitutionLexicalSelections = listOf(
        CompiledField.Builder(
            name = "value",
            type = GraphQLString.type
        ).build(),
        CompiledField.Builder(
            name = "lexeme",
            type = GraphQLString.type
        ).build()
    )

    /**
     * Option pairs for datingGoals.
     */
    private val datingGoalsLexicalSelections = listOf(
        CompiledField.Builder(
            name = "value",
            type = GraphQLString.type
        ).build(),
        CompiledField.Builder(
            name = "lexeme",
            type = GraphQLString.type
        ).build()
    )

    /**
     * Option pairs for education.
     */
    private val educationLexicalSelections = listOf(
        CompiledField.Builder(
            name = "value",
            type = GraphQLString.type
        ).build(),
        CompiledField.Builder(
            name = "lexeme",
            type = GraphQLString.type
        ).build()
    )

    /**
     * Option pairs for homeStatus.
     */
    private val homeStatusLexicalSelections = listOf(
        CompiledField.Builder(
            name = "value",
            type = GraphQLString.type
        ).build(),
        CompiledField.Builder(
            name = "lexeme",
            type = GraphQLString.type
        ).build()
    )

    /**
     * Option pairs for knownLanguages.
     */
    private val knownLanguagesLexicalSelections = listOf(
        CompiledField.Builder(
            name = "value",
            type = GraphQLString.type
        ).build(),
        CompiledField.Builder(
            name = "lexeme",
            type = GraphQLString.type
        ).build()
    )

    /**
     * Option pairs for lookFor.
     */
    private val lookForLexicalSelections = listOf(
        CompiledField.Builder(
            name = "value",
            type = GraphQLString.type
        ).build(),
        CompiledField.Builder(
            name = "lexeme",
            type = GraphQLString.type
        ).build()
    )

    /**
     * Option pairs for materialStatus.
     */
    private val materialStatusLexicalSelections = listOf(
        CompiledField.Builder(
            name = "value",
            type = GraphQLString.type
        ).build(),
        CompiledField.Builder(
            name = "lexeme",
            type = GraphQLString.type
        ).build()
    )

    /**
     * Option pairs for orientation.
     */
    private val orientationLexicalSelections = listOf(
        CompiledField.Builder(
            name = "value",
            type = GraphQLString.type
        ).build(),
        CompiledField.Builder(
            name = "lexeme",
            type = GraphQLString.type
        ).build()
    )

    /**
     * Option pairs for smoking.
     */
    private val smokingLexicalSelections = listOf(
        CompiledField.Builder(
            name = "value",
            type = GraphQLString.type
        ).build(),
        CompiledField.Builder(
            name = "lexeme",
            type = GraphQLString.type
        ).build()
    )

    /**
     * Twelve option lists, one for each dating profile attribute, and each is a non-null list of
     * non-null DatingProfileLexicalOptionType. Only children carries an alias, kids, so its data
     * is keyed as kids in the response and parsed data. The other eleven keep their field names as
     * keys.
     */
    private val lexicalDictionarySelections = listOf(
        CompiledField.Builder(
            name = "alcohol",
            type = DatingProfileLexicalOptionType.type.notNull().list().notNull()
        ).selections(alcoholLexicalSelections).build(),
        CompiledField.Builder(
            name = "appearance",
            type = DatingProfileLexicalOptionType.type.notNull().list().notNull()
        ).selections(appearanceLexicalSelections).build(),
        CompiledField.Builder(
            name = "children",
            type = DatingProfileLexicalOptionType.type.notNull().list().notNull()
        ).alias("kids").selections(childrenLexicalSelections).build(),
        CompiledField.Builder(
            name = "constitution",
            type = DatingProfileLexicalOptionType.type.notNull().list().notNull()
        ).selections(constitutionLexicalSelections).build(),
        CompiledField.Builder(
            name = "datingGoals",
            type = DatingProfileLexicalOptionType.type.notNull().list().notNull()
        ).selections(datingGoalsLexicalSelections).build(),
        CompiledField.Builder(
            name = "education",
            type = DatingProfileLexicalOptionType.type.notNull().list().notNull()
        ).selections(educationLexicalSelections).build(),
        CompiledField.Builder(
            name = "homeStatus",
            type = DatingProfileLexicalOptionType.type.notNull().list().notNull()
        ).selections(homeStatusLexicalSelections).build(),
        CompiledField.Builder(
            name = "knownLanguages",
            type = DatingProfileLexicalOptionType.type.notNull().list().notNull()
        ).selections(knownLanguagesLexicalSelections).build(),
        CompiledField.Builder(
            name = "lookFor",
            type = DatingProfileLexicalOptionType.type.notNull().list().notNull()
        ).selections(lookForLexicalSelections).build(),
        CompiledField.Builder(
            name = "materialStatus",
            type = DatingProfileLexicalOptionType.type.notNull().list().notNull()
        ).selections(materialStatusLexicalSelections).build(),
        CompiledField.Builder(
            name = "orientation",
            type = DatingProfileLexicalOptionType.type.notNull().list().notNull()
        ).selections(orientationLexicalSelections).build(),
        CompiledField.Builder(
            name = "smoking",
            type = DatingProfileLexicalOptionType.type.notNull().list().notNull()
        ).selections(smokingLexicalSelections).build()
    )

    /**
     * Places the lexical dictionary under the non-null datingProfile field of the glossary.
     */
    private val datingProfileSelections = listOf(
        CompiledField.Builder(
            name = "datingProfile",
            type = DatingProfileLexicalDictionary.type.notNull()
        ).selections(lexicalDictionarySelections).build()
    )

    /**
     * Ui combines a fragment on Ui, whose gift format fields come from
     * GiftFormatsFragmentSelections, with the direct glossary field. __typename is selected so
     * that the fragment's type condition can be checked.
     */
    private val uiSelections = listOf(
        CompiledField.Builder(
            name = "__typename",
            type = GraphQLString.type.notNull()
        ).build(),
        CompiledFragment.Builder(
            typeCondition = "Ui",
            possibleTypes = listOf("Ui")
        ).selections(GiftFormatsFragmentSelections.giftFormatsSelections).build(),
        CompiledField.Builder(
            name = "glossary",
            type = LexicalGlossary.type.notNull()
        ).selections(datingProfileSelections).build()
    )

    /**
     * available is a non-null list of non-null AvailablePromoServices with no selections of its
     * own, so each item is read as a leaf value.
     */
    private val availablePromoSelections = listOf(
        CompiledField.Builder(
            name = "available",
            type = AvailablePromoServices.type.notNull().list().notNull()
        ).build()
    )

    /**
     * The promoServices branch, nested under systemSettings in rootSelections.
     */
    private val promoServicesSelections = listOf(
        CompiledField.Builder(
            name = "promoServices",
            type = PromoServices.type.notNull()
        ).selections(availablePromoSelections).build()
    )

    /**
     * The entry point of the tree, made of three non-null root fields. It is declared last because
     * it references myProfileSelections, uiSelections and promoServicesSelections, which must
     * already be initialized when this list is built.
     */
    val rootSelections: List<CompiledSelection> = listOf(
        CompiledField.Builder(
            name = "my",
            type = My.type.notNull()
        ).selections(myProfileSelections).build(),
        CompiledField.Builder(
            name = "ui",
            type = Ui.type.notNull()
        ).selections(uiSelections).build(),
        CompiledField.Builder(
            name = "systemSettings",
            type = SystemSettings.type.notNull()
        ).selections(promoServicesSelections).build()
    )
}
