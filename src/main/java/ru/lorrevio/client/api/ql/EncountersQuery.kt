/*
 * Fetches one batch of the photo-rating queue together with the dating-profile glossary from ui,
 * in one request. The four constructor parameters without defaults map to the document's non-null
 * variables. The Optional ones default to Optional.Absent, which leaves them out of the variables
 * JSON. The response tree runs from Data through PhotoRating and Queue down to each Photo, which
 * holds the owner's profile and the main and extra pictures; both pictures come through the Photo
 * fragment. Every glossary list under DatingProfile shares the same value and lexeme shape.
 */
package ru.lorrevio.client.api.ql

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Optional
import com.apollographql.apollo.api.Query
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.obj
import ru.lorrevio.client.api.ql.adapter.EncountersQuery_ResponseAdapter
import ru.lorrevio.client.api.ql.adapter.EncountersQuery_VariablesAdapter
import ru.lorrevio.client.api.ql.selections.EncountersQuerySelections
import ru.lorrevio.client.api.ql.type.AlcoholAttitude
import ru.lorrevio.client.api.ql.type.Children
import ru.lorrevio.client.api.ql.type.DatingGoals
import ru.lorrevio.client.api.ql.type.Gender
import ru.lorrevio.client.api.ql.type.GeoPointArg
import ru.lorrevio.client.api.ql.type.LookFor
import ru.lorrevio.client.api.ql.type.SmokingAttitude
import ru.lorrevio.client.api.ql.type.ZodiacSign

/**
 * The encounters queue: the next photos to vote on for the given age, gender, height and
 * place, each with its owner's profile.
 */
public data class EncountersQuery(
  public val ageFrom: Int,
  public val ageTo: Int,
  public val gender: String,
  public val limit: Int,
  public val offsetPhotoId: Optional<Long?> = Optional.Absent,
  public val coordinates: Optional<GeoPointArg?> = Optional.Absent,
  public val heightFrom: Optional<Int?> = Optional.Absent,
  public val heightTo: Optional<Int?> = Optional.Absent,
  public val location: Optional<String?> = Optional.Absent,
) : Query<EncountersQuery.Data> {
  /**
   * Sent from id() for persisted operations and must change together with OPERATION_DOCUMENT.
   */
  public override fun id(): String = OPERATION_ID

  public override fun document(): String = OPERATION_DOCUMENT

  public override fun name(): String = OPERATION_NAME

  /**
   * Example: EncountersQuery(18, 30, g, 10) writes ageFrom, ageTo, gender and limit, and leaves
   * offsetPhotoId, coordinates, both heights and location out. In the document, the offsetPhotoId
   * variable feeds the field argument named offsetPhotoIdLong, so the two names differ on purpose
   * of the schema.
   */
  public override fun serializeVariables(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    withDefaultValues: Boolean,
  ) {
    EncountersQuery_VariablesAdapter.writeVariables(writer, this, customScalarAdapters, withDefaultValues)
  }

  /**
   * obj() makes the adapter read the whole data object; fragment fields are parsed from the same
   * JSON objects as their __typename.
   */
  public override fun adapter(): Adapter<Data> = EncountersQuery_ResponseAdapter.Data.obj()

  /**
   * Root selection set for the normalized cache, starting at the Query type under the key data.
   */
  public override fun rootField(): CompiledField = CompiledField.Builder(
    name = "data",
    type = ru.lorrevio.client.api.ql.type.Query.type
  )
  .selections(selections = EncountersQuerySelections.selections)
  .build()

  /**
   * photoRating and ui are sibling root fields, so the glossary arrives with every queue batch.
   */
  public data class Data(
    public val photoRating: PhotoRating,
    public val ui: Ui,
  ) : Query.Data

  public data class PhotoRating(
    public val queue: Queue,
  )

  /**
   * offsetPhotoId is a nullable Long, the same type as the offsetPhotoId variable of this query.
   */
  public data class Queue(
    public val offsetPhotoId: Long?,
    public val photos: List<Photo>,
  )

  /**
   * One queue entry. Its main picture is typed Photo1 because the simple name Photo already names
   * this class. requestForCommunicationMessage is null when the server sends none.
   */
  public data class Photo(
    public val photoOwner: PhotoOwner,
    public val photo: Photo1,
    public val extraPhotos: List<ExtraPhoto>,
    public val featuredLiker: Boolean,
    public val requestForCommunicationMessage: RequestForCommunicationMessage?,
  )

  /**
   * age, online, teamo, zodiacSign and isPossibleIgnore are read as nullable. A null in any other
   * field here makes the response adapter fail instead of yielding a partial owner.
   */
  public data class PhotoOwner(
    public val id: String,
    public val name: String,
    public val gender: Gender,
    public val age: Int?,
    public val deleted: Boolean,
    public val photos: Photos,
    public val location: Location,
    public val verification: Verification,
    public val online: Online?,
    public val vip: Vip,
    public val interests: Interests,
    public val dating: Dating,
    public val teamo: Teamo?,
    public val zodiacSign: ZodiacSign?,
    public val compatibility: Int,
    public val incognito: Boolean,
    public val isPossibleIgnore: Boolean?,
    public val travelAtlas: TravelAtlas,
    public val relations: Relations,
  )

  /**
   * Only the count is requested here; the owner's pictures themselves come through the Photo
   * entry's photo and extraPhotos.
   */
  public data class Photos(
    public val photosCount: Int,
  )

  public data class Location(
    public val name: String,
    public val region: Region,
  )

  public data class Region(
    public val name: String,
  )

  public data class Verification(
    public val verifiedPhotos: Boolean,
    public val verifiedAccount: Boolean,
  )

  public data class Online(
    public val status: Boolean,
  )

  public data class Vip(
    public val active: Boolean,
  )

  /**
   * The document asks for interests(after: null, limit: 30). Interests1 therefore holds at most 30
   * nodes from the first page, while interestsCount gives the full total.
   */
  public data class Interests(
    public val interests: Interests1,
    public val interestsCount: Int,
  )

  public data class Interests1(
    public val nodes: List<Node> ,
  )

  /**
   * matchMy is nullable, so each interest may or may not carry a match flag.
   */
  public data class Node(
    public val interestId: Int,
    public val text: String,
    public val matchMy: Boolean?,
  )

  /**
   * The enum-typed fields are fully qualified because, inside EncountersQuery, names such as
   * Appearance, Constitution, Education, HomeStatus, MaterialStatus and Orientation resolve to the
   * glossary entry classes below. knownLanguages is List<Any?>?, with no typed elements.
   */
  public data class Dating(
    public val aboutMe: String,
    public val datingGoals: List<ru.lorrevio.client.api.ql.type.DatingGoals>?,
    public val alcohol: AlcoholAttitude?,
    public val appearance: ru.lorrevio.client.api.ql.type.Appearance?,
    public val children: Children?,
    public val constitution: ru.lorrevio.client.api.ql.type.Constitution?,
    public val education: ru.lorrevio.client.api.ql.type.Education?,
    public val height: Int?,
    public val homeStatus: ru.lorrevio.client.api.ql.type.HomeStatus?,
    public val knownLanguages: List<Any?>?,
    public val lookFor: List<ru.lorrevio.client.api.ql.type.LookFor>,
    public val lookForAge: LookForAge,
    public val materialStatus: ru.lorrevio.client.api.ql.type.MaterialStatus?,
    public val orientation: ru.lorrevio.client.api.ql.type.Orientation?,
    public val smoking: SmokingAttitude?,
    public val weight: Int?,
  )

  /**
   * Both bounds are required whenever dating is present.
   */
  public data class LookForAge(
    public val from: Int,
    public val to: Int,
  )

  /**
   * Both fields are nullable. surveyResult, when present, is a list of items that each carry an
   * id, a title, a description and points.
   */
  public data class Teamo(
    public val compatibility: Int?,
    public val surveyResult: List<SurveyResult>?,
  )

  public data class SurveyResult(
    public val id: Int,
    public val title: String,
    public val description: String,
    public val points: Int,
  )

  public data class TravelAtlas(
    public val visitedCountries: VisitedCountries,
  )

  /**
   * The connection is nested twice. The inner call is visitedCountries(after: null, limit: 50), so
   * at most 50 countries arrive per owner.
   */
  public data class VisitedCountries(
    public val visitedCountries: VisitedCountries1,
  )

  public data class VisitedCountries1(
    public val nodes: List<Node1> ,
  )

  public data class Node1(
    public val country: Country,
  )

  public data class Country(
    public val code: String,
    public val isoCode: String,
    public val name: String,
  )

  /**
   * The fragment type is written in full because, inside EncountersQuery, the simple name Photo
   * resolves to the queue entry class.
   */
  public data class ExtraPhoto(
    public val __typename: String,
    public val photo: ru.lorrevio.client.api.ql.fragment.Photo,
  )

  /**
   * Same shape as ExtraPhoto, used for the entry's single main picture.
   */
  public data class Photo1(
    public val __typename: String,
    public val photo: ru.lorrevio.client.api.ql.fragment.Photo,
  )

  public data class RequestForCommunicationMessage(
    public val text: String,
  )

  public data class Ui(
    public val glossary: Glossary,
  )

  public data class Glossary(
    public val datingProfile: DatingProfile,
  )

  /**
   * All eleven lists share one shape: a value with a neutral, a male and a female lexeme, each
   * nullable. This shape is repeated as a separate class per list.
   */
  public data class DatingProfile(
    public val alcohol: List<Alcohol>,
    public val appearance: List<Appearance>,
    public val children: List<Child>,
    public val constitution: List<Constitution>,
    public val datingGoals: List<DatingGoal>,
    public val education: List<Education>,
    public val homeStatus: List<HomeStatus>,
    public val knownLanguages: List<KnownLanguage>,
    public val materialStatus: List<MaterialStatus>,
    public val orientation: List<Orientation>,
    public val smoking: List<Smoking>,
  )

  public data class Child(
    public val value: String?,
    public val lexeme: String?,
    public val maleLexeme: String?,
    public val femaleLexeme: String?,
  )

  public data class DatingGoal(
    public val value: String?,
    public val lexeme: String?,
    public val maleLexeme: String?,
    public val femaleLexeme: String?,
  )

  public data class Education(
    public val value: String?,
    public val lexeme: String?,
    public val maleLexeme: String?,
    public val femaleLexeme: String?,
  )

  public data class HomeStatus(
    public val value: String?,
    public val lexeme: String?,
    public val maleLexeme: String?,
    public val femaleLexeme: String?,
  )

  public data class KnownLanguage(
    public val value: String?,
    public val lexeme: String?,
    public val maleLexeme: String?,
    public val femaleLexeme: String?,
  )

  public data class MaterialStatus(
    public val value: String?,
    public val lexeme: String?,
    public val maleLexeme: String?,
    public val femaleLexeme: String?,
  )

  public data class Orientation(
    public val value: String?,
    public val lexeme: String?,
    public val maleLexeme: String?,
    public val femaleLexeme: String?,
  )

  public data class Smoking(
    public val value: String?,
    public val lexeme: String?,
    public val maleLexeme: String?,
    public val femaleLexeme: String?,
  )

  public data class Alcohol(
    public val value: String?,
    public val lexeme: String?,
    public val maleLexeme: String?,
    public val femaleLexeme: String?,
  )

  public data class Constitution(
    public val value: String?,
    public val lexeme: String?,
    public val maleLexeme: String?,
    public val femaleLexeme: String?,
  )

  public data class Appearance(
    public val value: String?,
    public val lexeme: String?,
    public val maleLexeme: String?,
    public val femaleLexeme: String?,
  )

  /**
   * distance and contact are each nullable; contact holds only favoriteByThem.
   */
  public data class Relations(
    public val distance: Distance?,
    public val contact: Contact?,
  )

  public data class Contact(
    public val favoriteByThem: Boolean,
  )

  public data class Distance(
    public val text: String,
  )

  public companion object {
    // Sent from id() for persisted operations and must stay paired with OPERATION_DOCUMENT.
    public const val OPERATION_ID: String =
        "93c3e972ea13a31046e2e61c7ecb81e6433b0319222f27e9b07477de714081c5"

    /**
     * The minified query text; OPERATION_ID is its SHA-256 hash.
     */
    public val OPERATION_DOCUMENT: String
      get() = "query Encounters(${'$'}ageFrom: Int!, ${'$'}ageTo: Int!, ${'$'}gender: String!, ${'$'}limit: Int!, ${'$'}offsetPhotoId: Long, ${'$'}coordinates: GeoPointArg, ${'$'}heightFrom: Int, ${'$'}heightTo: Int, ${'$'}location: String) { photoRating { queue(ageFrom: ${'$'}ageFrom, ageTo: ${'$'}ageTo, coordinates: ${'$'}coordinates, gender: ${'$'}gender, heightFrom: ${'$'}heightFrom, heightTo: ${'$'}heightTo, limit: ${'$'}limit, location: ${'$'}location, offsetPhotoIdLong: ${'$'}offsetPhotoId) { offsetPhotoId photos { photoOwner { id name gender age deleted photos { photosCount } location { name region { name } } verification { verifiedPhotos verifiedAccount } online { status } vip { active } interests { interests(after: null, limit: 30) { nodes { interestId text matchMy } } interestsCount } dating { aboutMe datingGoals alcohol appearance children constitution education height homeStatus knownLanguages lookFor lookForAge { from to } materialStatus orientation smoking weight } teamo { compatibility surveyResult { id title description points } } zodiacSign compatibility incognito isPossibleIgnore travelAtlas { visitedCountries { visitedCountries(after: null, limit: 50) { nodes { country { code isoCode name } } } } } relations { distance { text } contact { favoriteByThem } } } photo { __typename ...Photo } extraPhotos { __typename ...Photo } featuredLiker requestForCommunicationMessage { text } } } } ui { glossary { datingProfile { alcohol { value lexeme maleLexeme femaleLexeme } appearance { value lexeme maleLexeme femaleLexeme } children { value lexeme maleLexeme femaleLexeme } constitution { value lexeme maleLexeme femaleLexeme } datingGoals { value lexeme maleLexeme femaleLexeme } education { value lexeme maleLexeme femaleLexeme } homeStatus { value lexeme maleLexeme femaleLexeme } knownLanguages { value lexeme maleLexeme femaleLexeme } materialStatus { value lexeme maleLexeme femaleLexeme } orientation { value lexeme maleLexeme femaleLexeme } smoking { value lexeme maleLexeme femaleLexeme } } } } }  fragment Photo on Photo { id urls { huge xHuge square squareLarge } relativeFaceCenter { percent { x y } } }"

    // Must equal the operation name in the document, Encounters.
    public const val OPERATION_NAME: String = "Encounters"
  }
}
