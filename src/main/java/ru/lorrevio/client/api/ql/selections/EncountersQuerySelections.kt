/*
 * Describes the shape of a query response as a tree of Apollo compiled selections: a photo-rating
 * queue, plus a UI glossary of dating-profile option labels. Small private lists hold leaf groups
 * of fields, and larger lists nest them through selections(). The tree ends in the public
 * selections list, whose two root fields are photoRating and ui. Kotlin runs the object's property
 * initializers top to bottom, so every list is declared after each list it nests. Only the queue
 * field takes caller input, through nine named variables; every other argument is a fixed literal.
 */
package ru.lorrevio.client.api.ql.selections

import com.apollographql.apollo.api.CompiledArgument
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CompiledFragment
import com.apollographql.apollo.api.CompiledSelection
import com.apollographql.apollo.api.CompiledVariable
import com.apollographql.apollo.api.list
import com.apollographql.apollo.api.notNull
import ru.lorrevio.client.api.ql.fragment.selections.PhotoSelections
import ru.lorrevio.client.api.ql.type.AgeRange
import ru.lorrevio.client.api.ql.type.AlcoholAttitude
import ru.lorrevio.client.api.ql.type.Appearance
import ru.lorrevio.client.api.ql.type.ChatContact
import ru.lorrevio.client.api.ql.type.ChatMessage
import ru.lorrevio.client.api.ql.type.Children
import ru.lorrevio.client.api.ql.type.Constitution
import ru.lorrevio.client.api.ql.type.Country
import ru.lorrevio.client.api.ql.type.DatingGoals
import ru.lorrevio.client.api.ql.type.DatingProfileLexicalDictionary
import ru.lorrevio.client.api.ql.type.DatingProfileLexicalOptionType
import ru.lorrevio.client.api.ql.type.Distance
import ru.lorrevio.client.api.ql.type.Education
import ru.lorrevio.client.api.ql.type.Gender
import ru.lorrevio.client.api.ql.type.GraphQLBoolean
import ru.lorrevio.client.api.ql.type.GraphQLInt
import ru.lorrevio.client.api.ql.type.GraphQLString
import ru.lorrevio.client.api.ql.type.HomeStatus
import ru.lorrevio.client.api.ql.type.Language
import ru.lorrevio.client.api.ql.type.Lexeme
import ru.lorrevio.client.api.ql.type.LexicalGlossary
import ru.lorrevio.client.api.ql.type.Location
import ru.lorrevio.client.api.ql.type.LookFor
import ru.lorrevio.client.api.ql.type.MaterialStatus
import ru.lorrevio.client.api.ql.type.Online
import ru.lorrevio.client.api.ql.type.Orientation
import ru.lorrevio.client.api.ql.type.Photo
import ru.lorrevio.client.api.ql.type.PhotoRating
import ru.lorrevio.client.api.ql.type.ProfilePhotos
import ru.lorrevio.client.api.ql.type.ProfileRelations
import ru.lorrevio.client.api.ql.type.PublicDatingProfile
import ru.lorrevio.client.api.ql.type.PublicInterest
import ru.lorrevio.client.api.ql.type.PublicInterests
import ru.lorrevio.client.api.ql.type.PublicInterestsConnection
import ru.lorrevio.client.api.ql.type.PublicProfile
import ru.lorrevio.client.api.ql.type.PublicTeamo
import ru.lorrevio.client.api.ql.type.PublicTravelAtlas
import ru.lorrevio.client.api.ql.type.PublicTravelAtlasVisitedCountries
import ru.lorrevio.client.api.ql.type.PublicTravelAtlasVisitedCountriesConnection
import ru.lorrevio.client.api.ql.type.PublicTravelAtlasVisitedCountry
import ru.lorrevio.client.api.ql.type.RatingVotingPhoto
import ru.lorrevio.client.api.ql.type.RatingVotingPhotosSet
import ru.lorrevio.client.api.ql.type.Region
import ru.lorrevio.client.api.ql.type.SmokingAttitude
import ru.lorrevio.client.api.ql.type.TeamoPeculiarity
import ru.lorrevio.client.api.ql.type.Ui
import ru.lorrevio.client.api.ql.type.UserId
import ru.lorrevio.client.api.ql.type.Verification
import ru.lorrevio.client.api.ql.type.Vip
import ru.lorrevio.client.api.ql.type.ZodiacSign

/**
 * Holds only read-only lists that are built once, when the object is first accessed. Nothing here
 * changes afterward, and selections is the one member visible outside.
 */
object EncountersQuerySelections {
    /**
     * Used under the owner's photos field. It asks only for the non-null photo count, not for the
     * photos themselves.
     */
    private val photosCountSelections: List<CompiledSelection> = listOf(
        CompiledField.Builder(
            name = "photosCount",
            type = GraphQLInt.type.notNull()
        ).build()
    )
    /**
     * A single non-null name string, reused by the region field in locationSelections.
     */
    private val nameSelections: List<CompiledSelection> = listOf(
        CompiledField.Builder(
            name = "name",
            type = GraphQLString.type.notNull()
        ).build()
    )
    /**
     * A location returns its own name plus a nested non-null region that reuses nameSelections.
     * Both the location's name and its region's name therefore arrive as non-null strings.
     */
    private val locationSelections: List<CompiledSelection> = listOf(
        CompiledField.Builder(
            name = "name",
            type = GraphQLString.type.notNull()
        ).build(),
        CompiledField.Builder(
            name = "region",
            type = Region.type.notNull()
        ).selections(nameSelections).build()
    )
    /**
     * Two non-null flags. The verification field that nests them is non-null as well, so a valid
     * response must carry both flags.
     */
    private val verificationSelections: List<CompiledSelection> = listOf(
        CompiledField.Builder(
            name = "verifiedPhotos",
            type = GraphQLBoolean.type.notNull()
        ).build(),
        CompiledField.Builder(
            name = "verifiedAccount",
            type = GraphQLBoolean.type.notNull()
        ).build()
    )
    /**
     * The online object is nullable at the owner level, but when it is present its status flag is
     * non-null.
     */
    private val onlineSelections: List<CompiledSelection> = listOf(
        CompiledField.Builder(
            name = "status",
            type = GraphQLBoolean.type.notNull()
        ).build()
    )
    /**
     * The vip field and its active flag are both non-null.
     */
    private val vipSelections: List<CompiledSelection> = listOf(
        CompiledField.Builder(
            name = "active",
            type = GraphQLBoolean.type.notNull()
        ).build()
    )
    /**
     * interestId and text are non-null. matchMy has no notNull(), so it may come back null and
     * readers must treat it as optional.
     */
    private val interestSelections: List<CompiledSelection> = listOf(
        CompiledField.Builder(
            name = "interestId",
            type = GraphQLInt.type.notNull()
        ).build(),
        CompiledField.Builder(
            name = "text",
            type = GraphQLString.type.notNull()
        ).build(),
        CompiledField.Builder(
            name = "matchMy",
            type = GraphQLBoolean.type
        ).build()
    )
    /**
     * The nodes list and each of its elements are non-null. An empty list is allowed; null entries
     * are not.
     */
    private val interestNodesSelections: List<CompiledSelection> = listOf(
        CompiledField.Builder(
            name = "nodes",
            type = PublicInterest.type.notNull().list().notNull()
        ).selections(interestSelections).build()
    )
    /**
     * Two sibling fields of PublicInterests. The first is the interests connection, called with
     * after set to null and limit set to 30. The second is interestsCount, which sits outside that
     * connection's selection. Both argument values are literals written into the query, not
     * variables, so changing the 30 means editing it here.
     */
    private val interestsSelections: List<CompiledSelection> = listOf(
        CompiledField.Builder(
            name = "interests",
            type = PublicInterestsConnection.type.notNull()
        ).arguments(
            listOf(
                CompiledArgument.Builder(PublicInterests.afterArgument).value(null).build(),
                CompiledArgument.Builder(PublicInterests.limitArgument).value(30).build()
            )
        ).selections(interestNodesSelections).build(),
        CompiledField.Builder(
            name = "interestsCount",
            type = GraphQLInt.type.notNull()
        ).build()
    )
    /**
     * The from and to bounds of the AgeRange used by lookForAge, both non-null ints.
     */
    private val lookForAgeSelections: List<CompiledSelection> = listOf(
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
     * Only aboutMe, lookFor and lookForAge are non-null; the rest, including height and weight,
     * may be null. datingGoals and knownLanguages are nullable lists of non-null items, whereas
     * lookFor is a non-null list of non-null items. Every field except lookForAge is a leaf with
     * no nested selection. Eleven of these names reappear as fields of lexicalDictionarySelections
     * under ui, but nothing in this file ties the two together.
     */
    private val datingSelections: List<CompiledSelection> = listOf(
        CompiledField.Builder(
            name = "aboutMe",
            type = GraphQLString.type.notNull()
        ).build(),
        CompiledField.Builder(
            name = "datingGoals",
            type = DatingGoals.type.notNull().list()
        ).build(),
        CompiledField.Builder(
            name = "alcohol",
            type = AlcoholAttitude.type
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
        ).build()
    )
    /**
     * Four non-null fields for each item of teamo.surveyResult.
     */
    private val teamoPeculiaritySelections: List<CompiledSelection> = listOf(
        CompiledField.Builder(
            name = "id",
            type = GraphQLInt.type.notNull()
        ).build(),
        CompiledField.Builder(
            name = "title",
            type = GraphQLString.type.notNull()
        ).build(),
        CompiledField.Builder(
            name = "description",
            type = GraphQLString.type.notNull()
        ).build(),
        CompiledField.Builder(
            name = "points",
            type = GraphQLInt.type.notNull()
        ).build()
    )
    /**
     * compatibility here is a nullable int on PublicTeamo. It is distinct from the non-null
     * compatibility field that photoOwnerSelections reads on PublicProfile. surveyResult is a
     * nullable list of non-null items.
     */
    private val teamoSelections: List<CompiledSelection> = listOf(
        CompiledField.Builder(
            name = "compatibility",
            type = GraphQLInt.type
        ).build(),
        CompiledField.Builder(
            name = "surveyResult",
            type = TeamoPeculiarity.type.notNull().list()
        ).selections(teamoPeculiaritySelections).build()
    )
    /**
     * Three non-null strings per country: code, isoCode and name.
     */
    private val countrySelections: List<CompiledSelection> = listOf(
        CompiledField.Builder(
            name = "code",
            type = GraphQLString.type.notNull()
        ).build(),
        CompiledField.Builder(
            name = "isoCode",
            type = GraphQLString.type.notNull()
        ).build(),
        CompiledField.Builder(
            name = "name",
            type = GraphQLString.type.notNull()
        ).build()
    )
    /**
     * Each visited-country node wraps one non-null country instead of exposing the country's
     * fields directly.
     */
    private val visitedCountryNodeSelections: List<CompiledSelection> = listOf(
        CompiledField.Builder(
            name = "country",
            type = Country.type.notNull()
        ).selections(countrySelections).build()
    )
    /**
     * A non-null list of non-null nodes, so the list may be empty but never holds null entries.
     */
    private val visitedCountriesNodesSelections: List<CompiledSelection> = listOf(
        CompiledField.Builder(
            name = "nodes",
            type = PublicTravelAtlasVisitedCountry.type.notNull().list().notNull()
        ).selections(visitedCountryNodeSelections).build()
    )
    /**
     * This inner visitedCountries field is the connection, called with after null and limit 50.
     * Like the interests arguments, these are fixed literals, unlike the queue arguments, which
     * come from variables.
     */
    private val travelAtlasVisitedCountriesSelections: List<CompiledSelection> = listOf(
        CompiledField.Builder(
            name = "visitedCountries",
            type = PublicTravelAtlasVisitedCountriesConnection.type.notNull()
        ).arguments(
            listOf(
                CompiledArgument.Builder(PublicTravelAtlasVisitedCountries.afterArgument).value(null).build(),
                CompiledArgument.Builder(PublicTravelAtlasVisitedCountries.limitArgument).value(50).build()
            )
        ).selections(visitedCountriesNodesSelections).build()
    )
    /**
     * travelAtlas has a field named visitedCountries, and that field's type has another field also
     * named visitedCountries. The response path is therefore
     * travelAtlas.visitedCountries.visitedCountries.nodes[].country.name: the same name at two
     * levels, each with a different type.
     */
    private val travelAtlasSelections: List<CompiledSelection> = listOf(
        CompiledField.Builder(
            name = "visitedCountries",
            type = PublicTravelAtlasVisitedCountries.type.notNull()
        ).selections(travelAtlasVisitedCountriesSelections).build()
    )
    /**
     * Requests distance.text, typed as Lexeme, with no nested selection, so the field is read as a
     * leaf here.
     */
    private val distanceLexemeSelections: List<CompiledSelection> = listOf(
        CompiledField.Builder(
            name = "text",
            type = Lexeme.type.notNull()
        ).build()
    )
    /**
     * Only favoriteByThem, a non-null flag, is read from the chat contact. The contact itself is
     * nullable in relationsSelections.
     */
    private val contactSelections: List<CompiledSelection> = listOf(
        CompiledField.Builder(
            name = "favoriteByThem",
            type = GraphQLBoolean.type.notNull()
        ).build()
    )
    /**
     * Both entries, distance and contact, are nullable, so either may be absent even though
     * relations itself is non-null.
     */
    private val relationsSelections: List<CompiledSelection> = listOf(
        CompiledField.Builder(
            name = "distance",
            type = Distance.type
        ).selections(distanceLexemeSelections).build(),
        CompiledField.Builder(
            name = "contact",
            type = ChatContact.type
        ).selections(contactSelections).build()
    )
    /**
     * The public profile of a photo's owner, with 19 fields. The scalars id, name, gender,
     * deleted, compatibility and incognito are non-null, while age, zodiacSign and
     * isPossibleIgnore may be null. The object fields nest the smaller lists declared above, and
     * of them only online and teamo are nullable. For example, an owner's region name is read at
     * location.region.name.
     */
    private val photoOwnerSelections: List<CompiledSelection> = listOf(
        CompiledField.Builder(
            name = "id",
            type = UserId.type.notNull()
        ).build(),
        CompiledField.Builder(
            name = "name",
            type = GraphQLString.type.notNull()
        ).build(),
        CompiledField.Builder(
            name = "gender",
            type = Gender.type.notNull()
        ).build(),
        CompiledField.Builder(
            name = "age",
            type = GraphQLInt.type
        ).build(),
        CompiledField.Builder(
            name = "deleted",
            type = GraphQLBoolean.type.notNull()
        ).build(),
        CompiledField.Builder(
            name = "photos",
            type = ProfilePhotos.type.notNull()
        ).selections(photosCountSelections).build(),
        CompiledField.Builder(
            name = "location",
            type = Location.type.notNull()
        ).selections(locationSelections).build(),
        CompiledField.Builder(
            name = "verification",
            type = Verification.type.notNull()
        ).selections(verificationSelections).build(),
        CompiledField.Builder(
            name = "online",
            type = Online.type
        ).selections(onlineSelections).build(),
        CompiledField.Builder(
            name = "vip",
            type = Vip.type.notNull()
        ).selections(vipSelections).build(),
        CompiledField.Builder(
            name = "interests",
            type = PublicInterests.type.notNull()
        ).selections(interestsSelections).build(),
        CompiledField.Builder(
            name = "dating",
            type = PublicDatingProfile.type.notNull()
        ).selections(datingSelections).build(),
        CompiledField.Builder(
            name = "teamo",
            type = PublicTeamo.type
        ).selections(teamoSelections).build(),
        CompiledField.Builder(
            name = "zodiacSign",
            type = ZodiacSign.type
        ).build(),
        CompiledField.Builder(
            name = "compatibility",
            type = GraphQLInt.type.notNull()
        ).build(),
        CompiledField.Builder(
            name = "incognito",
            type = GraphQLBoolean.type.notNull()
        ).build(),
        CompiledField.Builder(
            name = "isPossibleIgnore",
            type = GraphQLBoolean.type
        ).build(),
        CompiledField.Builder(
            name = "travelAtlas",
            type = PublicTravelAtlas.type.notNull()
        ).selections(travelAtlasSelections).build(),
        CompiledField.Builder(
            name = "relations",
            type = ProfileRelations.type.notNull()
        ).selections(relationsSelections).build()
    )
    /**
     * __typename is selected beside the fragment so that a typename listed in possibleTypes brings
     * in the fragment's fields. Here Photo is the only possible type, and the fragment's fields
     * come from PhotoSelections.photoSelections.
     */
    private val photoSelections: List<CompiledSelection> = listOf(
        CompiledField.Builder(
            name = "__typename",
            type = GraphQLString.type.notNull()
        ).build(),
        CompiledFragment.Builder(
            typeCondition = "Photo",
            possibleTypes = listOf("Photo")
        ).selections(PhotoSelections.photoSelections).build()
    )
    /**
     * Same contents as photoSelections but kept as a separate list for the extraPhotos field. An
     * edit to one list does not carry over to the other.
     */
    private val extraPhotosSelections: List<CompiledSelection> = listOf(
        CompiledField.Builder(
            name = "__typename",
            type = GraphQLString.type.notNull()
        ).build(),
        CompiledFragment.Builder(
            typeCondition = "Photo",
            possibleTypes = listOf("Photo")
        ).selections(PhotoSelections.photoSelections).build()
    )
    /**
     * Only the text of the optional request message, which is non-null whenever the message
     * exists.
     */
    private val requestMessageSelections: List<CompiledSelection> = listOf(
        CompiledField.Builder(
            name = "text",
            type = GraphQLString.type.notNull()
        ).build()
    )
    /**
     * One queue entry. It holds the owner profile, the main photo, a non-null list of non-null
     * extra photos that may be empty, the featuredLiker flag and a nullable request message. photo
     * and extraPhotos use the same fragment shape through separate lists.
     */
    private val ratingPhotoSelections: List<CompiledSelection> = listOf(
        CompiledField.Builder(
            name = "photoOwner",
            type = PublicProfile.type.notNull()
        ).selections(photoOwnerSelections).build(),
        CompiledField.Builder(
            name = "photo",
            type = Photo.type.notNull()
        ).selections(photoSelections).build(),
        CompiledField.Builder(
            name = "extraPhotos",
            type = Photo.type.notNull().list().notNull()
        ).selections(extraPhotosSelections).build(),
        CompiledField.Builder(
            name = "featuredLiker",
            type = GraphQLBoolean.type.notNull()
        ).build(),
        CompiledField.Builder(
            name = "requestForCommunicationMessage",
            type = ChatMessage.type
        ).selections(requestMessageSelections).build()
    )
    /**
     * offsetPhotoId uses the fully qualified schema Long, because a bare Long here would resolve
     * to kotlin.Long rather than the generated type. The field is nullable and shares its name
     * with one of the queue's input variables. photos is a non-null list of non-null entries.
     */
    private val queueSelections: List<CompiledSelection> = listOf(
        CompiledField.Builder(
            name = "offsetPhotoId",
            type = ru.lorrevio.client.api.ql.type.Long.type
        ).build(),
        CompiledField.Builder(
            name = "photos",
            type = RatingVotingPhoto.type.notNull().list().notNull()
        ).selections(ratingPhotoSelections).build()
    )
    /**
     * The only field in this file fed by operation variables. Each of the nine arguments is a
     * CompiledVariable whose name must match a variable the operation declares. The arguments
     * appear in alphabetical order of their names, from ageFrom to offsetPhotoId; keep that order
     * when adding one.
     */
    private val photoRatingSelections: List<CompiledSelection> = listOf(
        CompiledField.Builder(
            name = "queue",
            type = RatingVotingPhotosSet.type.notNull()
        ).arguments(
            listOf(
                CompiledArgument.Builder(PhotoRating.ageFromArgument).value(CompiledVariable("ageFrom")).build(),
                CompiledArgument.Builder(PhotoRating.ageToArgument).value(CompiledVariable("ageTo")).build(),
                CompiledArgument.Builder(PhotoRating.coordinatesArgument).value(CompiledVariable("coordinates")).build(),
                CompiledArgument.Builder(PhotoRating.genderArgument).value(CompiledVariable("gender")).build(),
                CompiledArgument.Builder(PhotoRating.heightFromArgument).value(CompiledVariable("heightFrom")).build(),
                CompiledArgument.Builder(PhotoRating.heightToArgument).value(CompiledVariable("heightTo")).build(),
                CompiledArgument.Builder(PhotoRating.limitArgument).value(CompiledVariable("limit")).build(),
                CompiledArgument.Builder(PhotoRating.locationArgument).value(CompiledVariable("location")).build(),
                CompiledArgument.Builder(PhotoRating.offsetPhotoIdLongArgument).value(CompiledVariable("offsetPhotoId")).build()
            )
        ).selections(queueSelections).build()
    )
    /**
     * Each lexical option carries four nullable strings: value, lexeme, maleLexeme and
     * femaleLexeme. The ten lists that follow have exactly the same four fields, and each of the
     * eleven lists feeds one field of lexicalDictionarySelections. A change to one list must be
     * repeated in the others for the options to stay alike.
     */
    private val alcoholLexemeSelections: List<CompiledSelection> = listOf(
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
    private val appearanceLexemeSelections: List<CompiledSelection> = listOf(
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
    private val childrenLexemeSelections: List<CompiledSelection> = listOf(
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
    private val constitutionLexemeSelections: List<CompiledSelection> = listOf(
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
    private val datingGoalsLexemeSelections: List<CompiledSelection> = listOf(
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
    private val educationLexemeSelections: List<CompiledSelection> = listOf(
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
    private val homeStatusLexemeSelections: List<CompiledSelection> = listOf(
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
    private val knownLanguagesLexemeSelections: List<CompiledSelection> = listOf(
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
    private val materialStatusLexemeSelections: List<CompiledSelection> = listOf(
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
    private val orientationLexemeSelections: List<CompiledSelection> = listOf(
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
    private val smokingLexemeSelections: List<CompiledSelection> = listOf(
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
     * Eleven option lists, each a non-null list of non-null DatingProfileLexicalOptionType items
     * with its own copy of the four-string selection. For example, the response path to a smoking
     * label is ui.glossary.datingProfile.smoking[].lexeme.
     */
    private val lexicalDictionarySelections: List<CompiledSelection> = listOf(
        CompiledField.Builder(
            name = "alcohol",
            type = DatingProfileLexicalOptionType.type.notNull().list().notNull()
        ).selections(alcoholLexemeSelections).build(),
        CompiledField.Builder(
            name = "appearance",
            type = DatingProfileLexicalOptionType.type.notNull().list().notNull()
        ).selections(appearanceLexemeSelections).build(),
        CompiledField.Builder(
            name = "children",
            type = DatingProfileLexicalOptionType.type.notNull().list().notNull()
        ).selections(childrenLexemeSelections).build(),
        CompiledField.Builder(
            name = "constitution",
            type = DatingProfileLexicalOptionType.type.notNull().list().notNull()
        ).selections(constitutionLexemeSelections).build(),
        CompiledField.Builder(
            name = "datingGoals",
            type = DatingProfileLexicalOptionType.type.notNull().list().notNull()
        ).selections(datingGoalsLexemeSelections).build(),
        CompiledField.Builder(
            name = "education",
            type = DatingProfileLexicalOptionType.type.notNull().list().notNull()
        ).selections(educationLexemeSelections).build(),
        CompiledField.Builder(
            name = "homeStatus",
            type = DatingProfileLexicalOptionType.type.notNull().list().notNull()
        ).selections(homeStatusLexemeSelections).build(),
        CompiledField.Builder(
            name = "knownLanguages",
            type = DatingProfileLexicalOptionType.type.notNull().list().notNull()
        ).selections(knownLanguagesLexemeSelections).build(),
        CompiledField.Builder(
            name = "materialStatus",
            type = DatingProfileLexicalOptionType.type.notNull().list().notNull()
        ).selections(materialStatusLexemeSelections).build(),
        CompiledField.Builder(
            name = "orientation",
            type = DatingProfileLexicalOptionType.type.notNull().list().notNull()
        ).selections(orientationLexemeSelections).build(),
        CompiledField.Builder(
            name = "smoking",
            type = DatingProfileLexicalOptionType.type.notNull().list().notNull()
        ).selections(smokingLexemeSelections).build()
    )
    /**
     * datingProfile is the only glossary section requested.
     */
    private val glossarySelections: List<CompiledSelection> = listOf(
        CompiledField.Builder(
            name = "datingProfile",
            type = DatingProfileLexicalDictionary.type.notNull()
        ).selections(lexicalDictionarySelections).build()
    )
    /**
     * ui reaches the option lists through glossary.datingProfile, three levels below the root
     * field.
     */
    private val uiSelections: List<CompiledSelection> = listOf(
        CompiledField.Builder(
            name = "glossary",
            type = LexicalGlossary.type.notNull()
        ).selections(glossarySelections).build()
    )
    /**
     * The two non-null root fields. photoRating leads to the queue and its photos, and ui leads to
     * the option labels. This is the only public member, so callers get the whole tree from here.
     * The two branches share no lists with each other.
     */
    val selections: List<CompiledSelection> = listOf(
        CompiledField.Builder(
            name = "photoRating",
            type = PhotoRating.type.notNull()
        ).selections(photoRatingSelections).build(),
        CompiledField.Builder(
            name = "ui",
            type = Ui.type.notNull()
        ).selections(uiSelections).build()
    )
}
