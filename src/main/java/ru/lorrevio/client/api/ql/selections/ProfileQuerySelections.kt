/*
 * Describes the field tree of one GraphQL query as Apollo compiled selections, which the Apollo
 * runtime walks to read and cache the JSON response. The query fetches four root fields: the
 * caller's own survey results, one public profile picked by the userId and hitType variables, the
 * dating-profile option glossary, and the list of available promo services. Small leaf lists are
 * built first and passed through `selections(...)` into their parents. That nesting ends in
 * `querySelections`, which is the tree for the whole query. Every list is built once, when the
 * object is first touched, and is never changed after that.
 */
package ru.lorrevio.client.api.ql.selections

import com.apollographql.apollo.api.CompiledArgument
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CompiledListType
import com.apollographql.apollo.api.CompiledNotNullType
import com.apollographql.apollo.api.CompiledSelection
import com.apollographql.apollo.api.CompiledVariable

import ru.lorrevio.client.api.ql.type.AgeRange
import ru.lorrevio.client.api.ql.type.AlcoholAttitude
import ru.lorrevio.client.api.ql.type.Appearance
import ru.lorrevio.client.api.ql.type.AvailablePromoServices
import ru.lorrevio.client.api.ql.type.ChatContact
import ru.lorrevio.client.api.ql.type.Children
import ru.lorrevio.client.api.ql.type.City
import ru.lorrevio.client.api.ql.type.Constitution
import ru.lorrevio.client.api.ql.type.ContactId
import ru.lorrevio.client.api.ql.type.Country
import ru.lorrevio.client.api.ql.type.DatingGoals
import ru.lorrevio.client.api.ql.type.DatingProfileLexicalDictionary
import ru.lorrevio.client.api.ql.type.DatingProfileLexicalOptionType
import ru.lorrevio.client.api.ql.type.Distance
import ru.lorrevio.client.api.ql.type.Education
import ru.lorrevio.client.api.ql.type.Gender
import ru.lorrevio.client.api.ql.type.GraphQLBoolean
import ru.lorrevio.client.api.ql.type.GraphQLID
import ru.lorrevio.client.api.ql.type.GraphQLInt
import ru.lorrevio.client.api.ql.type.GraphQLString
import ru.lorrevio.client.api.ql.type.HomeStatus
import ru.lorrevio.client.api.ql.type.Language
import ru.lorrevio.client.api.ql.type.Lexeme
import ru.lorrevio.client.api.ql.type.LexicalGlossary
import ru.lorrevio.client.api.ql.type.Location
import ru.lorrevio.client.api.ql.type.LookFor
import ru.lorrevio.client.api.ql.type.MaterialStatus
import ru.lorrevio.client.api.ql.type.My
import ru.lorrevio.client.api.ql.type.MyTeamo
import ru.lorrevio.client.api.ql.type.Online
import ru.lorrevio.client.api.ql.type.Orientation
import ru.lorrevio.client.api.ql.type.Photo
import ru.lorrevio.client.api.ql.type.PhotoRelativeFaceCenter
import ru.lorrevio.client.api.ql.type.PhotoUrls
import ru.lorrevio.client.api.ql.type.ProfilePhotos
import ru.lorrevio.client.api.ql.type.ProfileRelations
import ru.lorrevio.client.api.ql.type.PromoServices
import ru.lorrevio.client.api.ql.type.PublicDatingProfile
import ru.lorrevio.client.api.ql.type.PublicInterest
import ru.lorrevio.client.api.ql.type.PublicInterests
import ru.lorrevio.client.api.ql.type.PublicInterestsConnection
import ru.lorrevio.client.api.ql.type.PublicPhotosConnection
import ru.lorrevio.client.api.ql.type.PublicPresentVip
import ru.lorrevio.client.api.ql.type.PublicProfile
import ru.lorrevio.client.api.ql.type.PublicTeamo
import ru.lorrevio.client.api.ql.type.PublicTravelAtlas
import ru.lorrevio.client.api.ql.type.PublicTravelAtlasVisitedCountries
import ru.lorrevio.client.api.ql.type.PublicTravelAtlasVisitedCountriesConnection
import ru.lorrevio.client.api.ql.type.PublicTravelAtlasVisitedCountry
import ru.lorrevio.client.api.ql.type.Query
import ru.lorrevio.client.api.ql.type.Region
import ru.lorrevio.client.api.ql.type.RelativePoint
import ru.lorrevio.client.api.ql.type.SmokingAttitude
import ru.lorrevio.client.api.ql.type.SpaceTimeLocationRelation
import ru.lorrevio.client.api.ql.type.SystemSettings
import ru.lorrevio.client.api.ql.type.TeamoPeculiarity
import ru.lorrevio.client.api.ql.type.Ui
import ru.lorrevio.client.api.ql.type.UserId
import ru.lorrevio.client.api.ql.type.Verification
import ru.lorrevio.client.api.ql.type.Vip
import ru.lorrevio.client.api.ql.type.ZodiacSign

/**
 * Kotlin initializes these properties from top to bottom on first access to the object, so each
 * list must be declared below every list it nests. A property placed after its user would not yet
 * be set when the parent is built. Wrapping a type in `CompiledNotNullType` marks that field as
 * non-null. A bare type is nullable, so the response may hold null there, and then none of that
 * field's nested selections are read.
 */
object ProfileQuerySelections {
    /**
     * Leaf of the `my.teamo.surveyResults` branch. Only the non-null integer `points` of each
     * result is read, and no other field of the result objects is requested anywhere in this tree.
     */
    private val __surveyResults: List<CompiledSelection> = listOf(
            CompiledField.Builder(
                name = "points",
                type = CompiledNotNullType(ofType = GraphQLInt.type)
            ).build()
        )

    /**
     * The type reads as `[TeamoPeculiarity!]`. The list itself may be null, but any item present
     * is non-null and is read with `__surveyResults`.
     */
    private val __myTeamo: List<CompiledSelection> = listOf(
            CompiledField.Builder(
                name = "surveyResults",
                type = CompiledListType(ofType = CompiledNotNullType(ofType = TeamoPeculiarity.type))
            ).selections(__surveyResults).build()
        )

    /**
     * Used by the root field `my`. Although `my` is non-null, `teamo` here is nullable, so a
     * response can carry `teamo: null` and then there are no survey points at all.
     */
    private val __my: List<CompiledSelection> = listOf(
            CompiledField.Builder(
                name = "teamo",
                type = MyTeamo.type
            ).selections(__myTeamo).build()
        )

    /**
     * The region name for the viewed user's full location. The parent field `region` is non-null,
     * so this name is always present when `location` is.
     */
    private val __region: List<CompiledSelection> = listOf(
            CompiledField.Builder(
                name = "name",
                type = CompiledNotNullType(ofType = GraphQLString.type)
            ).build()
        )

    /**
     * Full location for the detailed profile in `userSelections`: id, name and a nested region.
     * The compact profile instead reads only the city name through `__location`. The two lists are
     * separate, so editing one does not change the other.
     */
    private val __userLocation: List<CompiledSelection> = listOf(
            CompiledField.Builder(
                name = "id",
                type = CompiledNotNullType(ofType = GraphQLID.type)
            ).build(),
            CompiledField.Builder(
                name = "name",
                type = CompiledNotNullType(ofType = GraphQLString.type)
            ).build(),
            CompiledField.Builder(
                name = "region",
                type = CompiledNotNullType(ofType = Region.type)
            ).selections(__region).build()
        )

    /**
     * Reads both verification flags as non-null booleans for the detailed profile. Compact
     * profiles use `__verifiedPhotos`, which asks only for `verifiedPhotos`.
     */
    private val __userVerification: List<CompiledSelection> = listOf(
            CompiledField.Builder(
                name = "verifiedPhotos",
                type = CompiledNotNullType(ofType = GraphQLBoolean.type)
            ).build(),
            CompiledField.Builder(
                name = "verifiedAccount",
                type = CompiledNotNullType(ofType = GraphQLBoolean.type)
            ).build()
        )

    /**
     * Bounds of the wanted partner age. Both ends are non-null integers, and the `lookForAge`
     * field that nests them is non-null too, so a response always has two numbers here.
     */
    private val __lookForAge: List<CompiledSelection> = listOf(
            CompiledField.Builder(
                name = "from",
                type = CompiledNotNullType(ofType = GraphQLInt.type)
            ).build(),
            CompiledField.Builder(
                name = "to",
                type = CompiledNotNullType(ofType = GraphQLInt.type)
            ).build()
        )

    /**
     * Dating details of the viewed user, sixteen fields in all. Most enum fields, such as alcohol
     * or education, are nullable, while `aboutMe` is a non-null string. The list types vary:
     * `datingGoals` and `knownLanguages` are `[X!]`, a nullable list of non-null items, but
     * `lookFor` is `[LookFor!]!`, so it always arrives as a list, possibly empty. Twelve of these
     * fields have matching option lists requested under `ui.glossary` via
     * `datingProfileAttributesSelections`. The other four, `aboutMe`, `height`, `lookForAge` and
     * `weight`, do not.
     */
    private val __datingSelections: List<CompiledSelection> = listOf(
            CompiledField.Builder(
                name = "alcohol",
                type = AlcoholAttitude.type
            ).build(),
            CompiledField.Builder(
                name = "aboutMe",
                type = CompiledNotNullType(ofType = GraphQLString.type)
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
                type = CompiledListType(ofType = CompiledNotNullType(ofType = DatingGoals.type))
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
                type = CompiledListType(ofType = CompiledNotNullType(ofType = Language.type))
            ).build(),
            CompiledField.Builder(
                name = "lookFor",
                type = CompiledNotNullType(ofType = CompiledListType(ofType =
                        CompiledNotNullType(ofType = LookFor.type)))
            ).build(),
            CompiledField.Builder(
                name = "lookForAge",
                type = CompiledNotNullType(ofType = AgeRange.type)
            ).selections(__lookForAge).build(),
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
            ).build()
        )

    /**
     * Image URLs of the default photo in the detailed profile. `huge`, `square` and `squareLarge`
     * are non-null, while `xHuge` is nullable, so that size may be absent. `__nodeUrls` has the
     * same four fields but is a separate list.
     */
    private val __urls: List<CompiledSelection> = listOf(
            CompiledField.Builder(
                name = "huge",
                type = CompiledNotNullType(ofType = GraphQLString.type)
            ).build(),
            CompiledField.Builder(
                name = "xHuge",
                type = GraphQLString.type
            ).build(),
            CompiledField.Builder(
                name = "square",
                type = CompiledNotNullType(ofType = GraphQLString.type)
            ).build(),
            CompiledField.Builder(
                name = "squareLarge",
                type = CompiledNotNullType(ofType = GraphQLString.type)
            ).build()
        )

    /**
     * Face-centre point of the default photo, with non-null integer `x` and `y`. The point can
     * still be missing as a whole, because both `percent` and `relativeFaceCenter` are nullable
     * one and two levels up.
     */
    private val __percent: List<CompiledSelection> = listOf(
            CompiledField.Builder(
                name = "x",
                type = CompiledNotNullType(ofType = GraphQLInt.type)
            ).build(),
            CompiledField.Builder(
                name = "y",
                type = CompiledNotNullType(ofType = GraphQLInt.type)
            ).build()
        )

    /**
     * Wraps the face-centre point. `percent` is nullable, so a photo can have a
     * `relativeFaceCenter` object whose point is null.
     */
    private val __faceCenter: List<CompiledSelection> = listOf(
            CompiledField.Builder(
                name = "percent",
                type = RelativePoint.type
            ).selections(__percent).build()
        )

    /**
     * Default photo of the detailed profile. Its `id` uses the project's own `Long` scalar,
     * written fully qualified so it is not confused with Kotlin's `Long`. Only this photo list
     * reads `liked`, which is nullable, and `voteable`, which is non-null. The gallery nodes in
     * `__photos` leave both out, so gallery items carry no like or vote state.
     */
    private val __defaultPhoto: List<CompiledSelection> = listOf(
            CompiledField.Builder(
                name = "id",
                type = CompiledNotNullType(ofType = ru.lorrevio.client.api.ql.type.Long.type)
            ).build(),
            CompiledField.Builder(
                name = "urls",
                type = CompiledNotNullType(ofType = PhotoUrls.type)
            ).selections(__urls).build(),
            CompiledField.Builder(
                name = "relativeFaceCenter",
                type = PhotoRelativeFaceCenter.type
            ).selections(__faceCenter).build(),
            CompiledField.Builder(
                name = "verified",
                type = CompiledNotNullType(ofType = GraphQLBoolean.type)
            ).build(),
            CompiledField.Builder(
                name = "width",
                type = CompiledNotNullType(ofType = GraphQLInt.type)
            ).build(),
            CompiledField.Builder(
                name = "height",
                type = CompiledNotNullType(ofType = GraphQLInt.type)
            ).build(),
            CompiledField.Builder(
                name = "liked",
                type = GraphQLBoolean.type
            ).build(),
            CompiledField.Builder(
                name = "voteable",
                type = CompiledNotNullType(ofType = GraphQLBoolean.type)
            ).build()
        )

    /**
     * URLs for each gallery photo node, with the same four fields and nullability as `__urls`.
     */
    private val __nodeUrls: List<CompiledSelection> = listOf(
            CompiledField.Builder(
                name = "huge",
                type = CompiledNotNullType(ofType = GraphQLString.type)
            ).build(),
            CompiledField.Builder(
                name = "xHuge",
                type = GraphQLString.type
            ).build(),
            CompiledField.Builder(
                name = "square",
                type = CompiledNotNullType(ofType = GraphQLString.type)
            ).build(),
            CompiledField.Builder(
                name = "squareLarge",
                type = CompiledNotNullType(ofType = GraphQLString.type)
            ).build()
        )

    /**
     * Face-centre point for gallery nodes, the same shape as `__percent`.
     */
    private val __nodePercent: List<CompiledSelection> = listOf(
            CompiledField.Builder(
                name = "x",
                type = CompiledNotNullType(ofType = GraphQLInt.type)
            ).build(),
            CompiledField.Builder(
                name = "y",
                type = CompiledNotNullType(ofType = GraphQLInt.type)
            ).build()
        )

    /**
     * Face-centre wrapper for gallery nodes, nesting `__nodePercent` with the same nullable
     * `percent` as `__faceCenter`.
     */
    private val __nodeFaceCenter: List<CompiledSelection> = listOf(
            CompiledField.Builder(
                name = "percent",
                type = RelativePoint.type
            ).selections(__nodePercent).build()
        )

    /**
     * Fields of each gallery photo: id, URLs, face centre, verified flag and pixel size. It
     * matches `__defaultPhoto` except that it has no `liked` or `voteable`.
     */
    private val __photos: List<CompiledSelection> = listOf(
            CompiledField.Builder(
                name = "id",
                type = CompiledNotNullType(ofType = ru.lorrevio.client.api.ql.type.Long.type)
            ).build(),
            CompiledField.Builder(
                name = "urls",
                type = CompiledNotNullType(ofType = PhotoUrls.type)
            ).selections(__nodeUrls).build(),
            CompiledField.Builder(
                name = "relativeFaceCenter",
                type = PhotoRelativeFaceCenter.type
            ).selections(__nodeFaceCenter).build(),
            CompiledField.Builder(
                name = "verified",
                type = CompiledNotNullType(ofType = GraphQLBoolean.type)
            ).build(),
            CompiledField.Builder(
                name = "width",
                type = CompiledNotNullType(ofType = GraphQLInt.type)
            ).build(),
            CompiledField.Builder(
                name = "height",
                type = CompiledNotNullType(ofType = GraphQLInt.type)
            ).build()
        )

    /**
     * Nodes of the photo connection, typed `[Photo!]!`. The list is always present but may be
     * empty. No cursor or page info is selected, so this query only ever sees the first page.
     */
    private val __nodes: List<CompiledSelection> = listOf(
            CompiledField.Builder(
                name = "nodes",
                type = CompiledNotNullType(ofType = CompiledListType(ofType = CompiledNotNullType(ofType =
                        Photo.type)))
            ).selections(__photos).build()
        )

    /**
     * Photo block of the detailed profile: a nullable default photo, a non-null `photosCount`, and
     * a gallery connection whose `limit` is the literal 6. Because the limit is fixed in the
     * selection rather than taken from a variable, a user with `photosCount` 15 is asked for only
     * 6 gallery nodes. The other 9 are reachable only by a different query.
     */
    private val __photos1: List<CompiledSelection> = listOf(
            CompiledField.Builder(
                name = "default",
                type = Photo.type
            ).selections(__defaultPhoto).build(),
            CompiledField.Builder(
                name = "photosCount",
                type = CompiledNotNullType(ofType = GraphQLInt.type)
            ).build(),
            CompiledField.Builder(
                name = "photos",
                type = CompiledNotNullType(ofType = PublicPhotosConnection.type)
            ).arguments(listOf(
                    CompiledArgument.Builder(ProfilePhotos.limitArgument).value(6).build()
                )).selections(__nodes).build()
        )

    /**
     * ISO code and name of a visited country, both non-null strings.
     */
    private val __country: List<CompiledSelection> = listOf(
            CompiledField.Builder(
                name = "isoCode",
                type = CompiledNotNullType(ofType = GraphQLString.type)
            ).build(),
            CompiledField.Builder(
                name = "name",
                type = CompiledNotNullType(ofType = GraphQLString.type)
            ).build()
        )

    /**
     * For each visited-country node, only its non-null `country` object is read.
     */
    private val __visitedCountryNodes: List<CompiledSelection> = listOf(
            CompiledField.Builder(
                name = "country",
                type = CompiledNotNullType(ofType = Country.type)
            ).selections(__country).build()
        )

    /**
     * Visited-country nodes, typed `[PublicTravelAtlasVisitedCountry!]!`, so the list is always
     * present and holds no null entries.
     */
    private val __visitedCountriesConnection: List<CompiledSelection> = listOf(
            CompiledField.Builder(
                name = "nodes",
                type = CompiledNotNullType(ofType = CompiledListType(ofType =
                        CompiledNotNullType(ofType = PublicTravelAtlasVisitedCountry.type)))
            ).selections(__visitedCountryNodes).build()
        )

    /**
     * The connection is requested with `after` set to null, which starts from its beginning, and a
     * literal `limit` of 200. Both are fixed in the selection, so every run of this query asks for
     * the same first page of at most 200 countries.
     */
    private val __travelAtlasVisitedCountries: List<CompiledSelection> = listOf(
            CompiledField.Builder(
                name = "visitedCountries",
                type = CompiledNotNullType(ofType = PublicTravelAtlasVisitedCountriesConnection.type)
            ).arguments(listOf(
                    CompiledArgument.Builder(PublicTravelAtlasVisitedCountries.afterArgument).value(null).build(),
                    CompiledArgument.Builder(PublicTravelAtlasVisitedCountries.limitArgument).value(200).build()
                )).selections(__visitedCountriesConnection).build()
        )

    /**
     * `visitedCountries` appears twice in a row. This outer field, of type
     * `PublicTravelAtlasVisitedCountries`, holds an inner field of the same name that is the paged
     * connection. Both levels must be kept when reading the response.
     */
    private val __visitedCountries: List<CompiledSelection> = listOf(
            CompiledField.Builder(
                name = "visitedCountries",
                type = CompiledNotNullType(ofType = PublicTravelAtlasVisitedCountries.type)
            ).selections(__travelAtlasVisitedCountries).build()
        )

    /**
     * Online state for the detailed profile: a non-null status flag plus a non-null `description`
     * of the `Lexeme` type, read with no subselection. Compact profiles use `__online`, which has
     * no description.
     */
    private val __online1: List<CompiledSelection> = listOf(
            CompiledField.Builder(
                name = "status",
                type = CompiledNotNullType(ofType = GraphQLBoolean.type)
            ).build(),
            CompiledField.Builder(
                name = "description",
                type = CompiledNotNullType(ofType = Lexeme.type)
            ).build()
        )

    /**
     * Only the `squareSmall` URL, the one image size that compact profiles fetch.
     */
    private val __defaultUrls: List<CompiledSelection> = listOf(
            CompiledField.Builder(
                name = "squareSmall",
                type = CompiledNotNullType(ofType = GraphQLString.type)
            ).build()
        )

    /**
     * Reaches `squareSmall` through the non-null `urls` object of the compact profile's default
     * photo.
     */
    private val __default: List<CompiledSelection> = listOf(
            CompiledField.Builder(
                name = "urls",
                type = CompiledNotNullType(ofType = PhotoUrls.type)
            ).selections(__defaultUrls).build()
        )

    /**
     * The compact profile's only photo field is the nullable `default` photo. No count or gallery
     * is requested, unlike `__photos1`.
     */
    private val __default1: List<CompiledSelection> = listOf(
            CompiledField.Builder(
                name = "default",
                type = Photo.type
            ).selections(__default).build()
        )

    /**
     * City name for the compact profile, a non-null string.
     */
    private val __city: List<CompiledSelection> = listOf(
            CompiledField.Builder(
                name = "name",
                type = CompiledNotNullType(ofType = GraphQLString.type)
            ).build()
        )

    /**
     * The compact profile's location is reduced to `city.name`, where `__userLocation` would give
     * id, name and region.
     */
    private val __location: List<CompiledSelection> = listOf(
            CompiledField.Builder(
                name = "city",
                type = CompiledNotNullType(ofType = City.type)
            ).selections(__city).build()
        )

    /**
     * Online status flag alone, with no description, for compact profiles.
     */
    private val __online: List<CompiledSelection> = listOf(
            CompiledField.Builder(
                name = "status",
                type = CompiledNotNullType(ofType = GraphQLBoolean.type)
            ).build()
        )

    /**
     * Only `verifiedPhotos` from the verification object, for compact profiles.
     */
    private val __verifiedPhotos: List<CompiledSelection> = listOf(
            CompiledField.Builder(
                name = "verifiedPhotos",
                type = CompiledNotNullType(ofType = GraphQLBoolean.type)
            ).build()
        )

    /**
     * Public compact profile summary: id, name, nullable age, thumbnail URL, city, online flag,
     * photo-verification flag, gender and deleted flag. It is nested as the `presenter` of
     * `vipSelections`, which is why it must be declared above that list.
     */
    val profileSelections: List<CompiledSelection> = listOf(
            CompiledField.Builder(
                name = "id",
                type = CompiledNotNullType(ofType = UserId.type)
            ).build(),
            CompiledField.Builder(
                name = "name",
                type = CompiledNotNullType(ofType = GraphQLString.type)
            ).build(),
            CompiledField.Builder(
                name = "age",
                type = GraphQLInt.type
            ).build(),
            CompiledField.Builder(
                name = "photos",
                type = CompiledNotNullType(ofType = ProfilePhotos.type)
            ).selections(__default1).build(),
            CompiledField.Builder(
                name = "location",
                type = CompiledNotNullType(ofType = Location.type)
            ).selections(__location).build(),
            CompiledField.Builder(
                name = "online",
                type = Online.type
            ).selections(__online).build(),
            CompiledField.Builder(
                name = "verification",
                type = CompiledNotNullType(ofType = Verification.type)
            ).selections(__verifiedPhotos).build(),
            CompiledField.Builder(
                name = "gender",
                type = CompiledNotNullType(ofType = Gender.type)
            ).build(),
            CompiledField.Builder(
                name = "deleted",
                type = CompiledNotNullType(ofType = GraphQLBoolean.type)
            ).build()
        )

    /**
     * Public selection for a VIP gift: non-null `days` and `hidden` values, plus a nullable
     * `presenter` read as a compact profile through `profileSelections`. When `presenter` is null,
     * no profile fields are read for it.
     */
    val vipSelections: List<CompiledSelection> = listOf(
            CompiledField.Builder(
                name = "days",
                type = CompiledNotNullType(ofType = GraphQLInt.type)
            ).build(),
            CompiledField.Builder(
                name = "hidden",
                type = CompiledNotNullType(ofType = GraphQLBoolean.type)
            ).build(),
            CompiledField.Builder(
                name = "presenter",
                type = PublicProfile.type
            ).selections(profileSelections).build()
        )

    /**
     * VIP block of the detailed profile: a non-null `active` flag and a nullable `presentVip`.
     * When `presentVip` is null, none of `vipSelections` applies.
     */
    private val __vip: List<CompiledSelection> = listOf(
            CompiledField.Builder(
                name = "active",
                type = CompiledNotNullType(ofType = GraphQLBoolean.type)
            ).build(),
            CompiledField.Builder(
                name = "presentVip",
                type = PublicPresentVip.type
            ).selections(vipSelections).build()
        )

    /**
     * Chat-contact state between the caller and the viewed user: a non-null contact id and three
     * non-null booleans. The parent `contact` field is nullable, so all four can be missing
     * together.
     */
    private val __contact: List<CompiledSelection> = listOf(
            CompiledField.Builder(
                name = "contactId",
                type = CompiledNotNullType(ofType = ContactId.type)
            ).build(),
            CompiledField.Builder(
                name = "favorite",
                type = CompiledNotNullType(ofType = GraphQLBoolean.type)
            ).build(),
            CompiledField.Builder(
                name = "favoriteByThem",
                type = CompiledNotNullType(ofType = GraphQLBoolean.type)
            ).build(),
            CompiledField.Builder(
                name = "ignoredByThem",
                type = CompiledNotNullType(ofType = GraphQLBoolean.type)
            ).build()
        )

    /**
     * Text of the space-time relation, read as a non-null `Lexeme` with no subselection.
     */
    private val __spaceTimeLocation: List<CompiledSelection> = listOf(
            CompiledField.Builder(
                name = "text",
                type = CompiledNotNullType(ofType = Lexeme.type)
            ).build()
        )

    /**
     * First set of relation fields: the nullable chat contact, a non-null `winkedByMe` flag and
     * the nullable space-time relation. `userSelections` also pulls `__relations1` under the same
     * `relations` key.
     */
    private val __relations: List<CompiledSelection> = listOf(
            CompiledField.Builder(
                name = "contact",
                type = ChatContact.type
            ).selections(__contact).build(),
            CompiledField.Builder(
                name = "winkedByMe",
                type = CompiledNotNullType(ofType = GraphQLBoolean.type)
            ).build(),
            CompiledField.Builder(
                name = "spaceTimeLocation",
                type = SpaceTimeLocationRelation.type
            ).selections(__spaceTimeLocation).build()
        )

    /**
     * The nullable `compatibility` inside `teamo`. It is separate from the non-null top-level
     * `compatibility` that `userSelections` also reads.
     */
    private val __teamo: List<CompiledSelection> = listOf(
            CompiledField.Builder(
                name = "compatibility",
                type = GraphQLInt.type
            ).build()
        )

    /**
     * Distance text, a non-null `Lexeme`. The parent `distance` field is nullable, so the text may
     * be absent as a whole.
     */
    private val __distance: List<CompiledSelection> = listOf(
            CompiledField.Builder(
                name = "text",
                type = CompiledNotNullType(ofType = Lexeme.type)
            ).build()
        )

    /**
     * Second set of relation fields, holding only the distance. It sits under the same `relations`
     * response key as `__relations`.
     */
    private val __relations1: List<CompiledSelection> = listOf(
            CompiledField.Builder(
                name = "distance",
                type = Distance.type
            ).selections(__distance).build()
        )

    /**
     * Public fields of one interest: a non-null integer id, non-null text and a nullable `matchMy`
     * flag, so a match state may be unknown.
     */
    val interestSelections: List<CompiledSelection> = listOf(
            CompiledField.Builder(
                name = "interestId",
                type = CompiledNotNullType(ofType = GraphQLInt.type)
            ).build(),
            CompiledField.Builder(
                name = "text",
                type = CompiledNotNullType(ofType = GraphQLString.type)
            ).build(),
            CompiledField.Builder(
                name = "matchMy",
                type = GraphQLBoolean.type
            ).build()
        )

    /**
     * Interest nodes of the connection, typed `[PublicInterest!]!`, each read with
     * `interestSelections`. The name keeps its spelling because other code may refer to it.
     */
    val intereststSelections: List<CompiledSelection> = listOf(
            CompiledField.Builder(
                name = "nodes",
                type = CompiledNotNullType(ofType = CompiledListType(ofType =
                        CompiledNotNullType(ofType = PublicInterest.type)))
            ).selections(interestSelections).build()
        )

    /**
     * The interests connection is asked for with `after` null and a literal `limit` of 10, next to
     * the non-null `interestsCount`. For example, a user with 25 interests yields `interestsCount`
     * 25 but no more than 10 nodes, and no cursor is requested for the rest.
     */
    private val __interests: List<CompiledSelection> = listOf(
            CompiledField.Builder(
                name = "interests",
                type = CompiledNotNullType(ofType = PublicInterestsConnection.type)
            ).arguments(listOf(
                    CompiledArgument.Builder(PublicInterests.afterArgument).value(null).build(),
                    CompiledArgument.Builder(PublicInterests.limitArgument).value(10).build()
                )).selections(intereststSelections).build(),
            CompiledField.Builder(
                name = "interestsCount",
                type = CompiledNotNullType(ofType = GraphQLInt.type)
            ).build()
        )

    /**
     * Detailed public profile read under the root field `user`, joining most of the private lists
     * above. `relations` is listed twice, once with `__relations` and once with `__relations1`.
     * Under GraphQL field merging these share one response key with no arguments, so the response
     * has a single `relations` object that holds contact, winkedByMe, spaceTimeLocation and
     * distance together. `teamo.compatibility` is nullable while the top-level `compatibility` is
     * a non-null integer, and the two are read separately.
     */
    val userSelections: List<CompiledSelection> = listOf(
            CompiledField.Builder(
                name = "id",
                type = CompiledNotNullType(ofType = UserId.type)
            ).build(),
            CompiledField.Builder(
                name = "name",
                type = CompiledNotNullType(ofType = GraphQLString.type)
            ).build(),
            CompiledField.Builder(
                name = "gender",
                type = CompiledNotNullType(ofType = Gender.type)
            ).build(),
            CompiledField.Builder(
                name = "isBirthdayToday",
                type = GraphQLBoolean.type
            ).build(),
            CompiledField.Builder(
                name = "location",
                type = CompiledNotNullType(ofType = Location.type)
            ).selections(__userLocation).build(),
            CompiledField.Builder(
                name = "age",
                type = GraphQLInt.type
            ).build(),
            CompiledField.Builder(
                name = "verification",
                type = CompiledNotNullType(ofType = Verification.type)
            ).selections(__userVerification).build(),
            CompiledField.Builder(
                name = "dating",
                type = CompiledNotNullType(ofType = PublicDatingProfile.type)
            ).selections(__datingSelections).build(),
            CompiledField.Builder(
                name = "photos",
                type = CompiledNotNullType(ofType = ProfilePhotos.type)
            ).selections(__photos1).build(),
            CompiledField.Builder(
                name = "travelAtlas",
                type = CompiledNotNullType(ofType = PublicTravelAtlas.type)
            ).selections(__visitedCountries).build(),
            CompiledField.Builder(
                name = "online",
                type = Online.type
            ).selections(__online1).build(),
            CompiledField.Builder(
                name = "deleted",
                type = CompiledNotNullType(ofType = GraphQLBoolean.type)
            ).build(),
            CompiledField.Builder(
                name = "vip",
                type = CompiledNotNullType(ofType = Vip.type)
            ).selections(__vip).build(),
            CompiledField.Builder(
                name = "relations",
                type = CompiledNotNullType(ofType = ProfileRelations.type)
            ).selections(__relations).build(),
            CompiledField.Builder(
                name = "teamo",
                type = PublicTeamo.type
            ).selections(__teamo).build(),
            CompiledField.Builder(
                name = "relations",
                type = CompiledNotNullType(ofType = ProfileRelations.type)
            ).selections(__relations1).build(),
            CompiledField.Builder(
                name = "interests",
                type = CompiledNotNullType(ofType = PublicInterests.type)
            ).selections(__interests).build(),
            CompiledField.Builder(
                name = "zodiacSign",
                type = ZodiacSign.type
            ).build(),
            CompiledField.Builder(
                name = "compatibility",
                type = CompiledNotNullType(ofType = GraphQLInt.type)
            ).build(),
            CompiledField.Builder(
                name = "incognito",
                type = CompiledNotNullType(ofType = GraphQLBoolean.type)
            ).build(),
            CompiledField.Builder(
                name = "isPossibleIgnore",
                type = GraphQLBoolean.type
            ).build()
        )

    /**
     * Option fields for the `alcohol` glossary entry: `value`, `lexeme`, and separate `maleLexeme`
     * and `femaleLexeme`. All four are nullable strings, so any of them can be missing for an
     * option.
     */
    val datingProfileAttrsSelections: List<CompiledSelection> = listOf(
            CompiledField.Builder(
                name = "value",
                type = GraphQLString.type
            ).build(),
            CompiledField.Builder(
                name = "lexeme",
                type = GraphQLString.type
            ).build(),
            CompiledField.Builder(
                name = "maleLexeme",
                type = GraphQLString.type
            ).build(),
            CompiledField.Builder(
                name = "femaleLexeme",
                type = GraphQLString.type
            ).build()
        )

    /**
     * Option fields for the `appearance` glossary entry. They have the same four nullable strings
     * as `datingProfileAttrsSelections` but form a separate public list.
     */
    val appearanceOptionSelections: List<CompiledSelection> = listOf(
            CompiledField.Builder(
                name = "value",
                type = GraphQLString.type
            ).build(),
            CompiledField.Builder(
                name = "lexeme",
                type = GraphQLString.type
            ).build(),
            CompiledField.Builder(
                name = "maleLexeme",
                type = GraphQLString.type
            ).build(),
            CompiledField.Builder(
                name = "femaleLexeme",
                type = GraphQLString.type
            ).build()
        )

    /**
     * Option fields for the `children` glossary entry, which the response carries under the alias
     * `kids`.
     */
    val childrenOptionSelections: List<CompiledSelection> = listOf(
            CompiledField.Builder(
                name = "value",
                type = GraphQLString.type
            ).build(),
            CompiledField.Builder(
                name = "lexeme",
                type = GraphQLString.type
            ).build(),
            CompiledField.Builder(
                name = "maleLexeme",
                type = GraphQLString.type
            ).build(),
            CompiledField.Builder(
                name = "femaleLexeme",
                type = GraphQLString.type
            ).build()
        )

    /**
     * Option fields for the `constitution` glossary entry, the same four nullable strings.
     */
    val constitutionOptionSelections: List<CompiledSelection> = listOf(
            CompiledField.Builder(
                name = "value",
                type = GraphQLString.type
            ).build(),
            CompiledField.Builder(
                name = "lexeme",
                type = GraphQLString.type
            ).build(),
            CompiledField.Builder(
                name = "maleLexeme",
                type = GraphQLString.type
            ).build(),
            CompiledField.Builder(
                name = "femaleLexeme",
                type = GraphQLString.type
            ).build()
        )

    /**
     * Option fields for the `datingGoals` glossary entry, the same four nullable strings.
     */
    val datingGoalsOptionSelections: List<CompiledSelection> = listOf(
            CompiledField.Builder(
                name = "value",
                type = GraphQLString.type
            ).build(),
            CompiledField.Builder(
                name = "lexeme",
                type = GraphQLString.type
            ).build(),
            CompiledField.Builder(
                name = "maleLexeme",
                type = GraphQLString.type
            ).build(),
            CompiledField.Builder(
                name = "femaleLexeme",
                type = GraphQLString.type
            ).build()
        )

    /**
     * Option fields for the `education` glossary entry, the same four nullable strings.
     */
    val educationOptionSelections: List<CompiledSelection> = listOf(
            CompiledField.Builder(
                name = "value",
                type = GraphQLString.type
            ).build(),
            CompiledField.Builder(
                name = "lexeme",
                type = GraphQLString.type
            ).build(),
            CompiledField.Builder(
                name = "maleLexeme",
                type = GraphQLString.type
            ).build(),
            CompiledField.Builder(
                name = "femaleLexeme",
                type = GraphQLString.type
            ).build()
        )

    /**
     * Option fields for the `homeStatus` glossary entry, the same four nullable strings.
     */
    val homeStatusOptionSelections: List<CompiledSelection> = listOf(
            CompiledField.Builder(
                name = "value",
                type = GraphQLString.type
            ).build(),
            CompiledField.Builder(
                name = "lexeme",
                type = GraphQLString.type
            ).build(),
            CompiledField.Builder(
                name = "maleLexeme",
                type = GraphQLString.type
            ).build(),
            CompiledField.Builder(
                name = "femaleLexeme",
                type = GraphQLString.type
            ).build()
        )

    /**
     * Option fields for the `knownLanguages` glossary entry, the same four nullable strings.
     */
    val knownLanguagesOptionSelections: List<CompiledSelection> = listOf(
            CompiledField.Builder(
                name = "value",
                type = GraphQLString.type
            ).build(),
            CompiledField.Builder(
                name = "lexeme",
                type = GraphQLString.type
            ).build(),
            CompiledField.Builder(
                name = "maleLexeme",
                type = GraphQLString.type
            ).build(),
            CompiledField.Builder(
                name = "femaleLexeme",
                type = GraphQLString.type
            ).build()
        )

    /**
     * Option fields for the `lookFor` glossary entry, the same four nullable strings.
     */
    val lookForOptionSelections: List<CompiledSelection> = listOf(
            CompiledField.Builder(
                name = "value",
                type = GraphQLString.type
            ).build(),
            CompiledField.Builder(
                name = "lexeme",
                type = GraphQLString.type
            ).build(),
            CompiledField.Builder(
                name = "maleLexeme",
                type = GraphQLString.type
            ).build(),
            CompiledField.Builder(
                name = "femaleLexeme",
                type = GraphQLString.type
            ).build()
        )

    /**
     * Option fields for the `materialStatus` glossary entry, the same four nullable strings.
     */
    val materialStatusOptionSelections: List<CompiledSelection> = listOf(
            CompiledField.Builder(
                name = "value",
                type = GraphQLString.type
            ).build(),
            CompiledField.Builder(
                name = "lexeme",
                type = GraphQLString.type
            ).build(),
            CompiledField.Builder(
                name = "maleLexeme",
                type = GraphQLString.type
            ).build(),
            CompiledField.Builder(
                name = "femaleLexeme",
                type = GraphQLString.type
            ).build()
        )

    /**
     * Option fields for the `orientation` glossary entry, the same four nullable strings.
     */
    val orientationOptionSelections: List<CompiledSelection> = listOf(
            CompiledField.Builder(
                name = "value",
                type = GraphQLString.type
            ).build(),
            CompiledField.Builder(
                name = "lexeme",
                type = GraphQLString.type
            ).build(),
            CompiledField.Builder(
                name = "maleLexeme",
                type = GraphQLString.type
            ).build(),
            CompiledField.Builder(
                name = "femaleLexeme",
                type = GraphQLString.type
            ).build()
        )

    /**
     * Option fields for the `smoking` glossary entry, the same four nullable strings.
     */
    val smokingOptionSelections: List<CompiledSelection> = listOf(
            CompiledField.Builder(
                name = "value",
                type = GraphQLString.type
            ).build(),
            CompiledField.Builder(
                name = "lexeme",
                type = GraphQLString.type
            ).build(),
            CompiledField.Builder(
                name = "maleLexeme",
                type = GraphQLString.type
            ).build(),
            CompiledField.Builder(
                name = "femaleLexeme",
                type = GraphQLString.type
            ).build()
        )

    /**
     * Option lists for the same twelve attributes that `__datingSelections` reads as enums. Each
     * is typed `[DatingProfileLexicalOptionType!]!` and has its own option list. Only `children`
     * has an alias, `kids`, so its options appear under the response key `kids`, and the parser
     * looks there rather than under `children`. Changing or removing the alias moves that key.
     */
    val datingProfileAttributesSelections: List<CompiledSelection> = listOf(
            CompiledField.Builder(
                name = "alcohol",
                type = CompiledNotNullType(ofType = CompiledListType(ofType =
                        CompiledNotNullType(ofType =
                        DatingProfileLexicalOptionType.type)))
            ).selections(datingProfileAttrsSelections).build(),
            CompiledField.Builder(
                name = "appearance",
                type = CompiledNotNullType(ofType = CompiledListType(ofType =
                        CompiledNotNullType(ofType =
                        DatingProfileLexicalOptionType.type)))
            ).selections(appearanceOptionSelections).build(),
            CompiledField.Builder(
                name = "children",
                type = CompiledNotNullType(ofType = CompiledListType(ofType =
                        CompiledNotNullType(ofType =
                        DatingProfileLexicalOptionType.type)))
            ).alias("kids").selections(childrenOptionSelections).build(),
            CompiledField.Builder(
                name = "constitution",
                type = CompiledNotNullType(ofType = CompiledListType(ofType =
                        CompiledNotNullType(ofType =
                        DatingProfileLexicalOptionType.type)))
            ).selections(constitutionOptionSelections).build(),
            CompiledField.Builder(
                name = "datingGoals",
                type = CompiledNotNullType(ofType = CompiledListType(ofType =
                        CompiledNotNullType(ofType =
                        DatingProfileLexicalOptionType.type)))
            ).selections(datingGoalsOptionSelections).build(),
            CompiledField.Builder(
                name = "education",
                type = CompiledNotNullType(ofType = CompiledListType(ofType =
                        CompiledNotNullType(ofType =
                        DatingProfileLexicalOptionType.type)))
            ).selections(educationOptionSelections).build(),
            CompiledField.Builder(
                name = "homeStatus",
                type = CompiledNotNullType(ofType = CompiledListType(ofType =
                        CompiledNotNullType(ofType =
                        DatingProfileLexicalOptionType.type)))
            ).selections(homeStatusOptionSelections).build(),
            CompiledField.Builder(
                name = "knownLanguages",
                type = CompiledNotNullType(ofType = CompiledListType(ofType =
                        CompiledNotNullType(ofType =
                        DatingProfileLexicalOptionType.type)))
            ).selections(knownLanguagesOptionSelections).build(),
            CompiledField.Builder(
                name = "lookFor",
                type = CompiledNotNullType(ofType = CompiledListType(ofType =
                        CompiledNotNullType(ofType =
                        DatingProfileLexicalOptionType.type)))
            ).selections(lookForOptionSelections).build(),
            CompiledField.Builder(
                name = "materialStatus",
                type = CompiledNotNullType(ofType = CompiledListType(ofType =
                        CompiledNotNullType(ofType =
                        DatingProfileLexicalOptionType.type)))
            ).selections(materialStatusOptionSelections).build(),
            CompiledField.Builder(
                name = "orientation",
                type = CompiledNotNullType(ofType = CompiledListType(ofType =
                        CompiledNotNullType(ofType =
                        DatingProfileLexicalOptionType.type)))
            ).selections(orientationOptionSelections).build(),
            CompiledField.Builder(
                name = "smoking",
                type = CompiledNotNullType(ofType = CompiledListType(ofType =
                        CompiledNotNullType(ofType =
                        DatingProfileLexicalOptionType.type)))
            ).selections(smokingOptionSelections).build()
        )

    /**
     * Under `glossary`, only the non-null `datingProfile` dictionary is requested, and it is read
     * through `datingProfileAttributesSelections`.
     */
    val datingProfileGlossarySelections: List<CompiledSelection> = listOf(
            CompiledField.Builder(
                name = "datingProfile",
                type = CompiledNotNullType(ofType = DatingProfileLexicalDictionary.type)
            ).selections(datingProfileAttributesSelections).build()
        )

    /**
     * Wraps the glossary for the root field `ui`. `glossary` is non-null, so the dating-profile
     * options always arrive with a `ui` response.
     */
    private val __glossary: List<CompiledSelection> = listOf(
            CompiledField.Builder(
                name = "glossary",
                type = CompiledNotNullType(ofType = LexicalGlossary.type)
            ).selections(datingProfileGlossarySelections).build()
        )

    /**
     * List of available promo services, typed `[AvailablePromoServices!]!`. Its items are read as
     * values without a subselection, and the list may be empty but never null.
     */
    val availablePromoServicesSelections: List<CompiledSelection> = listOf(
            CompiledField.Builder(
                name = "available",
                type = CompiledNotNullType(ofType = CompiledListType(ofType =
                        CompiledNotNullType(ofType = AvailablePromoServices.type)))
            ).build()
        )

    /**
     * `promoServices` is the only field requested under the root `systemSettings`.
     */
    private val __promoServices: List<CompiledSelection> = listOf(
            CompiledField.Builder(
                name = "promoServices",
                type = CompiledNotNullType(ofType = PromoServices.type)
            ).selections(availablePromoServicesSelections).build()
        )

    /**
     * Root of the query with four fields. `my`, `ui` and `systemSettings` are non-null. `user` is
     * nullable, so a response can hold `user: null`, and then none of `userSelections` is read.
     * `user` takes its `hitType` and `userId` arguments from `CompiledVariable`, so the values are
     * pulled from the operation's variables each time it runs. Those variable names must match the
     * ones the operation declares.
     */
    val querySelections: List<CompiledSelection> = listOf(
            CompiledField.Builder(
                name = "my",
                type = CompiledNotNullType(ofType = My.type)
            ).selections(__my).build(),
            CompiledField.Builder(
                name = "user",
                type = PublicProfile.type
            ).arguments(listOf(
                    CompiledArgument.Builder(Query.hitTypeArgument).value(CompiledVariable("hitType")).build(),
                    CompiledArgument.Builder(Query.userIdArgument).value(CompiledVariable("userId")).build()
                )).selections(userSelections).build(),
            CompiledField.Builder(
                name = "ui",
                type = CompiledNotNullType(ofType = Ui.type)
            ).selections(__glossary).build(),
            CompiledField.Builder(
                name = "systemSettings",
                type = CompiledNotNullType(ofType = SystemSettings.type)
            ).selections(__promoServices).build()
        )
}
